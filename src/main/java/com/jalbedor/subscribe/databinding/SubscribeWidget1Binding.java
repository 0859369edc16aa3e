/*
 * Wraps the subscribe_widget_1 layout, exposing five TextViews and one LinearLayout under a
 * RelativeLayout root as typed fields. Both inflate overloads delegate to bind, which looks up
 * each child in a fixed order and builds the object only when all six are found. Otherwise it
 * reports the first missing id.
 */
package com.jalbedor.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.subscribe.R;

public final class SubscribeWidget1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView widgetDate;

  @NonNull
  public final TextView widgetDay;

  @NonNull
  public final TextView widgetDayUnit;

  @NonNull
  public final LinearLayout widgetSpace;

  @NonNull
  public final TextView widgetState;

  @NonNull
  public final TextView widgetTitle;

  /**
   * Private, so every instance comes from bind with all six children already found and non-null.
   */
  private SubscribeWidget1Binding(@NonNull RelativeLayout rootView, @NonNull TextView widgetDate,
      @NonNull TextView widgetDay, @NonNull TextView widgetDayUnit,
      @NonNull LinearLayout widgetSpace, @NonNull TextView widgetState,
      @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.widgetDate = widgetDate;
    this.widgetDay = widgetDay;
    this.widgetDayUnit = widgetDayUnit;
    this.widgetSpace = widgetSpace;
    this.widgetState = widgetState;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeWidget1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeWidget1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root itself when asked. With attachToParent
    // true, a null parent throws in addView.
    View root = inflater.inflate(R.layout.subscribe_widget_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeWidget1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips every later lookup and the constructor, so a layout missing both
    // widget_day and widget_title reports only widget_day.
    missingId: {
      id = R.id.widget_date;
      TextView widgetDate = (TextView) rootView.findViewById(id);
      if (widgetDate == null) {
        break missingId;
      }

      id = R.id.widget_day;
      TextView widgetDay = (TextView) rootView.findViewById(id);
      if (widgetDay == null) {
        break missingId;
      }

      id = R.id.widget_day_unit;
      TextView widgetDayUnit = (TextView) rootView.findViewById(id);
      if (widgetDayUnit == null) {
        break missingId;
      }

      id = R.id.widget_space;
      // findViewById returns a plain View, so a view with this id that is not a LinearLayout
      // throws ClassCastException rather than reaching the null check.
      LinearLayout widgetSpace = (LinearLayout) rootView.findViewById(id);
      if (widgetSpace == null) {
        break missingId;
      }

      id = R.id.widget_state;
      TextView widgetState = (TextView) rootView.findViewById(id);
      if (widgetState == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = (TextView) rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element is another type fails
      // here even when all children were found.
      return new SubscribeWidget1Binding((RelativeLayout) rootView, widgetDate, widgetDay,
          widgetDayUnit, widgetSpace, widgetState, widgetTitle);
    }
    // The id still holds the lookup that failed, and its resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
