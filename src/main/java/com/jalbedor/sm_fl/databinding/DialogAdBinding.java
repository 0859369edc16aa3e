/*
 * Binds the dialog_ad layout, exposing the root LinearLayout and six children: the TextViews
 * bt_left and bt_right, the FrameLayout container, the TextView content, the ImageView iv_head and
 * the LinearLayout ll_type_1. inflate inflates and optionally attaches the layout before calling
 * bind. bind resolves the six children one after another and builds the holder only when all are
 * present; otherwise it throws with the name of the first one missing.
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

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llType1;

  private DialogAdBinding(@NonNull LinearLayout rootView, @NonNull TextView btLeft,
      @NonNull TextView btRight, @NonNull FrameLayout container, @NonNull TextView content,
      @NonNull ImageView ivHead, @NonNull LinearLayout llType1) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.container = container;
    this.content = content;
    this.ivHead = ivHead;
    this.llType1 = llType1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must come with a non-null parent, because the addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Any null lookup breaks out with id set to that
    // view, skipping the remaining lookups and the constructor.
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

      // ll_type_1 is looked up last, so it is reported only when all five earlier views were
      // found.
      id = R.id.ll_type_1;
      LinearLayout llType1 = rootView.findViewById(id);
      if (llType1 == null) {
        break missingId;
      }

      // Reaching this point means every required child is non-null.
      return new DialogAdBinding((LinearLayout) rootView, btLeft, btRight, container, content,
          ivHead, llType1);
    }
    // This converts the numeric ID to its resource name, for example package:id/bt_right, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
