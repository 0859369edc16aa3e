/*
 * Wraps the class_adapter_semester_title layout, whose root is a single TextView. inflate inflates
 * it and bind wraps the root, so semesterItemTitle and getRoot are the same TextView.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassAdapterSemesterTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView semesterItemTitle;

  private ClassAdapterSemesterTitleBinding(@NonNull TextView rootView,
      @NonNull TextView semesterItemTitle) {
    this.rootView = rootView;
    this.semesterItemTitle = semesterItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdapterSemesterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdapterSemesterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_adapter_semester_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapterSemesterTitleBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null rootView would produce a binding
    // whose fields are both null; there is no lookup here to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or the cast throws ClassCastException.
    TextView semesterItemTitle = (TextView) rootView;

    return new ClassAdapterSemesterTitleBinding((TextView) rootView, semesterItemTitle);
  }
}
