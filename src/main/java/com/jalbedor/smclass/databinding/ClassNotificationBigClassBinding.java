/*
 * Holds typed references to the six child views of the class_notification_big_class layout: four
 * TextViews and two LinearLayouts under a RelativeLayout root. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves each id in order and constructs the holder only
 * when all six are present. The holder exposes the views through final public fields and exposes
 * the root through getRoot.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassNotificationBigClassBinding implements ViewBinding {
    /**
     * Root of the layout, typed as RelativeLayout; getRoot returns this exact instance each time.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The four TextViews and the two LinearLayouts are found by separate id lookups; once bind
     * returns, each is non-null and never reassigned.
     */
    @NonNull
    public final TextView classNotificationClassTime;

    @NonNull
    public final TextView classNotificationContext;

    @NonNull
    public final TextView classNotificationRemake;

    @NonNull
    public final TextView classNotificationRoomTag;

    @NonNull
    public final LinearLayout classWidget1;

    @NonNull
    public final LinearLayout classWidget2;

    private ClassNotificationBigClassBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView classNotificationClassTime, @NonNull TextView classNotificationContext,
            @NonNull TextView classNotificationRemake, @NonNull TextView classNotificationRoomTag,
            @NonNull LinearLayout classWidget1, @NonNull LinearLayout classWidget2) {
        this.rootView = rootView;
        this.classNotificationClassTime = classNotificationClassTime;
        this.classNotificationContext = classNotificationContext;
        this.classNotificationRemake = classNotificationRemake;
        this.classNotificationRoomTag = classNotificationRoomTag;
        this.classWidget1 = classWidget1;
        this.classWidget2 = classWidget2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassNotificationBigClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassNotificationBigClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the result is the inflated
        // RelativeLayout; a non-null parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.class_notification_big_class, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassNotificationBigClassBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // The TextViews are checked first (class_time, context, remake, room_tag), then
            // class_widget_1 and class_widget_2, in that order.
            id = R.id.class_notification_class_time;
            TextView classNotificationClassTime = rootView.findViewById(id);
            if (classNotificationClassTime == null) {
                break missingId;
            }

            id = R.id.class_notification_context;
            TextView classNotificationContext = rootView.findViewById(id);
            if (classNotificationContext == null) {
                break missingId;
            }

            id = R.id.class_notification_remake;
            TextView classNotificationRemake = rootView.findViewById(id);
            if (classNotificationRemake == null) {
                break missingId;
            }

            id = R.id.class_notification_room_tag;
            TextView classNotificationRoomTag = rootView.findViewById(id);
            if (classNotificationRoomTag == null) {
                break missingId;
            }

            // If both widget containers are missing, class_widget_1 is reported because it is
            // checked first.
            id = R.id.class_widget_1;
            LinearLayout classWidget1 = rootView.findViewById(id);
            if (classWidget1 == null) {
                break missingId;
            }

            id = R.id.class_widget_2;
            LinearLayout classWidget2 = rootView.findViewById(id);
            if (classWidget2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout; it
            // runs only after every child has been found.
            return new ClassNotificationBigClassBinding((RelativeLayout) rootView,
                classNotificationClassTime, classNotificationContext, classNotificationRemake,
                classNotificationRoomTag, classWidget1, classWidget2);
        }
        // id keeps the value of the failed lookup; for example, with only
        // class_notification_remake absent, the exception message ends with that id's full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
