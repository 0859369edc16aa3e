/*
 * Binds the class_activity_widget_create layout, a RelativeLayout root with one androidx CardView,
 * so callers reach both through typed final fields. inflate builds the tree and bind checks the
 * one id before constructing.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassActivityWidgetCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the androidx CardView, found by id create_desktop.
   */
  @NonNull
  public final CardView createDesktop;

  private ClassActivityWidgetCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView createDesktop) {
    this.rootView = rootView;
    this.createDesktop = createDesktop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityWidgetCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityWidgetCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching is done just below when asked.
    View root = inflater.inflate(R.layout.class_activity_widget_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityWidgetCreateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.create_desktop;
      CardView createDesktop = rootView.findViewById(id);
      if (createDesktop == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, else ClassCastException.
      return new ClassActivityWidgetCreateBinding((RelativeLayout) rootView, createDesktop);
    }
    // Only create_desktop can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
