/*
 * Turns the subscribe_actvity_main layout into an object holding its LinearLayout root, a
 * RecyclerView, a SwipeRefreshLayout and a TitleBar. The inflate overloads create the view tree,
 * and bind resolves the three children by ID. bind throws naming the first missing child, so a
 * returned binding always has all three fields set.
 */
package com.jalbedor.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.subscribe.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 主界面
 */
public final class SubscribeActvityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mainList;

    /**
     * Found by its own ID, separately from mainList, so bind does not check whether one of them
     * contains the other.
     */
    @NonNull
    public final SwipeRefreshLayout mainRefresh;

    @NonNull
    public final TitleBar subTitle;

    private SubscribeActvityMainBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mainList, @NonNull SwipeRefreshLayout mainRefresh,
            @NonNull TitleBar subTitle) {
        this.rootView = rootView;
        this.mainList = mainList;
        this.mainRefresh = mainRefresh;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeActvityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form gives the root no container to resolve layout parameters against and
        // leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscribeActvityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscribe_actvity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeActvityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order main_list, main_refresh, sub_title. If both main_list and
        // sub_title are absent, the exception names main_list, because the block exits at the
        // first failure.
        missingId: {
            id = R.id.main_list;
            RecyclerView mainList = rootView.findViewById(id);
            if (mainList == null) {
                break missingId;
            }

            id = R.id.main_refresh;
            SwipeRefreshLayout mainRefresh = rootView.findViewById(id);
            if (mainRefresh == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TitleBar subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new SubscribeActvityMainBinding((LinearLayout) rootView, mainList, mainRefresh,
                    subTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
