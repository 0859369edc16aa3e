/*
 * Binds the three_dialog_select_picture layout to three text views under a LinearLayout root.
 * inflate creates the tree and passes its root to bind. bind resolves picture_camera,
 * picture_clean and picture_select in that order. It builds the binding only when all three exist,
 * so none of its public fields is ever null.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreeDialogSelectPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pictureCamera;

  @NonNull
  public final TextView pictureClean;

  @NonNull
  public final TextView pictureSelect;

  private ThreeDialogSelectPictureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pictureCamera, @NonNull TextView pictureClean,
      @NonNull TextView pictureSelect) {
    this.rootView = rootView;
    this.pictureCamera = pictureCamera;
    this.pictureClean = pictureClean;
    this.pictureSelect = pictureSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout parameters. The
    // explicit addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.three_dialog_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDialogSelectPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first absent view is reported. For example, if picture_clean and picture_select are
    // both missing, the exception names picture_clean.
    missingId: {
      id = R.id.picture_camera;
      // findViewById is generic, so a view with this id that is not a TextView throws a
      // ClassCastException instead of returning null.
      TextView pictureCamera = rootView.findViewById(id);
      if (pictureCamera == null) {
        break missingId;
      }

      id = R.id.picture_clean;
      TextView pictureClean = rootView.findViewById(id);
      if (pictureClean == null) {
        break missingId;
      }

      id = R.id.picture_select;
      TextView pictureSelect = rootView.findViewById(id);
      if (pictureSelect == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ThreeDialogSelectPictureBinding((LinearLayout) rootView, pictureCamera,
          pictureClean, pictureSelect);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
