/*
 * Binds the subscribe_create_widget layout, a RelativeLayout root with five TextViews, so that
 * code can set their text through fields instead of repeated ID lookups. inflate creates the tree
 * and passes its root to bind. bind resolves each TextView and returns a binding only if all five
 * are found; otherwise it throws an exception naming the first absent ID.
 */
package com.jalbedor.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.subscribe.R;

/**
 * 小组件视图
 */
public final class SubscribeCreateWidgetBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, matching the cast in bind and the narrowed return type of getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView widgetDate;

    @NonNull
    public final TextView widgetDay;

    @NonNull
    public final TextView widgetDayUnit;

    @NonNull
    public final TextView widgetState;

    @NonNull
    public final TextView widgetTitle;

    /**
     * Takes views that bind has already checked, so the fields need no null checks of their own.
     */
    private SubscribeCreateWidgetBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView widgetDate, @NonNull TextView widgetDay,
            @NonNull TextView widgetDayUnit, @NonNull TextView widgetState,
            @NonNull TextView widgetTitle) {
        this.rootView = rootView;
        this.widgetDate = widgetDate;
        this.widgetDay = widgetDay;
        this.widgetDayUnit = widgetDayUnit;
        this.widgetState = widgetState;
        this.widgetTitle = widgetTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeCreateWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscribeCreateWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build the root's layout parameters; the root is
        // attached only if attachToParent asks for it, and then parent must be non-null.
        View root = inflater.inflate(R.layout.subscribe_create_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeCreateWidgetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The five lookups run in the order widget_date, widget_day, widget_day_unit,
        // widget_state, widget_title. For example, a layout missing widget_state passes three
        // lookups, leaves id at R.id.widget_state, and throws without checking widget_title.
        missingId: {
            id = R.id.widget_date;
            TextView widgetDate = rootView.findViewById(id);
            if (widgetDate == null) {
                break missingId;
            }

            id = R.id.widget_day;
            TextView widgetDay = rootView.findViewById(id);
            if (widgetDay == null) {
                break missingId;
            }

            id = R.id.widget_day_unit;
            TextView widgetDayUnit = rootView.findViewById(id);
            if (widgetDayUnit == null) {
                break missingId;
            }

            id = R.id.widget_state;
            TextView widgetState = rootView.findViewById(id);
            if (widgetState == null) {
                break missingId;
            }

            id = R.id.widget_title;
            TextView widgetTitle = rootView.findViewById(id);
            if (widgetTitle == null) {
                break missingId;
            }

            // The cast requires the root view to be a RelativeLayout; all five TextViews can be
            // present and this still throws ClassCastException if the root is a different type.
            return new SubscribeCreateWidgetBinding((RelativeLayout) rootView, widgetDate,
                    widgetDay, widgetDayUnit, widgetState, widgetTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
