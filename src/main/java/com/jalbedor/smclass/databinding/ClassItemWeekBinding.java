/*
 * Holds typed references to the four child views of the class_item_week layout, whose root must be
 * a RelativeLayout. Both inflate overloads inflate that layout and hand its root to bind. Callers
 * that already hold the view can call bind directly. bind looks up each child by id and builds the
 * holder only after every lookup succeeds, so all public fields are non-null once an instance
 * exists. The fields are final and are set once in the private constructor, so the holder never
 * points at different views later.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassItemWeekBinding implements ViewBinding {
    /**
     * Root of the hierarchy, returned by getRoot so callers can place it in a parent or use it as
     * content; the child fields all sit at or below it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout classMainOne;

    @NonNull
    public final ImageView holidayTag;

    @NonNull
    public final TextView weekDay;

    @NonNull
    public final TextView weekName;

    private ClassItemWeekBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout classMainOne,
            @NonNull ImageView holidayTag, @NonNull TextView weekDay, @NonNull TextView weekName) {
        this.rootView = rootView;
        this.classMainOne = classMainOne;
        this.holidayTag = holidayTag;
        this.weekDay = weekDay;
        this.weekName = weekName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build LayoutParams from, so the
        // root's layout_ attributes in XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root rather than the parent;
        // the parent, if given, only supplies LayoutParams, and attaching happens in the next
        // step.
        View root = inflater.inflate(R.layout.class_item_week, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassItemWeekBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.class_main_one;
            LinearLayout classMainOne = rootView.findViewById(id);
            if (classMainOne == null) {
                break missingId;
            }

            id = R.id.holiday_tag;
            ImageView holidayTag = rootView.findViewById(id);
            if (holidayTag == null) {
                break missingId;
            }

            id = R.id.week_day;
            TextView weekDay = rootView.findViewById(id);
            if (weekDay == null) {
                break missingId;
            }

            id = R.id.week_name;
            TextView weekName = rootView.findViewById(id);
            if (weekName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout; the
            // root itself is never looked up by id.
            return new ClassItemWeekBinding((RelativeLayout) rootView, classMainOne, holidayTag, weekDay, weekName);
        }
        // id still holds the lookup that failed: if only week_day is absent, id equals
        // R.id.week_day and the message ends with its full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
