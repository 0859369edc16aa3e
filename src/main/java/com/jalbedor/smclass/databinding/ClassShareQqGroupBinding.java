/*
 * Wraps the view tree of the class_share_qq_group layout so callers reach its seven named child
 * views through typed final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. Callers can also hand bind a root they inflated themselves.
 * bind resolves each child by id and builds the holder through the private constructor, and after
 * that the instance only holds references.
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

public final class ClassShareQqGroupBinding implements ViewBinding {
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
    public final TextView textView9;

    @NonNull
    public final View view10;

    @NonNull
    public final View view11;

    private ClassShareQqGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView3, @NonNull ImageView imageView11, @NonNull Space space5,
            @NonNull TextView textView10, @NonNull TextView textView9, @NonNull View view10,
            @NonNull View view11) {
        this.rootView = rootView;
        this.cardView3 = cardView3;
        this.imageView11 = imageView11;
        this.space5 = space5;
        this.textView10 = textView10;
        this.textView9 = textView9;
        this.view10 = view10;
        this.view11 = view11;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassShareQqGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes from the XML are not resolved
        // against any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassShareQqGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand below, so the parent here only supplies layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.class_share_qq_group, parent, false);
        // When attachToParent is true the parent must be non-null; a null parent throws
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassShareQqGroupBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // tried, so the code after it can name the first missing view. Lookups run from cardView3
        // to view11 and stop at the first miss.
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

            id = R.id.textView9;
            TextView textView9 = rootView.findViewById(id);
            if (textView9 == null) {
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

            return new ClassShareQqGroupBinding((ConstraintLayout) rootView, cardView3, imageView11,
                    space5, textView10, textView9, view10, view11);
        }
        // Reached only on a miss. For example, if cardView3 is found but imageView11 is not, id
        // equals R.id.imageView11 and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
