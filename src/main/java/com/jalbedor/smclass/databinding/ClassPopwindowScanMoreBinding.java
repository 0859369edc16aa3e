/*
 * Binds the views of the class_popwindow_scan_more layout, whose root is a ConstraintLayout, to
 * typed fields. The inflate overloads build the tree and pass it to bind. bind resolves five
 * children by id in order and throws on the first one missing. scanMoreSpace is not looked up; it
 * is taken as the root itself.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassPopwindowScanMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout scanMoreFx;

  @NonNull
  public final LinearLayout scanMorePz;

  /**
   * Refers to the same object as rootView, so changes made through either field act on the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout scanMoreSpace;

  @NonNull
  public final LinearLayout scanMoreSys;

  @NonNull
  public final LinearLayout scanMoreWj;

  private ClassPopwindowScanMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout scanMoreFx,
      @NonNull LinearLayout scanMorePz, @NonNull ConstraintLayout scanMoreSpace,
      @NonNull LinearLayout scanMoreSys, @NonNull LinearLayout scanMoreWj) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.scanMoreFx = scanMoreFx;
    this.scanMorePz = scanMorePz;
    this.scanMoreSpace = scanMoreSpace;
    this.scanMoreSys = scanMoreSys;
    this.scanMoreWj = scanMoreWj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassPopwindowScanMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassPopwindowScanMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when a parent is given. The parent only supplies layout
    // params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.class_popwindow_scan_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassPopwindowScanMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks cl_top, scan_more_fx, scan_more_pz, scan_more_sys and scan_more_wj in that order; the
    // first null ends the block and its id is reported.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.scan_more_fx;
      LinearLayout scanMoreFx = rootView.findViewById(id);
      if (scanMoreFx == null) {
        break missingId;
      }

      id = R.id.scan_more_pz;
      LinearLayout scanMorePz = rootView.findViewById(id);
      if (scanMorePz == null) {
        break missingId;
      }

      // No null check is needed, because the root is cast rather than searched. This step fails
      // only with ClassCastException, when rootView is not a ConstraintLayout.
      ConstraintLayout scanMoreSpace = (ConstraintLayout) rootView;

      id = R.id.scan_more_sys;
      LinearLayout scanMoreSys = rootView.findViewById(id);
      if (scanMoreSys == null) {
        break missingId;
      }

      id = R.id.scan_more_wj;
      LinearLayout scanMoreWj = rootView.findViewById(id);
      if (scanMoreWj == null) {
        break missingId;
      }

      return new ClassPopwindowScanMoreBinding((ConstraintLayout) rootView, clTop, scanMoreFx,
          scanMorePz, scanMoreSpace, scanMoreSys, scanMoreWj);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
