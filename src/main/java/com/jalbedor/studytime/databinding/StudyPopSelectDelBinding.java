/*
 * Wraps the study_pop_select_del layout, whose root is a FrameLayout. That same root object is
 * exposed twice, as getRoot and as the public selectDel field. No child lookups are made, so bind
 * only rejects a null root or one of another type.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyPopSelectDelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root and passes it for both
   * arguments.
   */
  @NonNull
  public final FrameLayout selectDel;

  private StudyPopSelectDelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout selectDel) {
    this.rootView = rootView;
    this.selectDel = selectDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPopSelectDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPopSelectDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.study_pop_select_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPopSelectDelBinding bind(@NonNull View rootView) {
    // This explicit check rejects a null root, since no lookup would dereference it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout selectDel = (FrameLayout) rootView;

    return new StudyPopSelectDelBinding((FrameLayout) rootView, selectDel);
  }
}
