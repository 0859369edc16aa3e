/*
 * Gives typed access to the views of the class_activity_add layout through final fields. The two
 * inflate methods build the tree and pass it to bind, which is also public for trees that are
 * already inflated. bind looks up fourteen views by ID in a fixed order and hands them, with the
 * root, to the private constructor. The references never change after that. The first view that
 * cannot be found ends construction with a NullPointerException that names its ID.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Holds fixed references only and has no setters. A new tree needs a new instance from bind.
 */
public final class ClassActivityAddBinding implements ViewBinding {
  /**
   * The root of the tree. bind casts it to LinearLayout, so a layout whose top element is another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view type that carries this ID.
   */
  @NonNull
  public final View addBgColor;

  @NonNull
  public final LinearLayout addColor;

  @NonNull
  public final LinearLayout addName;

  @NonNull
  public final ImageView addNameClean;

  @NonNull
  public final EditText addNameInput;

  @NonNull
  public final LinearLayout addNode;

  @NonNull
  public final EditText addRemakeInput;

  @NonNull
  public final LinearLayout addRoom;

  @NonNull
  public final EditText addRoomInput;

  /**
   * Looked up as a CardView. A view with this ID whose type does not match would raise a
   * ClassCastException at the lookup, not the missing-view error.
   */
  @NonNull
  public final CardView addSub;

  @NonNull
  public final LinearLayout addTeacher;

  @NonNull
  public final EditText addTeacherInput;

  @NonNull
  public final TitleBar addTitlebar;

  @NonNull
  public final LinearLayout addWeeks;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ClassActivityAddBinding(@NonNull LinearLayout rootView, @NonNull View addBgColor,
      @NonNull LinearLayout addColor, @NonNull LinearLayout addName,
      @NonNull ImageView addNameClean, @NonNull EditText addNameInput,
      @NonNull LinearLayout addNode, @NonNull EditText addRemakeInput,
      @NonNull LinearLayout addRoom, @NonNull EditText addRoomInput, @NonNull CardView addSub,
      @NonNull LinearLayout addTeacher, @NonNull EditText addTeacherInput,
      @NonNull TitleBar addTitlebar, @NonNull LinearLayout addWeeks) {
    this.rootView = rootView;
    this.addBgColor = addBgColor;
    this.addColor = addColor;
    this.addName = addName;
    this.addNameClean = addNameClean;
    this.addNameInput = addNameInput;
    this.addNode = addNode;
    this.addRemakeInput = addRemakeInput;
    this.addRoom = addRoom;
    this.addRoomInput = addRoomInput;
    this.addSub = addSub;
    this.addTeacher = addTeacher;
    this.addTeacherInput = addTeacherInput;
    this.addTitlebar = addTitlebar;
    this.addWeeks = addWeeks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ClassActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make layout params for the root. Attaching is
    // left false so that inflate returns the layout's own root for bind, not the parent.
    View root = inflater.inflate(R.layout.class_activity_add, parent, false);
    // Calls addView on the parent, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the same tree whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static ClassActivityAddBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // Each step assigns id before calling findViewById, so a break leaves id on the failing ID.
    // For example, if add_room is missing, seven lookups have passed and id equals R.id.add_room.
    missingId: {
      id = R.id.add_bg_color;
      View addBgColor = rootView.findViewById(id);
      if (addBgColor == null) {
        break missingId;
      }

      id = R.id.add_color;
      LinearLayout addColor = rootView.findViewById(id);
      if (addColor == null) {
        break missingId;
      }

      id = R.id.add_name;
      LinearLayout addName = rootView.findViewById(id);
      if (addName == null) {
        break missingId;
      }

      id = R.id.add_name_clean;
      ImageView addNameClean = rootView.findViewById(id);
      if (addNameClean == null) {
        break missingId;
      }

      id = R.id.add_name_input;
      EditText addNameInput = rootView.findViewById(id);
      if (addNameInput == null) {
        break missingId;
      }

      id = R.id.add_node;
      LinearLayout addNode = rootView.findViewById(id);
      if (addNode == null) {
        break missingId;
      }

      id = R.id.add_remake_input;
      EditText addRemakeInput = rootView.findViewById(id);
      if (addRemakeInput == null) {
        break missingId;
      }

      id = R.id.add_room;
      LinearLayout addRoom = rootView.findViewById(id);
      if (addRoom == null) {
        break missingId;
      }

      id = R.id.add_room_input;
      EditText addRoomInput = rootView.findViewById(id);
      if (addRoomInput == null) {
        break missingId;
      }

      id = R.id.add_sub;
      CardView addSub = rootView.findViewById(id);
      if (addSub == null) {
        break missingId;
      }

      id = R.id.add_teacher;
      LinearLayout addTeacher = rootView.findViewById(id);
      if (addTeacher == null) {
        break missingId;
      }

      id = R.id.add_teacher_input;
      EditText addTeacherInput = rootView.findViewById(id);
      if (addTeacherInput == null) {
        break missingId;
      }

      id = R.id.add_titlebar;
      TitleBar addTitlebar = rootView.findViewById(id);
      if (addTitlebar == null) {
        break missingId;
      }

      id = R.id.add_weeks;
      LinearLayout addWeeks = rootView.findViewById(id);
      if (addWeeks == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new ClassActivityAddBinding((LinearLayout) rootView, addBgColor, addColor, addName,
          addNameClean, addNameInput, addNode, addRemakeInput, addRoom, addRoomInput, addSub,
          addTeacher, addTeacherInput, addTitlebar, addWeeks);
    }
    // Gives a readable name such as com.jalbedor.smclass:id/add_weeks instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, so a layout that lacks a required ID is reported before any field could
    // be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
