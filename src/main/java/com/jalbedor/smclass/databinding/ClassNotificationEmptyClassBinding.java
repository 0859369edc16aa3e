/*
 * Binds the class_notification_empty_class layout, a RelativeLayout root with one TextView. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves that single child
 * and either builds the holder or throws when it is absent.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassNotificationEmptyClassBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Sole child reference; it is non-null on every instance, because bind throws rather than
     * constructing when it is absent.
     */
    @NonNull
    public final TextView classNotificationContext;

    private ClassNotificationEmptyClassBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView classNotificationContext) {
        this.rootView = rootView;
        this.classNotificationContext = classNotificationContext;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassNotificationEmptyClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassNotificationEmptyClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the RelativeLayout itself is returned; any parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.class_notification_empty_class, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassNotificationEmptyClassBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.class_notification_context;
            // The search includes the root view itself as well as its descendants.
            TextView classNotificationContext = rootView.findViewById(id);
            if (classNotificationContext == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a RelativeLayout, even
            // when the TextView was found.
            return new ClassNotificationEmptyClassBinding((RelativeLayout) rootView,
                classNotificationContext);
        }
        // Only one id is tried, so when this line runs the message always names
        // class_notification_context.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
