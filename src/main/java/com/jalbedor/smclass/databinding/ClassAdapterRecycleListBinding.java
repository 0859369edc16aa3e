/*
 * Keeps typed references to the class_adapter_recycle_list layout: a RelativeLayout root with an
 * ImageView, a CardView and five TextViews, the same view IDs and types the class list binding
 * uses. A binding comes from inflate, which inflates the layout and passes the root to bind, or
 * from bind on an existing tree. bind resolves all seven children before construction, so no field
 * of a returned binding is null. A missing ID ends in a NullPointerException.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassAdapterRecycleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView classItemDel;

  @NonNull
  public final CardView classItemEdit;

  @NonNull
  public final TextView classItemName;

  @NonNull
  public final TextView classItemNode;

  @NonNull
  public final TextView classItemRoom;

  @NonNull
  public final TextView classItemTeacher;

  @NonNull
  public final TextView classItemWeeks;

  private ClassAdapterRecycleListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView classItemDel, @NonNull CardView classItemEdit,
      @NonNull TextView classItemName, @NonNull TextView classItemNode,
      @NonNull TextView classItemRoom, @NonNull TextView classItemTeacher,
      @NonNull TextView classItemWeeks) {
    this.rootView = rootView;
    this.classItemDel = classItemDel;
    this.classItemEdit = classItemEdit;
    this.classItemName = classItemName;
    this.classItemNode = classItemNode;
    this.classItemRoom = classItemRoom;
    this.classItemTeacher = classItemTeacher;
    this.classItemWeeks = classItemWeeks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdapterRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not applied as layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdapterRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root. attachToParent is handled by
    // addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.class_adapter_recycle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapterRecycleListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break skips straight to the error code with id unchanged. If class_item_teacher is the
    // first absent view, the five lookups before it succeeded and class_item_teacher is reported,
    // even if class_item_weeks is missing too.
    missingId: {
      id = R.id.class_item_del;
      ImageView classItemDel = rootView.findViewById(id);
      if (classItemDel == null) {
        break missingId;
      }

      id = R.id.class_item_edit;
      CardView classItemEdit = rootView.findViewById(id);
      if (classItemEdit == null) {
        break missingId;
      }

      id = R.id.class_item_name;
      TextView classItemName = rootView.findViewById(id);
      if (classItemName == null) {
        break missingId;
      }

      id = R.id.class_item_node;
      TextView classItemNode = rootView.findViewById(id);
      if (classItemNode == null) {
        break missingId;
      }

      id = R.id.class_item_room;
      TextView classItemRoom = rootView.findViewById(id);
      if (classItemRoom == null) {
        break missingId;
      }

      id = R.id.class_item_teacher;
      TextView classItemTeacher = rootView.findViewById(id);
      if (classItemTeacher == null) {
        break missingId;
      }

      id = R.id.class_item_weeks;
      TextView classItemWeeks = rootView.findViewById(id);
      if (classItemWeeks == null) {
        break missingId;
      }

      // Only reachable with all seven views found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ClassAdapterRecycleListBinding((RelativeLayout) rootView, classItemDel,
          classItemEdit, classItemName, classItemNode, classItemRoom, classItemTeacher,
          classItemWeeks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
