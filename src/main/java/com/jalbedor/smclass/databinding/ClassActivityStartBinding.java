/*
 * Binds the class_activity_start layout, whose ConstraintLayout root is exposed both through
 * getRoot and as startBg, alongside a module CardView and a TextView. inflate builds the tree and
 * hands its root to bind; bind casts the root first, then finds the two children by id and throws
 * on the first absent one. Because startBg is the root, the two references always point at the
 * same object.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.colorcardview.CardView;
import com.jalbedor.smclass.R;

public final class ClassActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout startBg;

  /**
   * This is the CardView from com.jalbedor.module.base.colorcardview, not the androidx one.
   */
  @NonNull
  public final CardView startBtn;

  @NonNull
  public final TextView startSkip;

  private ClassActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout startBg, @NonNull CardView startBtn, @NonNull TextView startSkip) {
    this.rootView = rootView;
    this.startBg = startBg;
    this.startBtn = startBtn;
    this.startSkip = startSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind treats as startBg.
    View root = inflater.inflate(R.layout.class_activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityStartBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the view that is missing.
    int id;
    missingId: {
      // Unlike the other lookups this cast comes first, so a root that is not a ConstraintLayout
      // throws ClassCastException before any missing id is reported.
      ConstraintLayout startBg = (ConstraintLayout) rootView;

      id = R.id.start_btn;
      CardView startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.start_skip;
      TextView startSkip = rootView.findViewById(id);
      if (startSkip == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and startBg both hold it.
      return new ClassActivityStartBinding((ConstraintLayout) rootView, startBg, startBtn,
          startSkip);
    }
    // If start_btn is absent, start_skip is never looked up and the message ends with
    // id/start_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
