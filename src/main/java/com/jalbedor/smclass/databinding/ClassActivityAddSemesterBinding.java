/*
 * Gives typed access to the views of the class_activity_add_semester layout, whose root is a
 * RelativeLayout. The inflate methods build the tree and pass it to bind. bind finds six views by
 * ID, takes one more field directly from the root, and hands them all to the private constructor.
 * If any of the six lookups fails, a NullPointerException names the missing ID.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassActivityAddSemesterBinding implements ViewBinding {
  /**
   * The root, cast to RelativeLayout in bind. A layout with a different top element fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addBtn;

  @NonNull
  public final EditText addInputName;

  @NonNull
  public final LinearLayout addMaxWeek;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than finding
   * it by ID.
   */
  @NonNull
  public final RelativeLayout addSemester;

  @NonNull
  public final TextView addSemesterTitle;

  @NonNull
  public final LinearLayout addStartDay;

  @NonNull
  public final LinearLayout addWeekStart;

  private ClassActivityAddSemesterBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView addBtn, @NonNull EditText addInputName, @NonNull LinearLayout addMaxWeek,
      @NonNull RelativeLayout addSemester, @NonNull TextView addSemesterTitle,
      @NonNull LinearLayout addStartDay, @NonNull LinearLayout addWeekStart) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addInputName = addInputName;
    this.addMaxWeek = addMaxWeek;
    this.addSemester = addSemester;
    this.addSemesterTitle = addSemesterTitle;
    this.addStartDay = addStartDay;
    this.addWeekStart = addWeekStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityAddSemesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityAddSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand so that inflate
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.class_activity_add_semester, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityAddSemesterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.add_btn;
      CardView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_input_name;
      EditText addInputName = rootView.findViewById(id);
      if (addInputName == null) {
        break missingId;
      }

      id = R.id.add_max_week;
      LinearLayout addMaxWeek = rootView.findViewById(id);
      if (addMaxWeek == null) {
        break missingId;
      }

      // This comes from the root itself, so it can never be missing. The cast runs before the last
      // three lookups, so a root that is not a RelativeLayout fails here first.
      RelativeLayout addSemester = (RelativeLayout) rootView;

      id = R.id.add_semester_title;
      TextView addSemesterTitle = rootView.findViewById(id);
      if (addSemesterTitle == null) {
        break missingId;
      }

      id = R.id.add_start_day;
      LinearLayout addStartDay = rootView.findViewById(id);
      if (addStartDay == null) {
        break missingId;
      }

      id = R.id.add_week_start;
      LinearLayout addWeekStart = rootView.findViewById(id);
      if (addWeekStart == null) {
        break missingId;
      }

      // rootView and addSemester are passed as the same object.
      return new ClassActivityAddSemesterBinding((RelativeLayout) rootView, addBtn, addInputName,
          addMaxWeek, addSemester, addSemesterTitle, addStartDay, addWeekStart);
    }
    // The name is formatted as package:type/entry, e.g. com.jalbedor.smclass:id/add_week_start.
    String missingId = rootView.getResources().getResourceName(id);
    // The message therefore names the first of the six IDs that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
