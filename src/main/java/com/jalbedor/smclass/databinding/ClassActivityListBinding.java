/*
 * Gives typed access to a title bar and a FrameLayout in the class_activity_list layout. The
 * inflate methods build the tree and pass it to bind, which finds both views by ID and returns a
 * new instance. If either view is missing, bind throws a NullPointerException that names it.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Has final fields with no setters, so binding another tree means calling bind again.
 */
public final class ClassActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar classListTitlebar;

  /**
   * This class only holds the FrameLayout and adds nothing to it.
   */
  @NonNull
  public final FrameLayout listFragment;

  private ClassActivityListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar classListTitlebar, @NonNull FrameLayout listFragment) {
    this.rootView = rootView;
    this.classListTitlebar = classListTitlebar;
    this.listFragment = listFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attaching done by hand so that bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.class_activity_list, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // The title bar is checked first, so if both views are missing, its ID is the one reported.
    missingId: {
      id = R.id.class_list_titlebar;
      TitleBar classListTitlebar = rootView.findViewById(id);
      if (classListTitlebar == null) {
        break missingId;
      }

      id = R.id.list_fragment;
      FrameLayout listFragment = rootView.findViewById(id);
      if (listFragment == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ClassActivityListBinding((LinearLayout) rootView, classListTitlebar, listFragment);
    }
    // getResourceName turns the integer ID into package:type/entry form, for example
    // com.jalbedor.smclass:id/list_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps both fields from ever being null in a returned instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
