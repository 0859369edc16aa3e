/*
 * Wraps the root of the class_widget_oneday layout in a ViewBinding; the root is a FrameLayout and
 * no child views are held. Both inflate overloads lead into bind, which only checks for null and
 * casts, so callers reach the layout through getRoot alone.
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

public final class ClassWidgetOnedayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ClassWidgetOnedayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassWidgetOnedayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassWidgetOnedayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards still lets a non-null parent supply layout
    // params; attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.class_widget_oneday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassWidgetOnedayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
    return new ClassWidgetOnedayBinding((FrameLayout) rootView);
  }
}
