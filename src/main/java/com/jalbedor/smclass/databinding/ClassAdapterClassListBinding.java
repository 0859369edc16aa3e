/*
 * Holds typed references to the seven child views of the class_adapter_class_list layout plus its
 * RelativeLayout root. inflate builds the view tree and passes the root to bind, and bind can also
 * be called on a tree inflated elsewhere. bind finds every child before the private constructor
 * runs, so a returned binding never has a null field. When any required ID is absent, bind throws
 * a NullPointerException naming that ID instead of returning.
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

public final class ClassAdapterClassListBinding implements ViewBinding {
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

  private ClassAdapterClassListBinding(@NonNull RelativeLayout rootView,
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
  public static ClassAdapterClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdapterClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's own root; parent, when
    // given, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.class_adapter_class_list, parent, false);
    // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapterClassListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves id holding the lookup that failed. If class_item_room is absent, the
    // three lookups before it pass and class_item_room is the name reported.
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

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ClassAdapterClassListBinding((RelativeLayout) rootView, classItemDel,
          classItemEdit, classItemName, classItemNode, classItemRoom, classItemTeacher,
          classItemWeeks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
