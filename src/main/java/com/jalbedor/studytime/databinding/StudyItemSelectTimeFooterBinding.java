/*
 * Wraps the study_item_select_time_footer layout, whose root is a RelativeLayout, and exposes only
 * that root through getRoot. No child views are resolved, so bind only needs a non-null root of
 * that type.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyItemSelectTimeFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private StudyItemSelectTimeFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemSelectTimeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemSelectTimeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is handed to bind. addView then
    // attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.study_item_select_time_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemSelectTimeFooterBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, so this check is what rejects a null root with a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new StudyItemSelectTimeFooterBinding((RelativeLayout) rootView);
  }
}
