/*
 * Binds the class_widget_item layout, a LinearLayout root with eight LinearLayout children found
 * by the ids widget_item_0 to widget_item_7. bind resolves them in index order and throws naming
 * the first one missing; otherwise it wraps them with the root. The ninth field, widgetItemSpace,
 * is not looked up but taken from the root itself.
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

public final class ClassWidgetItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object also backs widgetItemSpace.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout widgetItem0;

    @NonNull
    public final LinearLayout widgetItem1;

    @NonNull
    public final LinearLayout widgetItem2;

    @NonNull
    public final LinearLayout widgetItem3;

    @NonNull
    public final LinearLayout widgetItem4;

    @NonNull
    public final LinearLayout widgetItem5;

    @NonNull
    public final LinearLayout widgetItem6;

    @NonNull
    public final LinearLayout widgetItem7;

    /**
     * Always the root LinearLayout, since bind assigns it by cast rather than by findViewById.
     */
    @NonNull
    public final LinearLayout widgetItemSpace;

    private ClassWidgetItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout widgetItem0,
            @NonNull LinearLayout widgetItem1, @NonNull LinearLayout widgetItem2,
            @NonNull LinearLayout widgetItem3, @NonNull LinearLayout widgetItem4,
            @NonNull LinearLayout widgetItem5, @NonNull LinearLayout widgetItem6,
            @NonNull LinearLayout widgetItem7, @NonNull LinearLayout widgetItemSpace) {
        this.rootView = rootView;
        this.widgetItem0 = widgetItem0;
        this.widgetItem1 = widgetItem1;
        this.widgetItem2 = widgetItem2;
        this.widgetItem3 = widgetItem3;
        this.widgetItem4 = widgetItem4;
        this.widgetItem5 = widgetItem5;
        this.widgetItem6 = widgetItem6;
        this.widgetItem7 = widgetItem7;
        this.widgetItemSpace = widgetItemSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only informs layout parameters;
        // attaching, if asked for, follows.
        View root = inflater.inflate(R.layout.class_widget_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassWidgetItemBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups share this block. A null at any index breaks out with id set to that
        // index's id, so a layout missing both widget_item_3 and widget_item_6 is reported as
        // missing widget_item_3.
        missingId: {
            id = R.id.widget_item_0;
            LinearLayout widgetItem0 = rootView.findViewById(id);
            if (widgetItem0 == null) {
                break missingId;
            }

            id = R.id.widget_item_1;
            LinearLayout widgetItem1 = rootView.findViewById(id);
            if (widgetItem1 == null) {
                break missingId;
            }

            id = R.id.widget_item_2;
            LinearLayout widgetItem2 = rootView.findViewById(id);
            if (widgetItem2 == null) {
                break missingId;
            }

            id = R.id.widget_item_3;
            LinearLayout widgetItem3 = rootView.findViewById(id);
            if (widgetItem3 == null) {
                break missingId;
            }

            id = R.id.widget_item_4;
            LinearLayout widgetItem4 = rootView.findViewById(id);
            if (widgetItem4 == null) {
                break missingId;
            }

            id = R.id.widget_item_5;
            LinearLayout widgetItem5 = rootView.findViewById(id);
            if (widgetItem5 == null) {
                break missingId;
            }

            id = R.id.widget_item_6;
            LinearLayout widgetItem6 = rootView.findViewById(id);
            if (widgetItem6 == null) {
                break missingId;
            }

            id = R.id.widget_item_7;
            LinearLayout widgetItem7 = rootView.findViewById(id);
            if (widgetItem7 == null) {
                break missingId;
            }

            // No lookup here: the root itself fills this slot. A root of another type throws
            // ClassCastException at this cast.
            LinearLayout widgetItemSpace = ((LinearLayout) rootView);

            return new ClassWidgetItemBinding((LinearLayout) rootView, widgetItem0, widgetItem1,
                    widgetItem2, widgetItem3, widgetItem4, widgetItem5, widgetItem6, widgetItem7,
                    widgetItemSpace);
        }
        // Reached only through a break. The message is the fixed prefix followed by the resource
        // name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
