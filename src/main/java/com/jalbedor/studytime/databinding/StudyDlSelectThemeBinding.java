/*
 * Binds the study_dl_select_theme layout, a ConstraintLayout root, to its RecyclerView. Both
 * inflate overloads end in bind, which needs only the select_list id. If that view is not under
 * the root, bind throws a NullPointerException naming the resource.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyDlSelectThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same select_list id as the music selection layout. Each binding searches only its own
   * root, so the two do not collide.
   */
  @NonNull
  public final RecyclerView selectList;

  private StudyDlSelectThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selectList) {
    this.rootView = rootView;
    this.selectList = selectList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyDlSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyDlSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_dl_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyDlSelectThemeBinding bind(@NonNull View rootView) {
    int id = R.id.select_list;
    // The search covers the root and all its descendants, so select_list may sit at any depth.
    RecyclerView selectList = rootView.findViewById(id);
    if (selectList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new StudyDlSelectThemeBinding((ConstraintLayout) rootView, selectList);
  }
}
