/*
 * Wraps the three_activity_picture_select layout, a RecyclerView and a TitleBar under a
 * LinearLayout root, in final fields. inflate produces the tree and bind finds picture_list then
 * picture_titlebar. bind builds the binding only when both exist and otherwise throws with the
 * missing one's resource name.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ThreeActivityPictureSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final TitleBar pictureTitlebar;

  private ThreeActivityPictureSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pictureList, @NonNull TitleBar pictureTitlebar) {
    this.rootView = rootView;
    this.pictureList = pictureList;
    this.pictureTitlebar = pictureTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivityPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivityPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for it while still returning the root. A
    // null parent with attachToParent true throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.three_activity_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivityPictureSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.picture_list;
      RecyclerView pictureList = rootView.findViewById(id);
      if (pictureList == null) {
        break missingId;
      }

      id = R.id.picture_titlebar;
      TitleBar pictureTitlebar = rootView.findViewById(id);
      if (pictureTitlebar == null) {
        break missingId;
      }

      // The cast runs after both lookups pass, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new ThreeActivityPictureSelectBinding((LinearLayout) rootView, pictureList,
          pictureTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
