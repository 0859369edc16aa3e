/*
 * Binds the class_widget_null_item layout, a FrameLayout root with one required ImageView,
 * viewHeight. It stores the root twice, as the private root returned by getRoot and as the public
 * rootView field.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassWidgetNullItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView viewHeight;

    private ClassWidgetNullItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootView,
            @NonNull ImageView viewHeight) {
        this.root = root;
        this.rootView = rootView;
        this.viewHeight = viewHeight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ClassWidgetNullItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassWidgetNullItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.class_widget_null_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassWidgetNullItemBinding bind(@NonNull View rootView) {
        // Cast before the lookup, so a wrong root type throws ClassCastException before the
        // viewHeight check runs.
        FrameLayout rootView_ = (FrameLayout) rootView;
        int id = R.id.view_height;
        ImageView viewHeight = rootView.findViewById(id);
        // With one child there is no labelled block; the null check goes straight to the error
        // naming the resource of R.id.view_height.
        if (viewHeight == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast rootView and rootView_ are the same object, so root and the public rootView
        // field always match.
        return new ClassWidgetNullItemBinding((FrameLayout) rootView, rootView_, viewHeight);
    }
}
