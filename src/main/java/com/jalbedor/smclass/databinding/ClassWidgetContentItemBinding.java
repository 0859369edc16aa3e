/*
 * Binds the class_widget_content_item layout, whose FrameLayout root is exposed twice: privately
 * as root for getRoot and publicly as the rootView field. Both hold the same object. bind casts
 * the root first, then resolves four children in order: viewHeight, widgetContent, widgetContentBg
 * and widgetContentText. It throws naming the first one absent.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassWidgetContentItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Holds the same FrameLayout as root, so callers can reach the root through a field as well as
     * through getRoot.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView viewHeight;

    @NonNull
    public final LinearLayout widgetContent;

    @NonNull
    public final ImageView widgetContentBg;

    @NonNull
    public final TextView widgetContentText;

    private ClassWidgetContentItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootView,
            @NonNull ImageView viewHeight, @NonNull LinearLayout widgetContent,
            @NonNull ImageView widgetContentBg, @NonNull TextView widgetContentText) {
        this.root = root;
        this.rootView = rootView;
        this.viewHeight = viewHeight;
        this.widgetContent = widgetContent;
        this.widgetContentBg = widgetContentBg;
        this.widgetContentText = widgetContentText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the private root field, not the public rootView, though the two reference the
        // same view.
        return root;
    }

    @NonNull
    public static ClassWidgetContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassWidgetContentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.class_widget_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassWidgetContentItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast sits before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException before any missing-id check.
            FrameLayout rootView_ = (FrameLayout) rootView;
            id = R.id.view_height;
            ImageView viewHeight = rootView.findViewById(id);
            if (viewHeight == null) {
                break missingId;
            }

            id = R.id.widget_content;
            LinearLayout widgetContent = rootView.findViewById(id);
            if (widgetContent == null) {
                break missingId;
            }

            id = R.id.widget_content_bg;
            ImageView widgetContentBg = rootView.findViewById(id);
            if (widgetContentBg == null) {
                break missingId;
            }

            id = R.id.widget_content_text;
            TextView widgetContentText = rootView.findViewById(id);
            if (widgetContentText == null) {
                break missingId;
            }

            // The root is cast again for the first argument; both casts yield the same reference,
            // so root and rootView end up identical.
            return new ClassWidgetContentItemBinding((FrameLayout) rootView, rootView_, viewHeight,
                    widgetContent, widgetContentBg, widgetContentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
