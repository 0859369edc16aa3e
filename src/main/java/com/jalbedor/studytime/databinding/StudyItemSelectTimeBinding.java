/*
 * Binds the study_item_select_time layout: a RelativeLayout root with a LinearLayout select_space
 * and two TextViews, select_text and select_text_unit. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves the three ids in that order and returns a binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyItemSelectTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout selectSpace;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView selectTextUnit;

  private StudyItemSelectTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout selectSpace, @NonNull TextView selectText,
      @NonNull TextView selectTextUnit) {
    this.rootView = rootView;
    this.selectSpace = selectSpace;
    this.selectText = selectText;
    this.selectTextUnit = selectTextUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root that bind casts. Attaching
    // happens separately through addView.
    View root = inflater.inflate(R.layout.study_item_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemSelectTimeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.select_space;
      // findViewById searches the root and its descendants. A view with this id that is not a
      // LinearLayout throws ClassCastException at the assignment instead of breaking out.
      LinearLayout selectSpace = rootView.findViewById(id);
      if (selectSpace == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      // For example, if only select_text_unit is missing, the first two lookups pass, id becomes
      // R.id.select_text_unit, and the thrown message names that id.
      id = R.id.select_text_unit;
      TextView selectTextUnit = rootView.findViewById(id);
      if (selectTextUnit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new StudyItemSelectTimeBinding((RelativeLayout) rootView, selectSpace, selectText,
          selectTextUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
