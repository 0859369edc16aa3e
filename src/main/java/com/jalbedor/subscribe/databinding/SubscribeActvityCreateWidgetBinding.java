/*
 * Binds the subscribe_actvity_create_widget layout, a LinearLayout root holding a TitleBar and a
 * FrameLayout, to typed fields. inflate builds the view tree and hands its root to bind. bind
 * checks both IDs in turn and either returns a complete binding or throws naming the missing ID.
 */
package com.jalbedor.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.subscribe.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 添加小组件界面
 */
public final class SubscribeActvityCreateWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar subTitle;

    @NonNull
    public final FrameLayout widgetFragment;

    private SubscribeActvityCreateWidgetBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBar subTitle, @NonNull FrameLayout widgetFragment) {
        this.rootView = rootView;
        this.subTitle = subTitle;
        this.widgetFragment = widgetFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeActvityCreateWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscribeActvityCreateWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView so that bind always gets the inflated root, whichever
        // way attachToParent is set.
        View root = inflater.inflate(R.layout.subscribe_actvity_create_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeActvityCreateWidgetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If sub_title is present but widget_fragment is not, id is left as R.id.widget_fragment
        // and the thrown message names widget_fragment.
        missingId: {
            id = R.id.sub_title;
            TitleBar subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.widget_fragment;
            FrameLayout widgetFragment = rootView.findViewById(id);
            if (widgetFragment == null) {
                break missingId;
            }

            // bind does not check the root's type before this cast, so a root that is not a
            // LinearLayout fails with ClassCastException.
            return new SubscribeActvityCreateWidgetBinding((LinearLayout) rootView, subTitle,
                    widgetFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
