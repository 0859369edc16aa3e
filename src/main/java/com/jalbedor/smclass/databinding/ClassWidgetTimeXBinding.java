/*
 * Binds the class_widget_time_x layout, a FrameLayout root that must contain a TextView with ID
 * widget_week. inflate builds the view and passes it to bind, which finds the child and keeps it
 * in a final field with the root. A missing child gives a NullPointerException carrying the
 * resource name.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassWidgetTimeXBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView widgetWeek;

  private ClassWidgetTimeXBinding(@NonNull FrameLayout rootView, @NonNull TextView widgetWeek) {
    this.rootView = rootView;
    this.widgetWeek = widgetWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassWidgetTimeXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassWidgetTimeXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a non-null parent affects only layout params unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.class_widget_time_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassWidgetTimeXBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.widget_week;
      // findViewById searches the whole tree under the root; if the ID appears twice, the first
      // match in traversal order is kept.
      TextView widgetWeek = rootView.findViewById(id);
      if (widgetWeek == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after widget_week is found, so a wrong root type
      // surfaces as ClassCastException only in that case.
      return new ClassWidgetTimeXBinding((FrameLayout) rootView, widgetWeek);
    }
    // id holds the ID whose lookup failed, here always widget_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
