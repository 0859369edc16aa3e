/*
 * Wraps the base_xui_dialog_loading layout, whose LinearLayout root carries an ImageView and a
 * TextView. The root is exposed twice, through getRoot and through the public dialogView field,
 * and both refer to the same object. bind looks up the two children in order and builds the holder
 * only if both exist.
 */
package com.jalbedor.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.R;

public final class BaseXuiDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arcLoadingView;

  /**
   * bind sets this from the root cast itself, not from a lookup, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final TextView tvTipMessage;

  private BaseXuiDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arcLoadingView, @NonNull LinearLayout dialogView,
      @NonNull TextView tvTipMessage) {
    this.rootView = rootView;
    this.arcLoadingView = arcLoadingView;
    this.dialogView = dialogView;
    this.tvTipMessage = tvTipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseXuiDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseXuiDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens below only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.base_xui_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseXuiDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arc_loading_view;
      ImageView arcLoadingView = rootView.findViewById(id);
      if (arcLoadingView == null) {
        break missingId;
      }

      // No lookup is needed for this field, so it cannot fail and id is left unchanged. A later
      // missing view still reports its own ID.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.tv_tip_message;
      TextView tvTipMessage = rootView.findViewById(id);
      if (tvTipMessage == null) {
        break missingId;
      }

      return new BaseXuiDialogLoadingBinding((LinearLayout) rootView, arcLoadingView, dialogView,
          tvTipMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
