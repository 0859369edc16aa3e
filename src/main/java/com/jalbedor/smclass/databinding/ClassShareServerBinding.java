/*
 * Holds typed references to the CircleIndicator3 and the ViewPager2 in the class_share_server
 * layout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * indicator, then viewPager, and either builds the holder or throws, naming the first id it could
 * not find.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbedor.smclass.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ClassShareServerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleIndicator3 indicator;

    @NonNull
    public final ViewPager2 viewPager;

    private ClassShareServerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleIndicator3 indicator, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassShareServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassShareServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attaching happens in the
        // next step, so both cases share the same bind path.
        View root = inflater.inflate(R.layout.class_share_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassShareServerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets either failed lookup jump straight to the shared error path with
        // id set to the view not found. For example, it holds R.id.viewPager if the indicator
        // exists but the pager does not.
        missingId: {
            id = R.id.indicator;
            CircleIndicator3 indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ClassShareServerBinding((ConstraintLayout) rootView, indicator, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
