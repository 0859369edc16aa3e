/*
 * Holds the views of the subscribe_dialog_sub layout: a ConstraintLayout root and fifteen
 * children, including a LinearLayout, a Space, an ImageView, eight TextViews and four plain Views.
 * inflate creates the tree and hands its root to bind. bind finds each child by ID in field order
 * and returns a binding only when all are present. The first absent ID stops the search and
 * becomes the subject of the exception.
 */
package com.jalbedor.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.subscribe.R;

/**
 * 查看视图
 */
public final class SubscribeDialogSubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Resolved by ID like the other fields, so the layout must give its Space element the ID space
     * or bind fails.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final ImageView subClose;

    @NonNull
    public final TextView subDay1;

    @NonNull
    public final TextView subDay2;

    @NonNull
    public final TextView subDay3;

    @NonNull
    public final TextView subDay4;

    @NonNull
    public final TextView subMsg;

    @NonNull
    public final TextView subName;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Declared only as View, so code that needs more than the View methods must cast it; bind
     * accepts any view class under this ID.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * Receives all fifteen children in the same order bind found them; bind is the only caller, so
     * each argument is non-null.
     */
    private SubscribeDialogSubBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull Space space, @NonNull ImageView subClose,
            @NonNull TextView subDay1, @NonNull TextView subDay2, @NonNull TextView subDay3,
            @NonNull TextView subDay4, @NonNull TextView subMsg, @NonNull TextView subName,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view,
            @NonNull View view2, @NonNull View view3, @NonNull View view4) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.space = space;
        this.subClose = subClose;
        this.subDay1 = subDay1;
        this.subDay2 = subDay2;
        this.subDay3 = subDay3;
        this.subDay4 = subDay4;
        this.subMsg = subMsg;
        this.subName = subName;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeDialogSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscribeDialogSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. The root is added to parent only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.subscribe_dialog_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeDialogSubBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Fifteen lookups run in sequence. If sub_day_3 is absent, linear_layout, space,
        // sub_close, sub_day_1 and sub_day_2 succeed first, then id stays at R.id.sub_day_3 and
        // control jumps past the return.
        missingId: {
            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.sub_close;
            ImageView subClose = rootView.findViewById(id);
            if (subClose == null) {
                break missingId;
            }

            id = R.id.sub_day_1;
            TextView subDay1 = rootView.findViewById(id);
            if (subDay1 == null) {
                break missingId;
            }

            id = R.id.sub_day_2;
            TextView subDay2 = rootView.findViewById(id);
            if (subDay2 == null) {
                break missingId;
            }

            id = R.id.sub_day_3;
            TextView subDay3 = rootView.findViewById(id);
            if (subDay3 == null) {
                break missingId;
            }

            id = R.id.sub_day_4;
            TextView subDay4 = rootView.findViewById(id);
            if (subDay4 == null) {
                break missingId;
            }

            id = R.id.sub_msg;
            TextView subMsg = rootView.findViewById(id);
            if (subMsg == null) {
                break missingId;
            }

            id = R.id.sub_name;
            TextView subName = rootView.findViewById(id);
            if (subName == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.view;
            // Because the target type is View, any view carrying this ID satisfies the lookup;
            // only its absence makes bind fail.
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = rootView.findViewById(id);
            if (view4 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all fifteen lookups have passed.
            return new SubscribeDialogSubBinding((ConstraintLayout) rootView, linearLayout, space,
                    subClose, subDay1, subDay2, subDay3, subDay4, subMsg, subName, textView2,
                    textView3, view, view2, view3, view4);
        }
        // Converts the last assigned id into its full resource name, so the message identifies the
        // missing entry, for example "<package>:id/sub_day_3".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
