/*
 * Binds the class_widget_time layout, whose root is a single TextView. bind casts that root twice,
 * so getRoot and widgetWeek return the same object. There is no child lookup and so no
 * missing-view error, only the null check.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassWidgetTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView widgetWeek;

  private ClassWidgetTimeBinding(@NonNull TextView rootView, @NonNull TextView widgetWeek) {
    this.rootView = rootView;
    this.widgetWeek = widgetWeek;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassWidgetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassWidgetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.class_widget_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassWidgetTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // widgetWeek is the root itself, so text set through it shows directly in the view returned by
    // getRoot; a root that is not a TextView throws ClassCastException here.
    TextView widgetWeek = (TextView) rootView;

    return new ClassWidgetTimeBinding((TextView) rootView, widgetWeek);
  }
}
