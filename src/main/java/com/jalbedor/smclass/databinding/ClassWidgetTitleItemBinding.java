/*
 * Binds the class_widget_title_item layout: a FrameLayout root holding an ImageView, view_height,
 * and three TextViews for start time, end time and index. bind looks up each child in a fixed
 * order and stops at the first one missing, throwing with its resource name; otherwise it builds
 * the binding from every view. The root is stored twice, as the private rootLayout that getRoot
 * returns and as the public rootView field.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassWidgetTitleItemBinding implements ViewBinding {
  /**
   * The same object as rootView; getRoot returns this one.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * The root FrameLayout again, exposed as a field; bind fills it from rootView_.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView viewHeight;

  @NonNull
  public final TextView widgetTitleEndTime;

  @NonNull
  public final TextView widgetTitleIndex;

  @NonNull
  public final TextView widgetTitleStartTime;

  private ClassWidgetTitleItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout rootView, @NonNull ImageView viewHeight,
      @NonNull TextView widgetTitleEndTime, @NonNull TextView widgetTitleIndex,
      @NonNull TextView widgetTitleStartTime) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.viewHeight = viewHeight;
    this.widgetTitleEndTime = widgetTitleEndTime;
    this.widgetTitleIndex = widgetTitleIndex;
    this.widgetTitleStartTime = widgetTitleStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ClassWidgetTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassWidgetTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.class_widget_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassWidgetTitleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when all four children exist.
      FrameLayout rootView_ = (FrameLayout) rootView;

      // Lookups run in the order view_height, end time, index, start time; if several are missing,
      // only the first in that order is reported.
      id = R.id.view_height;
      // findViewById is generic, so a view with this ID that is not an ImageView throws
      // ClassCastException instead of taking the missing-view path.
      ImageView viewHeight = rootView.findViewById(id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.widget_title_endTime;
      TextView widgetTitleEndTime = rootView.findViewById(id);
      if (widgetTitleEndTime == null) {
        break missingId;
      }

      id = R.id.widget_title_index;
      TextView widgetTitleIndex = rootView.findViewById(id);
      if (widgetTitleIndex == null) {
        break missingId;
      }

      id = R.id.widget_title_startTime;
      TextView widgetTitleStartTime = rootView.findViewById(id);
      if (widgetTitleStartTime == null) {
        break missingId;
      }

      // Both root arguments are the same view, cast once here and once into rootView_.
      return new ClassWidgetTitleItemBinding((FrameLayout) rootView, rootView_, viewHeight,
          widgetTitleEndTime, widgetTitleIndex, widgetTitleStartTime);
    }
    // getResourceName turns the numeric ID into its resource name, e.g.
    // com.jalbedor.smclass:id/view_height.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
