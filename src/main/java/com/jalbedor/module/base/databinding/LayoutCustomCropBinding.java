/*
 * Binds the layout_custom_crop layout, holding its RelativeLayout root and two ImageViews,
 * mCloseImg and mOkImg. Each inflate overload ends in bind, which locates both images by ID and
 * throws if either is missing. Instances therefore always hold non-null views.
 */
package com.jalbedor.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.R;

public final class LayoutCustomCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mCloseImg;

  @NonNull
  public final ImageView mOkImg;

  private LayoutCustomCropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mCloseImg,
      @NonNull ImageView mOkImg) {
    this.rootView = rootView;
    this.mCloseImg = mCloseImg;
    this.mOkImg = mOkImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The view is added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCropBinding bind(@NonNull View rootView) {
    int id;
    // For example, if mCloseImg is found but mOkImg is not, id is R.id.mOkImg at the break and the
    // message names that resource.
    missingId: {
      id = R.id.mCloseImg;
      ImageView mCloseImg = rootView.findViewById(id);
      if (mCloseImg == null) {
        break missingId;
      }

      id = R.id.mOkImg;
      ImageView mOkImg = rootView.findViewById(id);
      if (mOkImg == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException when rootView is another kind of
      // view.
      return new LayoutCustomCropBinding((RelativeLayout) rootView, mCloseImg, mOkImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
