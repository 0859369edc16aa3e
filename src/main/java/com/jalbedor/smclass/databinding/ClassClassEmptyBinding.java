/*
 * Wraps the class_class_empty layout, whose only tracked view is its LinearLayout root. Both
 * inflate methods pass the root to bind, which wraps it without any child lookups.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassClassEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ClassClassEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout parameters from a container.
   */
  @NonNull
  public static ClassClassEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassClassEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_class_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassClassEmptyBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with a
    // NullPointerException naming the parameter. Without this check the null would pass through
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClassClassEmptyBinding((LinearLayout) rootView);
  }
}
