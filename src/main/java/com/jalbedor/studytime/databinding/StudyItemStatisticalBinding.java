/*
 * Binds the study_item_statistical layout: a LinearLayout root with two TextViews and a
 * HorizontalProgressView from the xui widget library. The inflate overloads inflate the layout and
 * delegate to bind. bind is the only path to the private constructor, so each instance holds all
 * three children. bind looks up name, progress view and value in that order, and the first missing
 * one is named in a NullPointerException.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

public final class StudyItemStatisticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statisticalItemName;

  /**
   * A HorizontalProgressView from the com.xuexiang.xui library, not an Android ProgressBar.
   */
  @NonNull
  public final HorizontalProgressView statisticalItemPro;

  @NonNull
  public final TextView statisticalItemValue;

  private StudyItemStatisticalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statisticalItemName, @NonNull HorizontalProgressView statisticalItemPro,
      @NonNull TextView statisticalItemValue) {
    this.rootView = rootView;
    this.statisticalItemName = statisticalItemName;
    this.statisticalItemPro = statisticalItemPro;
    this.statisticalItemValue = statisticalItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.study_item_statistical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemStatisticalBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress to the throw below.
    int id;
    missingId: {
      id = R.id.statistical_item_name;
      TextView statisticalItemName = rootView.findViewById(id);
      if (statisticalItemName == null) {
        break missingId;
      }

      id = R.id.statistical_item_pro;
      // The assignment casts the result, so a view with id statistical_item_pro of another class
      // throws ClassCastException rather than breaking out.
      HorizontalProgressView statisticalItemPro = rootView.findViewById(id);
      if (statisticalItemPro == null) {
        break missingId;
      }

      // For example, if statistical_item_value is missing, the first two lookups pass, id is
      // R.id.statistical_item_value, and the thrown message ends with that id's resource name.
      id = R.id.statistical_item_value;
      TextView statisticalItemValue = rootView.findViewById(id);
      if (statisticalItemValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new StudyItemStatisticalBinding((LinearLayout) rootView, statisticalItemName,
          statisticalItemPro, statisticalItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
