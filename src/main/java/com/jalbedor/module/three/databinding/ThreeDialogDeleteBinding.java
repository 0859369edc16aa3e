/*
 * Binds the three_dialog_delete layout to typed fields: two buttons, a dividing view, and text
 * views for a title and a message, under a LinearLayout root. inflate builds the tree and bind
 * looks up the five children by id in a fixed order. A binding exists only when every child was
 * found. The first missing id is reported through a NullPointerException.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreeDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLeft;

  /**
   * Typed as plain View, so any widget carrying the id bt_line satisfies the lookup.
   */
  @NonNull
  public final View btLine;

  @NonNull
  public final Button btRight;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogTitle;

  private ThreeDialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull Button btLeft,
      @NonNull View btLine, @NonNull Button btRight, @NonNull TextView dialogMsg,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btLine = btLine;
    this.btRight = btRight;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters, but the root is attached only by the
    // addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.three_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDialogDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so which id is reported depends on it. For example, with
    // dialog_msg and dialog_title both missing, the message names dialog_msg.
    missingId: {
      id = R.id.bt_left;
      // A view with this id that is not a Button throws a ClassCastException here instead of
      // reaching the null check.
      Button btLeft = rootView.findViewById(id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_line;
      View btLine = rootView.findViewById(id);
      if (btLine == null) {
        break missingId;
      }

      id = R.id.bt_right;
      Button btRight = rootView.findViewById(id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = rootView.findViewById(id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // bind takes any View, but this cast requires a LinearLayout root.
      return new ThreeDialogDeleteBinding((LinearLayout) rootView, btLeft, btLine, btRight,
          dialogMsg, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
