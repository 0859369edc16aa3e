/*
 * Binds the class_widget_time_b layout, whose FrameLayout root must contain a TextView with ID
 * widget_week. inflate builds the view and hands it to bind, which finds that child and keeps it
 * in a final field beside the root. A missing child ends in a NullPointerException that names the
 * ID.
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

public final class ClassWidgetTimeBBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView widgetWeek;

  private ClassWidgetTimeBBinding(@NonNull FrameLayout rootView, @NonNull TextView widgetWeek) {
    this.rootView = rootView;
    this.widgetWeek = widgetWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassWidgetTimeBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassWidgetTimeBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.class_widget_time_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassWidgetTimeBBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.widget_week;
      // findViewById searches the root and all its descendants, so widget_week may sit at any
      // depth.
      TextView widgetWeek = rootView.findViewById(id);
      if (widgetWeek == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a non-FrameLayout root throws
      // ClassCastException only when widget_week exists.
      return new ClassWidgetTimeBBinding((FrameLayout) rootView, widgetWeek);
    }
    // id still holds widget_week, the ID that failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
