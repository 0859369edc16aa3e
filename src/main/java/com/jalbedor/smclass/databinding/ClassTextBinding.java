/*
 * Wraps the class_text layout, whose root is itself a TextView, so getRoot and the text field
 * refer to the same view. bind does no id lookup; it only checks the root for null and casts it.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

import java.util.Objects;

public final class ClassTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView; bind assigns both from the one root.
     */
    @NonNull
    public final TextView text;

    private ClassTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.class_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassTextBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException carrying the message rootView, before
        // the cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // Casting rather than searching means a root that is not a TextView throws
        // ClassCastException.
        TextView text = (TextView) rootView;

        return new ClassTextBinding((TextView) rootView, text);
    }
}
