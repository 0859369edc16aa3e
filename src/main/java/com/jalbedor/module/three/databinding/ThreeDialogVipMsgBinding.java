/*
 * Binds the three_dialog_vip_msg layout: an OK button, a message text and the LinearLayout root,
 * which also serves as llRoot. inflate builds the tree and defers to bind. bind looks up bt_ok and
 * message by id and throws, naming the first one absent, before it builds the instance.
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

public final class ThreeDialogVipMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btOk;

  /**
   * Holds the same object as rootView, so llRoot and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView message;

  private ThreeDialogVipMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView btOk,
      @NonNull LinearLayout llRoot, @NonNull TextView message) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.llRoot = llRoot;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDialogVipMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDialogVipMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, happens on the next
    // line.
    View root = inflater.inflate(R.layout.three_dialog_vip_msg, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDialogVipMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.bt_ok;
      TextView btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      // Not looked up by id, because the root itself fills this slot. The cast runs before message
      // is checked, so a root that is not a LinearLayout fails with a ClassCastException even when
      // message is also missing.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // This second cast cannot fail, because the same cast above has already succeeded.
      return new ThreeDialogVipMsgBinding((LinearLayout) rootView, btOk, llRoot, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only from one of the two breaks, so id is bt_ok or message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
