/*
 * Wraps the base_fragment_temp_list layout, exposing its LinearLayout root, a RecyclerView, a
 * SwipeRefreshLayout and a TitleBar as final fields fixed at construction. Inflating with no
 * parent goes through the three-argument inflate, which in turn calls bind. Every instance is
 * therefore built only after all three children have been found.
 */
package com.jalbedor.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class BaseFragmentTempListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView baseRecycler;

  @NonNull
  public final SwipeRefreshLayout baseSwipe;

  @NonNull
  public final TitleBar tempTitlebar;

  private BaseFragmentTempListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView baseRecycler, @NonNull SwipeRefreshLayout baseSwipe,
      @NonNull TitleBar tempTitlebar) {
    this.rootView = rootView;
    this.baseRecycler = baseRecycler;
    this.baseSwipe = baseSwipe;
    this.tempTitlebar = tempTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentTempListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentTempListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the parent's layout parameters in
    // effect without letting the inflater attach it. When attachToParent is true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.base_fragment_temp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentTempListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: recycler, swipe, then title bar. The first null breaks out
    // with id still set, so the exception names that one view.
    missingId: {
      id = R.id.base_recycler;
      RecyclerView baseRecycler = rootView.findViewById(id);
      if (baseRecycler == null) {
        break missingId;
      }

      id = R.id.base_swipe;
      SwipeRefreshLayout baseSwipe = rootView.findViewById(id);
      if (baseSwipe == null) {
        break missingId;
      }

      id = R.id.temp_titlebar;
      TitleBar tempTitlebar = rootView.findViewById(id);
      if (tempTitlebar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BaseFragmentTempListBinding((LinearLayout) rootView, baseRecycler, baseSwipe,
          tempTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
