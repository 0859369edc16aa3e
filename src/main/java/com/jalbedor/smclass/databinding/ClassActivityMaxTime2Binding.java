/*
 * Gives typed access to the class_activity_max_time_2 layout: a ConstraintLayout root, a
 * RecyclerView, a TitleBar from the xui library and a plain View. inflate creates the tree and
 * forwards its root to bind, which finds each child by id, throws when one is absent, and
 * otherwise passes all of them to the private constructor. Fields are final, so a binding always
 * points at the views found when it was bound.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ClassActivityMaxTime2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView maxTimeList;

  @NonNull
  public final TitleBar maxTimeTitlebar;

  @NonNull
  public final View view5;

  private ClassActivityMaxTime2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView maxTimeList, @NonNull TitleBar maxTimeTitlebar, @NonNull View view5) {
    this.rootView = rootView;
    this.maxTimeList = maxTimeList;
    this.maxTimeTitlebar = maxTimeTitlebar;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityMaxTime2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityMaxTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root; attaching, if
    // requested, happens just below.
    View root = inflater.inflate(R.layout.class_activity_max_time_2, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityMaxTime2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.max_time_list;
      RecyclerView maxTimeList = rootView.findViewById(id);
      if (maxTimeList == null) {
        break missingId;
      }

      id = R.id.max_time_titlebar;
      TitleBar maxTimeTitlebar = rootView.findViewById(id);
      if (maxTimeTitlebar == null) {
        break missingId;
      }

      // view5 is fetched as a plain View, so any view type carrying this id passes the check.
      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ClassActivityMaxTime2Binding((ConstraintLayout) rootView, maxTimeList,
          maxTimeTitlebar, view5);
    }
    // Only the first missing id is reported; later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
