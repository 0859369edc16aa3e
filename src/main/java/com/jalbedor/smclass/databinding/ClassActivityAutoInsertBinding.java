/*
 * Gives typed access to the five views of the class_activity_auto_insert layout, whose root is a
 * LinearLayout. Both inflate methods create the tree and end in bind, which finds each view by ID
 * and passes them to the private constructor. If a view is absent, no instance is created, and a
 * NullPointerException reports the first ID that failed.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

/**
 * The fields are final and set once, so the binding stays tied to the tree it was built from.
 */
public final class ClassActivityAutoInsertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a CardView, while the other three text fields are TextViews. A view with this ID
   * of a different type fails with a ClassCastException instead.
   */
  @NonNull
  public final CardView autoInsertCamera;

  @NonNull
  public final ImageView autoInsertImg;

  @NonNull
  public final TextView autoInsertInput;

  @NonNull
  public final TextView autoInsertScan;

  @NonNull
  public final TextView autoInsertXsl;

  private ClassActivityAutoInsertBinding(@NonNull LinearLayout rootView,
      @NonNull CardView autoInsertCamera, @NonNull ImageView autoInsertImg,
      @NonNull TextView autoInsertInput, @NonNull TextView autoInsertScan,
      @NonNull TextView autoInsertXsl) {
    this.rootView = rootView;
    this.autoInsertCamera = autoInsertCamera;
    this.autoInsertImg = autoInsertImg;
    this.autoInsertInput = autoInsertInput;
    this.autoInsertScan = autoInsertScan;
    this.autoInsertXsl = autoInsertXsl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityAutoInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityAutoInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching stays false so that bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.class_activity_auto_insert, parent, false);
    // Uses parent directly, so asking to attach without a parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityAutoInsertBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // The lookups follow a fixed order, and the first failure stops the rest. For example, if
    // auto_insert_scan is missing, three lookups have passed and id holds R.id.auto_insert_scan.
    missingId: {
      id = R.id.auto_insert_camera;
      CardView autoInsertCamera = rootView.findViewById(id);
      if (autoInsertCamera == null) {
        break missingId;
      }

      id = R.id.auto_insert_img;
      ImageView autoInsertImg = rootView.findViewById(id);
      if (autoInsertImg == null) {
        break missingId;
      }

      id = R.id.auto_insert_input;
      TextView autoInsertInput = rootView.findViewById(id);
      if (autoInsertInput == null) {
        break missingId;
      }

      id = R.id.auto_insert_scan;
      TextView autoInsertScan = rootView.findViewById(id);
      if (autoInsertScan == null) {
        break missingId;
      }

      id = R.id.auto_insert_xsl;
      TextView autoInsertXsl = rootView.findViewById(id);
      if (autoInsertXsl == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ClassActivityAutoInsertBinding((LinearLayout) rootView, autoInsertCamera,
          autoInsertImg, autoInsertInput, autoInsertScan, autoInsertXsl);
    }
    // The resource name, e.g. com.jalbedor.smclass:id/auto_insert_scan, makes the message show which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws when binding, so a missing view is caught before any caller can use a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
