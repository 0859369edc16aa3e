/*
 * Inflates or wraps the subscribe_actvity_add layout and exposes its root LinearLayout and eight
 * child views as final, non-null fields. Both inflate overloads end in bind. bind looks up each
 * child by ID in a fixed order and builds the binding only when every lookup succeeds; otherwise
 * it throws an exception naming the first ID it could not find. Nothing changes after
 * construction, so callers read the fields directly and pass getRoot where a content view is
 * needed.
 */
package com.jalbedor.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.subscribe.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.ClearEditText;

/**
 * 添加界面
 */
public final class SubscribeActvityAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addInputColor;

    @NonNull
    public final CardView addInputColorValue;

    @NonNull
    public final ClearEditText addInputRemark;

    @NonNull
    public final SwitchCompat addInputSub;

    @NonNull
    public final TextView addInputTime;

    @NonNull
    public final LinearLayout addInputTimeSpace;

    @NonNull
    public final ClearEditText addInputTitle;

    @NonNull
    public final TitleBar subTitle;

    /**
     * Private, so bind is the only way to get an instance, and bind has already checked every
     * argument for null.
     */
    private SubscribeActvityAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addInputColor,
            @NonNull CardView addInputColorValue, @NonNull ClearEditText addInputRemark,
            @NonNull SwitchCompat addInputSub, @NonNull TextView addInputTime,
            @NonNull LinearLayout addInputTimeSpace, @NonNull ClearEditText addInputTitle,
            @NonNull TitleBar subTitle) {
        this.rootView = rootView;
        this.addInputColor = addInputColor;
        this.addInputColorValue = addInputColorValue;
        this.addInputRemark = addInputRemark;
        this.addInputSub = addInputSub;
        this.addInputTime = addInputTime;
        this.addInputTimeSpace = addInputTimeSpace;
        this.addInputTitle = addInputTitle;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeActvityAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscribeActvityAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attachment is always false here and is done by the explicit addView below, so bind
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.subscribe_actvity_add, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeActvityAddBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step assigns id before its lookup, so a break leaves id holding the ID that was not
        // found. For example, if add_input_sub is absent, the first three lookups pass and id is
        // R.id.add_input_sub when control leaves the block.
        missingId: {
            id = R.id.add_input_color;
            LinearLayout addInputColor = rootView.findViewById(id);
            if (addInputColor == null) {
                break missingId;
            }

            id = R.id.add_input_color_value;
            CardView addInputColorValue = rootView.findViewById(id);
            if (addInputColorValue == null) {
                break missingId;
            }

            id = R.id.add_input_remark;
            ClearEditText addInputRemark = rootView.findViewById(id);
            if (addInputRemark == null) {
                break missingId;
            }

            id = R.id.add_input_sub;
            SwitchCompat addInputSub = rootView.findViewById(id);
            if (addInputSub == null) {
                break missingId;
            }

            id = R.id.add_input_time;
            TextView addInputTime = rootView.findViewById(id);
            if (addInputTime == null) {
                break missingId;
            }

            id = R.id.add_input_time_space;
            LinearLayout addInputTimeSpace = rootView.findViewById(id);
            if (addInputTimeSpace == null) {
                break missingId;
            }

            id = R.id.add_input_title;
            ClearEditText addInputTitle = rootView.findViewById(id);
            if (addInputTitle == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TitleBar subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout; a root of another type throws
            // ClassCastException even when every ID is present.
            return new SubscribeActvityAddBinding((LinearLayout) rootView, addInputColor,
                    addInputColorValue, addInputRemark, addInputSub, addInputTime,
                    addInputTimeSpace, addInputTitle, subTitle);
        }
        // getResourceName turns the numeric ID into its "package:type/entry" name, for example
        // "<package>:id/add_input_sub", so the message names the layout entry instead of an
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
