/*
 * Binds the class_notification_content_class layout, a RelativeLayout root with one TextView. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up that single child
 * and either returns a holder or throws when it is absent.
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

public final class ClassNotificationContentClassBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child reference; it is non-null on any instance, because bind throws instead of
     * constructing when it is missing.
     */
    @NonNull
    public final TextView classNotificationContext;

    private ClassNotificationContentClassBinding(@NonNull RelativeLayout rootView,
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
    public static ClassNotificationContentClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassNotificationContentClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflated RelativeLayout is returned instead of the parent,
        // and a parent only lends LayoutParams.
        View root = inflater.inflate(R.layout.class_notification_content_class, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassNotificationContentClassBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.class_notification_context;
            // findViewById also matches the view it is called on, so the id would be found even if
            // it were set on the root itself.
            TextView classNotificationContext = rootView.findViewById(id);
            if (classNotificationContext == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout; with a single lookup,
            // id can only name class_notification_context when the block is left early.
            return new ClassNotificationContentClassBinding((RelativeLayout) rootView,
                classNotificationContext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
