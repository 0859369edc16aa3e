/*
 * Binds the study_item_header_statistical layout, a RelativeLayout root that must contain an
 * AAChartView with id statistical_header_chart. The inflate overloads inflate the layout and
 * optionally attach it, then delegate to bind. bind returns a binding only when the chart is
 * found, and otherwise throws a NullPointerException naming the id.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.jalbedor.studytime.R;

public final class StudyItemHeaderStatisticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AAChartView from the aachartcreator library, found by id under the root.
   */
  @NonNull
  public final AAChartView statisticalHeaderChart;

  private StudyItemHeaderStatisticalBinding(@NonNull RelativeLayout rootView,
      @NonNull AAChartView statisticalHeaderChart) {
    this.rootView = rootView;
    this.statisticalHeaderChart = statisticalHeaderChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemHeaderStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemHeaderStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the layout root that bind expects.
    // addView then attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.study_item_header_statistical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemHeaderStatisticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.statistical_header_chart;
      // The assignment casts the found view, so a view with this id that is not an AAChartView
      // throws ClassCastException.
      AAChartView statisticalHeaderChart = rootView.findViewById(id);
      if (statisticalHeaderChart == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the chart
      // lookup has succeeded.
      return new StudyItemHeaderStatisticalBinding((RelativeLayout) rootView,
          statisticalHeaderChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
