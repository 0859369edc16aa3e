/*
 * Gives typed access to the views of the layout_custom_item layout: an image, two text views,
 * three plain views and the RelativeLayout root. The root appears twice, as the private rootView_
 * returned by getRoot and as the public field rootView, and both hold the same object. Inflation
 * ends in bind, which checks six children in order and builds the holder only when all are found.
 */
package com.jalbedor.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.R;

public final class LayoutCustomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View mRectView;

  @NonNull
  public final TextView mTvDuration;

  @NonNull
  public final TextView mTvIndex;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vSelect;

  private LayoutCustomItemBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivImage,
      @NonNull View mRectView, @NonNull TextView mTvDuration, @NonNull TextView mTvIndex,
      @NonNull RelativeLayout rootView, @NonNull View vMask, @NonNull View vSelect) {
    this.rootView_ = rootView_;
    this.ivImage = ivImage;
    this.mRectView = mRectView;
    this.mTvDuration = mTvDuration;
    this.mTvIndex = mTvIndex;
    this.rootView = rootView;
    this.vMask = vMask;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomItemBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order, and the first null leaves id at that view's ID. For
    // example, a missing v_select reports R.id.v_select even though the earlier five were found.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mRectView;
      View mRectView = rootView.findViewById(id);
      if (mRectView == null) {
        break missingId;
      }

      id = R.id.mTvDuration;
      TextView mTvDuration = rootView.findViewById(id);
      if (mTvDuration == null) {
        break missingId;
      }

      id = R.id.mTvIndex;
      TextView mTvIndex = rootView.findViewById(id);
      if (mTvIndex == null) {
        break missingId;
      }

      // The local rootView_ here ends up in the public rootView field, while the constructor's
      // rootView_ parameter gets the cast of rootView. The names cross, but both are the same
      // view.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = rootView.findViewById(id);
      if (vSelect == null) {
        break missingId;
      }

      return new LayoutCustomItemBinding((RelativeLayout) rootView, ivImage, mRectView, mTvDuration,
          mTvIndex, rootView_, vMask, vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
