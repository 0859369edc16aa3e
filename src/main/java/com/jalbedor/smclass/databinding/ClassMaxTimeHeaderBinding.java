/*
 * Holds typed references to the twelve child views of the class_max_time_header layout, whose root
 * must be a LinearLayout. The children are four XUI SwitchButton toggles, five TextViews and three
 * RelativeLayouts. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up all twelve ids in a fixed order and constructs the holder only when none is missing, so every
 * public field is non-null on a returned instance. The fields are final, so a holder keeps the
 * same views for its whole life.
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
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public final class ClassMaxTimeHeaderBinding implements ViewBinding {
    /**
     * Root of the header, returned typed as LinearLayout by getRoot; the twelve children are found
     * at or below it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * mainAddStudy, mainShowTime, showSaturday and showSunday are SwitchButton widgets from the
     * XUI library rather than platform switches, so their listener and checked-state methods come
     * from that class.
     */
    @NonNull
    public final SwitchButton mainAddStudy;

    @NonNull
    public final SwitchButton mainShowTime;

    @NonNull
    public final TextView maxClassNumber;

    /**
     * maxClassNumberRel and maxClassNumber are looked up separately by id; bind does not check
     * that the TextView is nested inside the RelativeLayout, and the same holds for the other Rel
     * and TextView pairs.
     */
    @NonNull
    public final RelativeLayout maxClassNumberRel;

    @NonNull
    public final TextView maxClassTime;

    @NonNull
    public final RelativeLayout maxClassTimeRel;

    @NonNull
    public final TextView maxClassTimeSize;

    @NonNull
    public final TextView maxClassTimeSizeSpace;

    @NonNull
    public final TextView maxClassTimeSpace;

    @NonNull
    public final RelativeLayout maxClassTimeSpaceRel;

    @NonNull
    public final SwitchButton showSaturday;

    @NonNull
    public final SwitchButton showSunday;

    private ClassMaxTimeHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchButton mainAddStudy, @NonNull SwitchButton mainShowTime,
            @NonNull TextView maxClassNumber, @NonNull RelativeLayout maxClassNumberRel,
            @NonNull TextView maxClassTime, @NonNull RelativeLayout maxClassTimeRel,
            @NonNull TextView maxClassTimeSize, @NonNull TextView maxClassTimeSizeSpace,
            @NonNull TextView maxClassTimeSpace, @NonNull RelativeLayout maxClassTimeSpaceRel,
            @NonNull SwitchButton showSaturday, @NonNull SwitchButton showSunday) {
        this.rootView = rootView;
        this.mainAddStudy = mainAddStudy;
        this.mainShowTime = mainShowTime;
        this.maxClassNumber = maxClassNumber;
        this.maxClassNumberRel = maxClassNumberRel;
        this.maxClassTime = maxClassTime;
        this.maxClassTimeRel = maxClassTimeRel;
        this.maxClassTimeSize = maxClassTimeSize;
        this.maxClassTimeSizeSpace = maxClassTimeSizeSpace;
        this.maxClassTimeSpace = maxClassTimeSpace;
        this.maxClassTimeSpaceRel = maxClassTimeSpaceRel;
        this.showSaturday = showSaturday;
        this.showSunday = showSunday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassMaxTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_ attributes are not turned into LayoutParams until
        // a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassMaxTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the header root and not the
        // parent; any parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.class_max_time_header, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassMaxTimeHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Lookups follow the constructor's parameter order: the two main switches, then the
        // number, time, size and space views, then the two weekend switches.
        missingId: {
            id = R.id.main_add_study;
            SwitchButton mainAddStudy = rootView.findViewById(id);
            if (mainAddStudy == null) {
                break missingId;
            }

            id = R.id.main_show_time;
            SwitchButton mainShowTime = rootView.findViewById(id);
            if (mainShowTime == null) {
                break missingId;
            }

            id = R.id.max_class_number;
            TextView maxClassNumber = rootView.findViewById(id);
            if (maxClassNumber == null) {
                break missingId;
            }

            id = R.id.max_class_number_rel;
            RelativeLayout maxClassNumberRel = rootView.findViewById(id);
            if (maxClassNumberRel == null) {
                break missingId;
            }

            id = R.id.max_class_time;
            TextView maxClassTime = rootView.findViewById(id);
            if (maxClassTime == null) {
                break missingId;
            }

            id = R.id.max_class_time_rel;
            RelativeLayout maxClassTimeRel = rootView.findViewById(id);
            if (maxClassTimeRel == null) {
                break missingId;
            }

            id = R.id.max_class_time_size;
            TextView maxClassTimeSize = rootView.findViewById(id);
            if (maxClassTimeSize == null) {
                break missingId;
            }

            id = R.id.max_class_time_size_space;
            TextView maxClassTimeSizeSpace = rootView.findViewById(id);
            if (maxClassTimeSizeSpace == null) {
                break missingId;
            }

            id = R.id.max_class_time_space;
            TextView maxClassTimeSpace = rootView.findViewById(id);
            if (maxClassTimeSpace == null) {
                break missingId;
            }

            id = R.id.max_class_time_space_rel;
            RelativeLayout maxClassTimeSpaceRel = rootView.findViewById(id);
            if (maxClassTimeSpaceRel == null) {
                break missingId;
            }

            // The weekend switches are checked last, so a layout missing both reports
            // show_saturday and never reaches show_sunday.
            id = R.id.show_saturday;
            SwitchButton showSaturday = rootView.findViewById(id);
            if (showSaturday == null) {
                break missingId;
            }

            id = R.id.show_sunday;
            SwitchButton showSunday = rootView.findViewById(id);
            if (showSunday == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout; this
            // can only happen after all twelve lookups have succeeded.
            return new ClassMaxTimeHeaderBinding((LinearLayout) rootView, mainAddStudy, mainShowTime,
                maxClassNumber, maxClassNumberRel, maxClassTime, maxClassTimeRel, maxClassTimeSize,
                maxClassTimeSizeSpace, maxClassTimeSpace, maxClassTimeSpaceRel, showSaturday,
                showSunday);
        }
        // id names the earliest failure in the order above; for example, a layout lacking both
        // max_class_time_size and show_sunday reports max_class_time_size, because the block is
        // left before show_sunday is tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
