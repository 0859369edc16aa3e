/*
 * Wraps the class_widget_content_item_null layout, which exposes no child views, so the holder
 * carries only its RelativeLayout root. inflate and bind share the same path, and bind only checks
 * for null and casts.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

import java.util.Objects;

public final class ClassWidgetContentItemNullBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root is the only state; there are no child fields to populate.
     */
    private ClassWidgetContentItemNullBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassWidgetContentItemNullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassWidgetContentItemNullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.class_widget_content_item_null, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassWidgetContentItemNullBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A non-null root that
        // is not a RelativeLayout throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");

        return new ClassWidgetContentItemNullBinding((RelativeLayout) rootView);
    }
}
