/*
 * Gives typed access to the views of the class_adapter_week_select layout: its RelativeLayout
 * root, a plain View and a TextView. Both inflate methods end in bind, and a view that was
 * inflated elsewhere can also be passed to bind directly. bind finds each child once and stores it
 * in a public field, so callers do not search the view tree again.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassAdapterWeekSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so a layout whose root is another
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View classWeekSelectBg;

  @NonNull
  public final TextView classWeekSelectCont;

  private ClassAdapterWeekSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull View classWeekSelectBg, @NonNull TextView classWeekSelectCont) {
    this.rootView = rootView;
    this.classWeekSelectBg = classWeekSelectBg;
    this.classWeekSelectCont = classWeekSelectCont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdapterWeekSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot set to false, so the parent only supplies
   * layout parameters for the root. When attachToParent is true, the root is added with addView
   * before bind runs.
   */
  @NonNull
  public static ClassAdapterWeekSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_adapter_week_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapterWeekSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.class_week_select_bg;
      View classWeekSelectBg = rootView.findViewById(id);
      if (classWeekSelectBg == null) {
        break missingId;
      }

      id = R.id.class_week_select_cont;
      TextView classWeekSelectCont = rootView.findViewById(id);
      if (classWeekSelectCont == null) {
        break missingId;
      }

      return new ClassAdapterWeekSelectBinding((RelativeLayout) rootView, classWeekSelectBg,
          classWeekSelectCont);
    }
    // getResourceName returns the full resource name, such as package:id/class_week_select_cont,
    // so the error names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
