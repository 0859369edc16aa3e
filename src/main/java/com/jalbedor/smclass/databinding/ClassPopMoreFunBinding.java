/*
 * Holds typed references to the six child views of the class_pop_more_fun layout: five TextViews
 * and one CardView under a RelativeLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each id in a fixed order and builds the holder only when all six
 * exist, so every public field is non-null. The fields are final, so callers get the same views
 * for the life of the holder.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassPopMoreFunBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * add, copy, cut, del and pause are plain TextViews; moreNeedle is the only CardView, which
     * comes from the androidx cardview library.
     */
    @NonNull
    public final TextView add;

    @NonNull
    public final TextView copy;

    @NonNull
    public final TextView cut;

    @NonNull
    public final TextView del;

    @NonNull
    public final CardView moreNeedle;

    @NonNull
    public final TextView pause;

    private ClassPopMoreFunBinding(@NonNull RelativeLayout rootView, @NonNull TextView add,
            @NonNull TextView copy, @NonNull TextView cut, @NonNull TextView del,
            @NonNull CardView moreNeedle, @NonNull TextView pause) {
        this.rootView = rootView;
        this.add = add;
        this.copy = copy;
        this.cut = cut;
        this.del = del;
        this.moreNeedle = moreNeedle;
        this.pause = pause;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassPopMoreFunBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater builds no LayoutParams for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassPopMoreFunBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated RelativeLayout is returned rather than the
        // parent; attaching is handled in the next step.
        View root = inflater.inflate(R.layout.class_pop_more_fun, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassPopMoreFunBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // The order is add, copy, cut, del, more_needle, pause, and the first missing id in
            // this order is the one reported.
            id = R.id.add;
            TextView add = rootView.findViewById(id);
            if (add == null) {
                break missingId;
            }

            id = R.id.copy;
            TextView copy = rootView.findViewById(id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.cut;
            TextView cut = rootView.findViewById(id);
            if (cut == null) {
                break missingId;
            }

            id = R.id.del;
            TextView del = rootView.findViewById(id);
            if (del == null) {
                break missingId;
            }

            // more_needle is looked up as a CardView; if the view with this id has another type,
            // the implicit cast of findViewById's result throws ClassCastException instead of
            // reaching the missing-id path.
            id = R.id.more_needle;
            CardView moreNeedle = rootView.findViewById(id);
            if (moreNeedle == null) {
                break missingId;
            }

            id = R.id.pause;
            TextView pause = rootView.findViewById(id);
            if (pause == null) {
                break missingId;
            }

            // The cast of the root to RelativeLayout runs only after all six children are found.
            return new ClassPopMoreFunBinding((RelativeLayout) rootView, add, copy, cut, del,
                moreNeedle, pause);
        }
        // For example, with both cut and pause missing, the block is left at cut, so id equals
        // R.id.cut and pause is never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
