/*
 * Binds the class_share_wx_f layout to typed fields for its seven required children. The set
 * matches the QQ-group share holder's except that wxKf stands where textView9 was. Inflation and
 * direct binding both funnel into bind, which resolves every child by id under the root. The
 * resulting instance is a fixed set of references with no further lookups.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassShareWxFBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView3;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final Space space5;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final View view10;

    @NonNull
    public final View view11;

    @NonNull
    public final TextView wxKf;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ClassShareWxFBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView3, @NonNull ImageView imageView11, @NonNull Space space5,
            @NonNull TextView textView10, @NonNull View view10, @NonNull View view11,
            @NonNull TextView wxKf) {
        this.rootView = rootView;
        this.cardView3 = cardView3;
        this.imageView11 = imageView11;
        this.space5 = space5;
        this.textView10 = textView10;
        this.view10 = view10;
        this.view11 = view11;
        this.wxKf = wxKf;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassShareWxFBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so layout attributes on the root are
        // not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassShareWxFBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.class_share_wx_f, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassShareWxFBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and the first null breaks out of this block; id keeps the
        // last id tried, so the error names that view.
        missingId: {
            id = R.id.cardView3;
            CardView cardView3 = rootView.findViewById(id);
            if (cardView3 == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = rootView.findViewById(id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.space5;
            Space space5 = rootView.findViewById(id);
            if (space5 == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = rootView.findViewById(id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.view10;
            View view10 = rootView.findViewById(id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            View view11 = rootView.findViewById(id);
            if (view11 == null) {
                break missingId;
            }

            // wxKf is checked last, so a layout missing only wx_kf passes the six earlier checks
            // before failing here.
            id = R.id.wx_kf;
            TextView wxKf = rootView.findViewById(id);
            if (wxKf == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root. Any other root type throws
            // ClassCastException here, after all lookups have succeeded.
            return new ClassShareWxFBinding((ConstraintLayout) rootView, cardView3, imageView11,
                    space5, textView10, view10, view11, wxKf);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
