/*
 * Gives typed access to the class_adapter_class_list_2 layout: a RelativeLayout root holding six
 * TextViews, a ConstraintLayout and a plain View, each in a final field. inflate builds the view
 * tree and hands its root to bind, which resolves all eight ids in a fixed order before anything
 * is constructed. The first absent id stops bind with a NullPointerException naming it, so a
 * returned binding never has a null field. Callers read and change the views directly through
 * these fields after binding.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassAdapterClassList2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classEndTime;

  @NonNull
  public final TextView classIndex;

  @NonNull
  public final ConstraintLayout classItemSpace;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View classItemSpaceStyle1;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classRember;

  @NonNull
  public final TextView classRoomTag;

  @NonNull
  public final TextView classStartTime;

  private ClassAdapterClassList2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView classEndTime, @NonNull TextView classIndex,
      @NonNull ConstraintLayout classItemSpace, @NonNull View classItemSpaceStyle1,
      @NonNull TextView className, @NonNull TextView classRember, @NonNull TextView classRoomTag,
      @NonNull TextView classStartTime) {
    this.rootView = rootView;
    this.classEndTime = classEndTime;
    this.classIndex = classIndex;
    this.classItemSpace = classItemSpace;
    this.classItemSpaceStyle1 = classItemSpaceStyle1;
    this.className = className;
    this.classRember = classRember;
    this.classRoomTag = classRoomTag;
    this.classStartTime = classStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdapterClassList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdapterClassList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than parent, which the RelativeLayout
    // cast in bind relies on; parent still supplies layout params.
    View root = inflater.inflate(R.layout.class_adapter_class_list_2, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapterClassList2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the view that is missing.
    int id;
    // Order is class_end_Time, class_index, class_item_space, class_item_space_style_1,
    // class_name, class_rember, class_room_tag, class_start_Time; only the first absent one is
    // reported, and later ids are never checked.
    missingId: {
      id = R.id.class_end_Time;
      TextView classEndTime = rootView.findViewById(id);
      if (classEndTime == null) {
        break missingId;
      }

      id = R.id.class_index;
      TextView classIndex = rootView.findViewById(id);
      if (classIndex == null) {
        break missingId;
      }

      id = R.id.class_item_space;
      ConstraintLayout classItemSpace = rootView.findViewById(id);
      if (classItemSpace == null) {
        break missingId;
      }

      // Any view type with this id passes, since the result is only required to be a View.
      id = R.id.class_item_space_style_1;
      View classItemSpaceStyle1 = rootView.findViewById(id);
      if (classItemSpaceStyle1 == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_rember;
      TextView classRember = rootView.findViewById(id);
      if (classRember == null) {
        break missingId;
      }

      id = R.id.class_room_tag;
      TextView classRoomTag = rootView.findViewById(id);
      if (classRoomTag == null) {
        break missingId;
      }

      id = R.id.class_start_Time;
      TextView classStartTime = rootView.findViewById(id);
      if (classStartTime == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a missing child is reported ahead
      // of a wrong root type, which throws ClassCastException.
      return new ClassAdapterClassList2Binding((RelativeLayout) rootView, classEndTime, classIndex,
          classItemSpace, classItemSpaceStyle1, className, classRember, classRoomTag,
          classStartTime);
    }
    // For example, if the first five ids resolve but class_rember is absent, the break comes at
    // the sixth lookup and the message ends with id/class_rember.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
