/*
 * Binds the three_item_image layout: a FrameLayout root holding an AppCompatCheckBox and an
 * ImageView. inflate builds the tree and calls bind. bind checks the check box before the icon, so
 * when both are absent the exception names item_image_check. The instance is built only after both
 * are found.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreeItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as AppCompatCheckBox, so the view under this id must be that class or a subclass, or
   * the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox itemImageCheck;

  @NonNull
  public final ImageView itemImageIcon;

  private ThreeItemImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox itemImageCheck, @NonNull ImageView itemImageIcon) {
    this.rootView = rootView;
    this.itemImageCheck = itemImageCheck;
    this.itemImageIcon = itemImageIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the returned view is the FrameLayout root that bind will cast.
    View root = inflater.inflate(R.layout.three_item_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeItemImageBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Leaving this block by break always leads to the throw; only the return exits it normally.
    missingId: {
      id = R.id.item_image_check;
      AppCompatCheckBox itemImageCheck = rootView.findViewById(id);
      if (itemImageCheck == null) {
        break missingId;
      }

      id = R.id.item_image_icon;
      ImageView itemImageIcon = rootView.findViewById(id);
      if (itemImageIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here.
      return new ThreeItemImageBinding((FrameLayout) rootView, itemImageCheck, itemImageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
