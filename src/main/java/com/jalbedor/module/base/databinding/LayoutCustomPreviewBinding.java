/*
 * Holds typed references to the layout_custom_preview layout: its RelativeLayout root, a back
 * ImageView, a RecyclerView, an inner RelativeLayout mTitleBar and two TextViews. Callers either
 * inflate the layout or wrap an existing view. Both paths go through bind, which finds the five
 * children in order and refuses to build a holder with any of them missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.R;

public final class LayoutCustomPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mBackImg;

  @NonNull
  public final RecyclerView mPreviewRecyclerView;

  @NonNull
  public final RelativeLayout mTitleBar;

  @NonNull
  public final TextView mTvIndex;

  @NonNull
  public final TextView mTvNext;

  private LayoutCustomPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mBackImg, @NonNull RecyclerView mPreviewRecyclerView,
      @NonNull RelativeLayout mTitleBar, @NonNull TextView mTvIndex, @NonNull TextView mTvNext) {
    this.rootView = rootView;
    this.mBackImg = mBackImg;
    this.mPreviewRecyclerView = mPreviewRecyclerView;
    this.mTitleBar = mTitleBar;
    this.mTvIndex = mTvIndex;
    this.mTvNext = mTvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater only uses parent for layout parameters.
    // Adding to parent happens next and only on request, and fails if parent is null.
    View root = inflater.inflate(R.layout.layout_custom_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first absent child. With
    // mTvIndex missing, the message reports R.id.mTvIndex and mTvNext is never looked up.
    missingId: {
      id = R.id.mBackImg;
      ImageView mBackImg = rootView.findViewById(id);
      if (mBackImg == null) {
        break missingId;
      }

      id = R.id.mPreviewRecyclerView;
      RecyclerView mPreviewRecyclerView = rootView.findViewById(id);
      if (mPreviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      // The variable is typed as RelativeLayout, so the view with this ID must be one. A different
      // widget type here would make the assignment throw ClassCastException.
      RelativeLayout mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvIndex;
      TextView mTvIndex = rootView.findViewById(id);
      if (mTvIndex == null) {
        break missingId;
      }

      id = R.id.mTvNext;
      TextView mTvNext = rootView.findViewById(id);
      if (mTvNext == null) {
        break missingId;
      }

      return new LayoutCustomPreviewBinding((RelativeLayout) rootView, mBackImg,
          mPreviewRecyclerView, mTitleBar, mTvIndex, mTvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
