/*
 * Binds the layout_web layout, exposing its root LinearLayout (also as llRoot) with the TextViews
 * bt_left and bt_right, the ImageViews close, iv_hand and iv_head, and the FrameLayout container.
 * Apart from the extra close view it has the same shape as the exit-dialog holder. bind checks six
 * children in order, throws on the first missing one, and makes llRoot the same object as the
 * root.
 */
package com.jalbedor.sm_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.sm_fl.R;

public final class LayoutWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llRoot;

  private LayoutWebBinding(@NonNull LinearLayout rootView, @NonNull TextView btLeft,
      @NonNull TextView btRight, @NonNull ImageView close, @NonNull FrameLayout container,
      @NonNull ImageView ivHand, @NonNull ImageView ivHead, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.close = close;
    this.container = container;
    this.ivHand = ivHand;
    this.ivHead = ivHead;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout parameters during inflation. If attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_left;
      TextView btLeft = rootView.findViewById(id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      TextView btRight = rootView.findViewById(id);
      if (btRight == null) {
        break missingId;
      }

      // close is checked third, between bt_right and container, and this order decides which ID is
      // reported when several are absent.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = rootView.findViewById(id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // llRoot needs no lookup because it is the root. Casting it requires the layout's top
      // element to be a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new LayoutWebBinding((LinearLayout) rootView, btLeft, btRight, close, container, ivHand,
          ivHead, llRoot);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
