/*
 * Binds the class_header_time layout, whose LinearLayout root carries three TextViews. item1 is
 * not searched for: bind reuses the root itself as item1, so getRoot and item1 return the same
 * object. bind then finds the three TextViews in order and throws a NullPointerException naming
 * the first absent ID.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassHeaderTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through one are visible through
   * the other.
   */
  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final TextView itemEndTime0;

  @NonNull
  public final TextView itemIndex0;

  @NonNull
  public final TextView itemStartTime0;

  private ClassHeaderTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item1,
      @NonNull TextView itemEndTime0, @NonNull TextView itemIndex0, @NonNull TextView itemStartTime0) {
    this.rootView = rootView;
    this.item1 = item1;
    this.itemEndTime0 = itemEndTime0;
    this.itemIndex0 = itemIndex0;
    this.itemStartTime0 = itemStartTime0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassHeaderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassHeaderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_header_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassHeaderTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup and outside the id tracking. A root of another type
      // therefore fails here with a ClassCastException before any missing-view check. id is still
      // unassigned at this point, but no break can happen before its first assignment.
      LinearLayout item1 = (LinearLayout) rootView;

      id = R.id.item_end_time_0;
      TextView itemEndTime0 = rootView.findViewById(id);
      if (itemEndTime0 == null) {
        break missingId;
      }

      id = R.id.item_index_0;
      TextView itemIndex0 = rootView.findViewById(id);
      if (itemIndex0 == null) {
        break missingId;
      }

      id = R.id.item_start_time_0;
      TextView itemStartTime0 = rootView.findViewById(id);
      if (itemStartTime0 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so both arguments end up as the
      // same object.
      return new ClassHeaderTimeBinding((LinearLayout) rootView, item1, itemEndTime0, itemIndex0,
          itemStartTime0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
