/*
 * Gives typed access to the single ImageView res in the class_version_change layout. Either
 * inflate overload inflates the layout and hands its root to bind. bind finds res and wraps it
 * together with the root.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassVersionChangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView res;

    private ClassVersionChangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView res) {
        this.rootView = rootView;
        this.res = res;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassVersionChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassVersionChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.class_version_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassVersionChangeBinding bind(@NonNull View rootView) {
        // With only one required child there is no labelled block. A single null check leads
        // straight to the error, whose message carries the resource name of R.id.res.
        int id = R.id.res;
        ImageView res = rootView.findViewById(id);
        if (res == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The ConstraintLayout cast happens only after res is found, so a wrong root type surfaces
        // as ClassCastException rather than as the missing-view error.
        return new ClassVersionChangeBinding((ConstraintLayout) rootView, res);
    }
}
