/*
 * Wraps the class_dialog_cup_picture layout, keeping only its LinearLayout root. Both inflate
 * paths end in bind, which casts the root and does not look up any children.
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

public final class ClassDialogCupPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ClassDialogCupPictureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither sized by a container nor attached to one.
   */
  @NonNull
  public static ClassDialogCupPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassDialogCupPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_dialog_cup_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassDialogCupPictureBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this explicit check throws before the
    // LinearLayout cast. The exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClassDialogCupPictureBinding((LinearLayout) rootView);
  }
}
