/*
 * Binds the class_layout_picker_view_options layout, a LinearLayout that holds three WheelView
 * wheels and an inner LinearLayout. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks each child id in turn and builds the holder only when all four children are
 * found. The root is stored twice: once as rootView for getRoot and once as llContent, so those
 * two fields refer to the same LinearLayout. Every field is final, so the holder cannot be pointed
 * at other views after construction.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class ClassLayoutPickerViewOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind takes it from a cast of the root instead of an id lookup, so
     * it can never trigger the missing-view exception.
     */
    @NonNull
    public final LinearLayout llContent;

    /**
     * options1, options2 and options3 are WheelView widgets from the XUI library; each is found by
     * its own id and is non-null once bind returns.
     */
    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final WheelView options3;

    @NonNull
    public final LinearLayout optionsPicker;

    private ClassLayoutPickerViewOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent, @NonNull WheelView options1, @NonNull WheelView options2,
            @NonNull WheelView options3, @NonNull LinearLayout optionsPicker) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionsPicker = optionsPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassLayoutPickerViewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassLayoutPickerViewOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated LinearLayout itself; any
        // parent only provides LayoutParams, and attaching is done below.
        View root = inflater.inflate(R.layout.class_layout_picker_view_options, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassLayoutPickerViewOptionsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any missing child could be reported.
            LinearLayout llContent = (LinearLayout) rootView;

            // The wheels are checked in the order options1, options2, options3; if two are
            // missing, only the first of them reaches the message.
            id = R.id.options1;
            WheelView options1 = rootView.findViewById(id);
            if (options1 == null) {
                break missingId;
            }

            id = R.id.options2;
            WheelView options2 = rootView.findViewById(id);
            if (options2 == null) {
                break missingId;
            }

            id = R.id.options3;
            WheelView options3 = rootView.findViewById(id);
            if (options3 == null) {
                break missingId;
            }

            id = R.id.options_picker;
            LinearLayout optionsPicker = rootView.findViewById(id);
            if (optionsPicker == null) {
                break missingId;
            }

            return new ClassLayoutPickerViewOptionsBinding((LinearLayout) rootView, llContent, options1,
                options2, options3, optionsPicker);
        }
        // llContent needs no lookup, so id is always one of the four child ids here; for example,
        // it is R.id.options3 when only that wheel is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
