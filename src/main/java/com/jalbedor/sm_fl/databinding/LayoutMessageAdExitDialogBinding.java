/*
 * Binds the layout_message_ad_exit_dialog layout, exposing its root LinearLayout through both
 * getRoot and llRoot. It also exposes the TextViews bt_left and bt_right, the FrameLayout
 * container and the ImageViews iv_hand and iv_head. bind looks up those five children in order and
 * throws with the first missing ID. llRoot is taken straight from the root, so it cannot be
 * missing.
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

public final class LayoutMessageAdExitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llRoot;

  private LayoutMessageAdExitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btLeft, @NonNull TextView btRight, @NonNull FrameLayout container,
      @NonNull ImageView ivHand, @NonNull ImageView ivHead, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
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
  public static LayoutMessageAdExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageAdExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout parameters,
    // while the addView below decides the attachment.
    View root = inflater.inflate(R.layout.layout_message_ad_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageAdExitDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup overwrites id first, which lets the shared exception path after the block name
    // the missing view.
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

      // llRoot needs no lookup because it is the root itself. The two fields share one
      // LinearLayout, and a root of another class fails with ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new LayoutMessageAdExitDialogBinding((LinearLayout) rootView, btLeft, btRight,
          container, ivHand, ivHead, llRoot);
    }
    // This runs only after a break. getResourceName resolves the stored id, for example iv_hand
    // when the other four views exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
