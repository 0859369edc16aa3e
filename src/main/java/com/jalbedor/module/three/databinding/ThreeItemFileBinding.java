/*
 * Binds the three_item_file layout, a RelativeLayout root with one required TextView,
 * three_item_name. inflate builds the tree and hands it to bind. bind makes a single lookup and
 * throws at once, naming the id, if that lookup comes back null.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreeItemFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView threeItemName;

  private ThreeItemFileBinding(@NonNull RelativeLayout rootView, @NonNull TextView threeItemName) {
    this.rootView = rootView;
    this.threeItemName = threeItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and attaches it to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so the returned view is this layout's RelativeLayout root,
    // not the parent.
    View root = inflater.inflate(R.layout.three_item_file, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeItemFileBinding bind(@NonNull View rootView) {
    int id = R.id.three_item_name;
    // A view under this id that is not a TextView makes the assignment throw a ClassCastException.
    TextView threeItemName = rootView.findViewById(id);
    if (threeItemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with a ClassCastException for a root that is not a RelativeLayout.
    return new ThreeItemFileBinding((RelativeLayout) rootView, threeItemName);
  }
}
