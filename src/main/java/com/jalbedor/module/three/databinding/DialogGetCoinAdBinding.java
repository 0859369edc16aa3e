/*
 * Binds the dialog_get_coin_ad layout to five final view fields under a LinearLayout root. inflate
 * builds the tree, optionally adds it to a parent, then delegates to bind. bind resolves
 * close_dialog_img, container, content, iv_head and tv_get in that order and throws
 * NullPointerException naming the first one that is absent. Each bind call constructs a new
 * binding over the given tree.
 */
package com.jalbedor.module.three.databinding;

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

import com.jalbedor.module.three.R;

public final class DialogGetCoinAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDialogImg;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvGet;

  private DialogGetCoinAdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeDialogImg, @NonNull FrameLayout container,
      @NonNull TextView content, @NonNull ImageView ivHead, @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.closeDialogImg = closeDialogImg;
    this.container = container;
    this.content = content;
    this.ivHead = ivHead;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetCoinAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetCoinAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams here. Attaching happens below,
    // so bind receives the LinearLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_get_coin_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetCoinAdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close_dialog_img;
      ImageView closeDialogImg = rootView.findViewById(id);
      if (closeDialogImg == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      return new DialogGetCoinAdBinding((LinearLayout) rootView, closeDialogImg, container, content,
          ivHead, tvGet);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tv_get,
    // for example, is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
