/*
 * Gives typed access to the class_dialog_delete layout: a ConstraintLayout root holding a
 * CardView, two TextViews, an ImageView and a Space. An instance exists only after bind has found
 * all five children. Either inflate method can produce one, or bind can be called on a root that
 * is already inflated, and the fields are then read directly.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassDialogDeleteBinding implements ViewBinding {
  /**
   * getRoot exposes this root; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView dialogDelClean;

  @NonNull
  public final TextView dialogDelSub;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Space space3;

  private ClassDialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull TextView dialogDelClean, @NonNull TextView dialogDelSub,
      @NonNull ImageView imageView3, @NonNull Space space3) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.dialogDelClean = dialogDelClean;
    this.dialogDelSub = dialogDelSub;
    this.imageView3 = imageView3;
    this.space3 = space3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters here, because attaching happens through
   * addView when attachToParent is true. A bound object is returned in both cases.
   */
  @NonNull
  public static ClassDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassDialogDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if dialog_del_sub
      // and space3 are both absent, id still holds dialog_del_sub when the block exits, so only
      // that name is reported.
      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.dialog_del_clean;
      TextView dialogDelClean = rootView.findViewById(id);
      if (dialogDelClean == null) {
        break missingId;
      }

      id = R.id.dialog_del_sub;
      TextView dialogDelSub = rootView.findViewById(id);
      if (dialogDelSub == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      // Each child was found under the root, so the new object holds views from a single inflated
      // tree.
      return new ClassDialogDeleteBinding((ConstraintLayout) rootView, cardView2, dialogDelClean,
          dialogDelSub, imageView3, space3);
    }
    // This is reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
