/*
 * Binds the class_dialog_time_slot layout: a LinearLayout root holding four WheelView widgets from
 * the xuexiang XUI picker package. bind looks up each wheel once by id and exposes them as fields,
 * with startHour and startMine beside endHour and endMine. Either inflate method or a direct bind
 * call produces the object.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class ClassDialogTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the XUI WheelView type, so a view of any other class under end_hour throws
   * ClassCastException in bind.
   */
  @NonNull
  public final WheelView endHour;

  @NonNull
  public final WheelView endMine;

  @NonNull
  public final WheelView startHour;

  @NonNull
  public final WheelView startMine;

  private ClassDialogTimeSlotBinding(@NonNull LinearLayout rootView, @NonNull WheelView endHour,
      @NonNull WheelView endMine, @NonNull WheelView startHour, @NonNull WheelView startMine) {
    this.rootView = rootView;
    this.endHour = endHour;
    this.endMine = endMine;
    this.startHour = startHour;
    this.startMine = startMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassDialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout parameters during inflation. It is added to when attachToParent
   * is true.
   */
  @NonNull
  public static ClassDialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_dialog_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassDialogTimeSlotBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The order follows the id names, with both end wheels before both start wheels. If end_mine
      // and start_hour are both absent, the error names end_mine.
      id = R.id.end_hour;
      WheelView endHour = rootView.findViewById(id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.end_mine;
      WheelView endMine = rootView.findViewById(id);
      if (endMine == null) {
        break missingId;
      }

      id = R.id.start_hour;
      WheelView startHour = rootView.findViewById(id);
      if (startHour == null) {
        break missingId;
      }

      id = R.id.start_mine;
      WheelView startMine = rootView.findViewById(id);
      if (startMine == null) {
        break missingId;
      }

      return new ClassDialogTimeSlotBinding((LinearLayout) rootView, endHour, endMine, startHour,
          startMine);
    }
    // Converts the integer id from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
