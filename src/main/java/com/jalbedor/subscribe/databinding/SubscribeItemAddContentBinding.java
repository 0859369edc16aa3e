/*
 * Binds one row of the subscribe_item_add_content layout, whose root is an EasySwipeMenuLayout, to
 * twelve typed child fields. The children are an ImageView, a ConstraintLayout, four TextViews for
 * content, a LinearLayout, three RelativeLayouts, a TextView for add_top_show and a
 * ConstraintLayout Barrier. inflate produces the row and bind resolves every child by ID. bind
 * returns a binding only if all twelve are found, and otherwise throws naming the first missing
 * one.
 */
package com.jalbedor.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.jalbedor.subscribe.R;

/**
 * 列表视图
 */
public final class SubscribeItemAddContentBinding implements ViewBinding {
    /**
     * Typed as EasySwipeMenuLayout, so getRoot returns the swipe layout itself without a cast by
     * the caller.
     */
    @NonNull
    private final EasySwipeMenuLayout rootView;

    @NonNull
    public final ImageView addBg;

    @NonNull
    public final ConstraintLayout addContent;

    @NonNull
    public final TextView addDay;

    @NonNull
    public final RelativeLayout addDelete;

    @NonNull
    public final TextView addName;

    @NonNull
    public final TextView addRemark;

    @NonNull
    public final LinearLayout addRight;

    @NonNull
    public final TextView addTime;

    @NonNull
    public final RelativeLayout addTop;

    @NonNull
    public final TextView addTopShow;

    @NonNull
    public final RelativeLayout addUntop;

    /**
     * A Barrier is a View in the ConstraintLayout library, so it is found by findViewById like any
     * widget and must carry the split ID in the layout.
     */
    @NonNull
    public final Barrier split;

    /**
     * Private and called only from bind, with every view already checked non-null.
     */
    private SubscribeItemAddContentBinding(@NonNull EasySwipeMenuLayout rootView,
            @NonNull ImageView addBg, @NonNull ConstraintLayout addContent,
            @NonNull TextView addDay, @NonNull RelativeLayout addDelete, @NonNull TextView addName,
            @NonNull TextView addRemark, @NonNull LinearLayout addRight, @NonNull TextView addTime,
            @NonNull RelativeLayout addTop, @NonNull TextView addTopShow,
            @NonNull RelativeLayout addUntop, @NonNull Barrier split) {
        this.rootView = rootView;
        this.addBg = addBg;
        this.addContent = addContent;
        this.addDay = addDay;
        this.addDelete = addDelete;
        this.addName = addName;
        this.addRemark = addRemark;
        this.addRight = addRight;
        this.addTime = addTime;
        this.addTop = addTop;
        this.addTopShow = addTopShow;
        this.addUntop = addUntop;
        this.split = split;
    }

    @Override
    @NonNull
    public EasySwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeItemAddContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscribeItemAddContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given with attachToParent false, the row gets layout parameters suited
        // to that parent but is not added to it.
        View root = inflater.inflate(R.layout.subscribe_item_add_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeItemAddContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups follow field order. If add_top_show is absent, the nine lookups from add_bg
        // through add_top succeed, the tenth fails, id is left at R.id.add_top_show, and add_untop
        // and split are never checked.
        missingId: {
            id = R.id.add_bg;
            ImageView addBg = rootView.findViewById(id);
            if (addBg == null) {
                break missingId;
            }

            id = R.id.add_content;
            ConstraintLayout addContent = rootView.findViewById(id);
            if (addContent == null) {
                break missingId;
            }

            id = R.id.add_day;
            TextView addDay = rootView.findViewById(id);
            if (addDay == null) {
                break missingId;
            }

            id = R.id.add_delete;
            RelativeLayout addDelete = rootView.findViewById(id);
            if (addDelete == null) {
                break missingId;
            }

            id = R.id.add_name;
            TextView addName = rootView.findViewById(id);
            if (addName == null) {
                break missingId;
            }

            id = R.id.add_remark;
            TextView addRemark = rootView.findViewById(id);
            if (addRemark == null) {
                break missingId;
            }

            id = R.id.add_right;
            LinearLayout addRight = rootView.findViewById(id);
            if (addRight == null) {
                break missingId;
            }

            id = R.id.add_time;
            TextView addTime = rootView.findViewById(id);
            if (addTime == null) {
                break missingId;
            }

            id = R.id.add_top;
            RelativeLayout addTop = rootView.findViewById(id);
            if (addTop == null) {
                break missingId;
            }

            id = R.id.add_top_show;
            TextView addTopShow = rootView.findViewById(id);
            if (addTopShow == null) {
                break missingId;
            }

            id = R.id.add_untop;
            RelativeLayout addUntop = rootView.findViewById(id);
            if (addUntop == null) {
                break missingId;
            }

            id = R.id.split;
            Barrier split = rootView.findViewById(id);
            if (split == null) {
                break missingId;
            }

            // The cast needs the row's root to be an EasySwipeMenuLayout; any other root type
            // throws ClassCastException even when every child ID exists.
            return new SubscribeItemAddContentBinding((EasySwipeMenuLayout) rootView, addBg,
                    addContent, addDay, addDelete, addName, addRemark, addRight, addTime, addTop,
                    addTopShow, addUntop, split);
        }
        // getResourceName gives the readable "package:type/entry" form of the failing ID, so the
        // NullPointerException message names the missing layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
