/*
 * Gives typed access to the views of the class_activity_add_2 layout, so callers use final fields
 * instead of repeated findViewById calls. Both inflate methods build the view tree and hand it to
 * bind, and callers can also pass bind a tree that is already inflated. bind finds twelve views by
 * ID and passes them, with the root, to the private constructor. After that the object never looks
 * anything up again, so each field stays tied to that one tree. If a required view is absent, bind
 * throws a NullPointerException naming its ID and no instance is created.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Every field is final and set once in the constructor, and there are no setters. Binding a
 * different tree means calling bind again to get a new instance.
 */
public final class ClassActivityAdd2Binding implements ViewBinding {
  /**
   * The root of the tree. bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one, or the cast throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view type that carries this ID passes the lookup.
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
  public final EditText addRemakeInput;

  @NonNull
  public final LinearLayout addTeacher;

  @NonNull
  public final EditText addTeacherInput;

  @NonNull
  public final CardView addTimeSpace;

  @NonNull
  public final TitleBar addTitlebar;

  @NonNull
  public final LinearLayout classTimeSpace;

  @NonNull
  public final ScrollView classTimeSpaceScroll;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ClassActivityAdd2Binding(@NonNull LinearLayout rootView, @NonNull View addBgColor,
      @NonNull LinearLayout addColor, @NonNull LinearLayout addName,
      @NonNull ImageView addNameClean, @NonNull EditText addNameInput,
      @NonNull EditText addRemakeInput, @NonNull LinearLayout addTeacher,
      @NonNull EditText addTeacherInput, @NonNull CardView addTimeSpace,
      @NonNull TitleBar addTitlebar, @NonNull LinearLayout classTimeSpace,
      @NonNull ScrollView classTimeSpaceScroll) {
    this.rootView = rootView;
    this.addBgColor = addBgColor;
    this.addColor = addColor;
    this.addName = addName;
    this.addNameClean = addNameClean;
    this.addNameInput = addNameInput;
    this.addRemakeInput = addRemakeInput;
    this.addTeacher = addTeacher;
    this.addTeacherInput = addTeacherInput;
    this.addTimeSpace = addTimeSpace;
    this.addTitlebar = addTitlebar;
    this.classTimeSpace = classTimeSpace;
    this.classTimeSpaceScroll = classTimeSpaceScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, typed as LinearLayout rather than the View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ClassActivityAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, because inflating with attach set to true would
    // return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.class_activity_add_2, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException,
    // so a caller that asks to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so lookups search the same tree whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ClassActivityAdd2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if add_name is absent, the first two lookups succeed and id ends as R.id.add_name.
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

      id = R.id.add_remake_input;
      EditText addRemakeInput = rootView.findViewById(id);
      if (addRemakeInput == null) {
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

      id = R.id.add_time_space;
      CardView addTimeSpace = rootView.findViewById(id);
      if (addTimeSpace == null) {
        break missingId;
      }

      id = R.id.add_titlebar;
      TitleBar addTitlebar = rootView.findViewById(id);
      if (addTitlebar == null) {
        break missingId;
      }

      id = R.id.class_time_space;
      LinearLayout classTimeSpace = rootView.findViewById(id);
      if (classTimeSpace == null) {
        break missingId;
      }

      id = R.id.class_time_space_scroll;
      ScrollView classTimeSpaceScroll = rootView.findViewById(id);
      if (classTimeSpaceScroll == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ClassActivityAdd2Binding((LinearLayout) rootView, addBgColor, addColor, addName,
          addNameClean, addNameInput, addRemakeInput, addTeacher, addTeacherInput, addTimeSpace,
          addTitlebar, classTimeSpace, classTimeSpaceScroll);
    }
    // The name comes back as package:type/entry, for example com.jalbedor.smclass:id/add_name_input.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required ID is caught at bind time, rather than
    // later when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
