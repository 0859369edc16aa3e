/*
 * Holds the class_activity_widget_bg layout: a LinearLayout root with a TitleBar and a
 * RecyclerView in final fields. inflate creates the tree and forwards the root to bind, which
 * finds both children by id and throws when either is absent. A returned binding therefore always
 * has both children set.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ClassActivityWidgetBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar widgetBgTitle;

  @NonNull
  public final RecyclerView widgetList;

  private ClassActivityWidgetBgBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar widgetBgTitle, @NonNull RecyclerView widgetList) {
    this.rootView = rootView;
    this.widgetBgTitle = widgetBgTitle;
    this.widgetList = widgetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityWidgetBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityWidgetBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root, which the LinearLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.class_activity_widget_bg, parent, false);
    // parent cannot be null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityWidgetBgBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.widget_bg_title;
      TitleBar widgetBgTitle = rootView.findViewById(id);
      if (widgetBgTitle == null) {
        break missingId;
      }

      id = R.id.widget_list;
      RecyclerView widgetList = rootView.findViewById(id);
      if (widgetList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ClassActivityWidgetBgBinding((LinearLayout) rootView, widgetBgTitle, widgetList);
    }
    // Example: a tree with widget_bg_title but no widget_list fails at the second lookup, and the
    // message ends in id/widget_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
