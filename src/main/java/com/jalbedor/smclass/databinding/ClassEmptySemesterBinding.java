/*
 * Gives typed access to the class_empty_semester layout: a ConstraintLayout root holding a
 * CardView from the project's com.jalbedor.module.base.colorcardview package and an ImageView.
 * bind requires both children and throws on the first one absent. Both inflate methods end in
 * bind.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.colorcardview.CardView;
import com.jalbedor.smclass.R;

public final class ClassEmptySemesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not the androidx CardView. Code that expects the androidx class cannot use this field
   * without a cast that would fail.
   */
  @NonNull
  public final CardView emptyBtn;

  @NonNull
  public final ImageView imageView2;

  private ClassEmptySemesterBinding(@NonNull ConstraintLayout rootView, @NonNull CardView emptyBtn,
      @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassEmptySemesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the root is returned unattached, and the caller must add getRoot
   * to a parent itself.
   */
  @NonNull
  public static ClassEmptySemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_empty_semester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassEmptySemesterBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Because the field is the colorcardview type, an androidx CardView under empty_btn would
      // throw ClassCastException on assignment.
      id = R.id.empty_btn;
      CardView emptyBtn = rootView.findViewById(id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      return new ClassEmptySemesterBinding((ConstraintLayout) rootView, emptyBtn, imageView2);
    }
    // If empty_btn is found but imageView2 is not, the message names imageView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
