/*
 * Binds the class_widget layout, a RelativeLayout root, to eleven typed fields: three TextViews,
 * four ImageViews, three LinearLayouts and a ListView. Inflation through either overload and
 * direct binding of an existing root both end in bind. bind checks the eleven ids in a fixed order
 * and either builds the holder or throws for the first one absent. The instance keeps references
 * only and re-queries nothing after construction.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassWidgetBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView weekGotoNow;

    @NonNull
    public final ImageView weekLast;

    @NonNull
    public final ImageView weekNext;

    @NonNull
    public final TextView weekNow;

    @NonNull
    public final ImageView widgetBg;

    /**
     * The holder sets no adapter on this ListView; filling it is left to the caller.
     */
    @NonNull
    public final ListView widgetList;

    @NonNull
    public final LinearLayout widgetSelectTitle;

    @NonNull
    public final ImageView widgetSetting;

    @NonNull
    public final LinearLayout widgetTitleSpace;

    @NonNull
    public final TextView widgetWeek;

    @NonNull
    public final LinearLayout widgetWeeksTitle;

    /**
     * Reachable only from bind, once all eleven lookups have returned a view.
     */
    private ClassWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView weekGotoNow,
            @NonNull ImageView weekLast, @NonNull ImageView weekNext, @NonNull TextView weekNow,
            @NonNull ImageView widgetBg, @NonNull ListView widgetList,
            @NonNull LinearLayout widgetSelectTitle, @NonNull ImageView widgetSetting,
            @NonNull LinearLayout widgetTitleSpace, @NonNull TextView widgetWeek,
            @NonNull LinearLayout widgetWeeksTitle) {
        this.rootView = rootView;
        this.weekGotoNow = weekGotoNow;
        this.weekLast = weekLast;
        this.weekNext = weekNext;
        this.weekNow = weekNow;
        this.widgetBg = widgetBg;
        this.widgetList = widgetList;
        this.widgetSelectTitle = widgetSelectTitle;
        this.widgetSetting = widgetSetting;
        this.widgetTitleSpace = widgetTitleSpace;
        this.widgetWeek = widgetWeek;
        this.widgetWeeksTitle = widgetWeeksTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; attaching is done
        // separately below, so both paths share bind.
        View root = inflater.inflate(R.layout.class_widget, parent, false);
        // A true attachToParent with a null parent ends in NullPointerException at addView, after
        // inflation has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassWidgetBinding bind(@NonNull View rootView) {
        int id;
        // Each of the eleven lookups breaks out of this block on null, leaving id at the failing
        // entry. The order runs from week_goto_now to widget_weeks_title, so when two views are
        // missing only the earlier one is reported.
        missingId: {
            id = R.id.week_goto_now;
            TextView weekGotoNow = rootView.findViewById(id);
            if (weekGotoNow == null) {
                break missingId;
            }

            id = R.id.week_last;
            ImageView weekLast = rootView.findViewById(id);
            if (weekLast == null) {
                break missingId;
            }

            id = R.id.week_next;
            ImageView weekNext = rootView.findViewById(id);
            if (weekNext == null) {
                break missingId;
            }

            id = R.id.week_now;
            TextView weekNow = rootView.findViewById(id);
            if (weekNow == null) {
                break missingId;
            }

            id = R.id.widget_bg;
            ImageView widgetBg = rootView.findViewById(id);
            if (widgetBg == null) {
                break missingId;
            }

            // For example, a layout lacking widget_list passes the first five checks and breaks
            // here with id set to R.id.widget_list.
            id = R.id.widget_list;
            ListView widgetList = rootView.findViewById(id);
            if (widgetList == null) {
                break missingId;
            }

            id = R.id.widget_select_title;
            LinearLayout widgetSelectTitle = rootView.findViewById(id);
            if (widgetSelectTitle == null) {
                break missingId;
            }

            id = R.id.widget_setting;
            ImageView widgetSetting = rootView.findViewById(id);
            if (widgetSetting == null) {
                break missingId;
            }

            id = R.id.widget_title_space;
            LinearLayout widgetTitleSpace = rootView.findViewById(id);
            if (widgetTitleSpace == null) {
                break missingId;
            }

            id = R.id.widget_week;
            TextView widgetWeek = rootView.findViewById(id);
            if (widgetWeek == null) {
                break missingId;
            }

            id = R.id.widget_weeks_title;
            LinearLayout widgetWeeksTitle = rootView.findViewById(id);
            if (widgetWeeksTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all lookups, so a root of another type
            // throws ClassCastException here.
            return new ClassWidgetBinding((RelativeLayout) rootView, weekGotoNow, weekLast,
                    weekNext, weekNow, widgetBg, widgetList, widgetSelectTitle, widgetSetting,
                    widgetTitleSpace, widgetWeek, widgetWeeksTitle);
        }
        // getResourceName turns the numeric id into the resource's name for the message. It throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
