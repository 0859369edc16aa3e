/*
 * Binds the subscribe_item_add_footer layout, a RelativeLayout root with a single child that has
 * the ID add_item. inflate creates the view and bind returns a binding holding both, or throws if
 * add_item is absent.
 */
package com.jalbedor.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.subscribe.R;

/**
 * 列表底部添加按钮
 */
public final class SubscribeItemAddFooterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so bind accepts any widget class that carries the add_item ID.
     */
    @NonNull
    public final View addItem;

    private SubscribeItemAddFooterBinding(@NonNull RelativeLayout rootView, @NonNull View addItem) {
        this.rootView = rootView;
        this.addItem = addItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeItemAddFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscribeItemAddFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attachment happens only through the
        // addView below.
        View root = inflater.inflate(R.layout.subscribe_item_add_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeItemAddFooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With only one lookup there is a single failure path: if add_item is missing, id is
        // R.id.add_item and the exception names it.
        missingId: {
            id = R.id.add_item;
            View addItem = rootView.findViewById(id);
            if (addItem == null) {
                break missingId;
            }

            return new SubscribeItemAddFooterBinding((RelativeLayout) rootView, addItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
