/*
 * Binds the three_activity_picture_crop layout: a CropImageView and two XUIAlphaImageView controls
 * under a FrameLayout root. inflate builds the views, and bind resolves crop_image_view, iv_close
 * and iv_submit in order. bind throws NullPointerException with the resource name of the first one
 * not found.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.imageview.crop.CropImageView;

public final class ThreeActivityPictureCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the XUI CropImageView. A view with this id of another class makes bind throw
   * ClassCastException rather than report it missing.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final XUIAlphaImageView ivClose;

  @NonNull
  public final XUIAlphaImageView ivSubmit;

  private ThreeActivityPictureCropBinding(@NonNull FrameLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull XUIAlphaImageView ivClose,
      @NonNull XUIAlphaImageView ivSubmit) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.ivClose = ivClose;
    this.ivSubmit = ivSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root has no parent-derived LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the FrameLayout as the view returned for bind.
    // Attaching, if asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.three_activity_picture_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivityPictureCropBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.crop_image_view;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      XUIAlphaImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      XUIAlphaImageView ivSubmit = rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      return new ThreeActivityPictureCropBinding((FrameLayout) rootView, cropImageView, ivClose,
          ivSubmit);
    }
    // Only a break reaches here; if all three ids are absent, crop_image_view is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
