/*
 * Binds the class_popwindow_input_class_heat layout, a FrameLayout root holding one FlowTagLayout
 * from the XUI library. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds that single child and either returns the holder or throws when the child is absent.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public final class ClassPopwindowInputClassHeatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Sole child reference, typed as the XUI FlowTagLayout; it is non-null on any instance.
     */
    @NonNull
    public final FlowTagLayout heatFlow;

    private ClassPopwindowInputClassHeatBinding(@NonNull FrameLayout rootView,
            @NonNull FlowTagLayout heatFlow) {
        this.rootView = rootView;
        this.heatFlow = heatFlow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassPopwindowInputClassHeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassPopwindowInputClassHeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the FrameLayout itself is returned; a given parent only lends
        // LayoutParams.
        View root = inflater.inflate(R.layout.class_popwindow_input_class_heat, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassPopwindowInputClassHeatBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.heat_flow;
            FlowTagLayout heatFlow = rootView.findViewById(id);
            if (heatFlow == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new ClassPopwindowInputClassHeatBinding((FrameLayout) rootView, heatFlow);
        }
        // With a single lookup, reaching this line means heat_flow was missing, so the message
        // always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
