/*
 * Binds the class_room_weeks_note layout, a LinearLayout root with twelve required children, to
 * typed fields. Either inflate overload creates the detached tree, attaches it to parent only on
 * request, and passes it to bind. bind resolves the children by id in declaration order. It either
 * returns a fully populated instance or throws naming the first absent id, so a caller never sees
 * a partly bound object. Two of the children are SwitchButton widgets from the XUI library rather
 * than platform views.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public final class ClassRoomWeeksNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at remind_down must be a SwitchButton; a view of another type at that id fails the
   * typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final SwitchButton remindDown;

  @NonNull
  public final RelativeLayout remindTimeDown;

  @NonNull
  public final RelativeLayout remindTimeUp;

  @NonNull
  public final SwitchButton remindUp;

  @NonNull
  public final ImageView rwnDel;

  @NonNull
  public final TextView rwnIndex;

  /**
   * The only EditText among the bound views, and so the one editable text field this binding
   * exposes.
   */
  @NonNull
  public final EditText rwnInput;

  @NonNull
  public final TextView rwnNode;

  /**
   * Found by id rather than taken from the root cast, so bind fails when no view carries
   * rwn_space.
   */
  @NonNull
  public final LinearLayout rwnSpace;

  @NonNull
  public final ImageView rwnState;

  @NonNull
  public final TextView rwnWeeks;

  @NonNull
  public final RelativeLayout settingRemindRemake;

  /**
   * Private: instances come only from bind, after all twelve lookups have succeeded.
   */
  private ClassRoomWeeksNoteBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton remindDown, @NonNull RelativeLayout remindTimeDown,
      @NonNull RelativeLayout remindTimeUp, @NonNull SwitchButton remindUp,
      @NonNull ImageView rwnDel, @NonNull TextView rwnIndex, @NonNull EditText rwnInput,
      @NonNull TextView rwnNode, @NonNull LinearLayout rwnSpace, @NonNull ImageView rwnState,
      @NonNull TextView rwnWeeks, @NonNull RelativeLayout settingRemindRemake) {
    this.rootView = rootView;
    this.remindDown = remindDown;
    this.remindTimeDown = remindTimeDown;
    this.remindTimeUp = remindTimeUp;
    this.remindUp = remindUp;
    this.rwnDel = rwnDel;
    this.rwnIndex = rwnIndex;
    this.rwnInput = rwnInput;
    this.rwnNode = rwnNode;
    this.rwnSpace = rwnSpace;
    this.rwnState = rwnState;
    this.rwnWeeks = rwnWeeks;
    this.settingRemindRemake = settingRemindRemake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassRoomWeeksNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassRoomWeeksNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; parent, if given, only supplies layout params, and attaching
    // is done below when attachToParent is true.
    View root = inflater.inflate(R.layout.class_room_weeks_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassRoomWeeksNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for reporting. remind_down is tried first and setting_remind_remake last,
    // so when several ids are absent the message names the earliest in this sequence, for example
    // rwn_input before rwn_weeks.
    missingId: {
      id = R.id.remind_down;
      SwitchButton remindDown = rootView.findViewById(id);
      if (remindDown == null) {
        break missingId;
      }

      id = R.id.remind_time_down;
      RelativeLayout remindTimeDown = rootView.findViewById(id);
      if (remindTimeDown == null) {
        break missingId;
      }

      id = R.id.remind_time_up;
      RelativeLayout remindTimeUp = rootView.findViewById(id);
      if (remindTimeUp == null) {
        break missingId;
      }

      id = R.id.remind_up;
      SwitchButton remindUp = rootView.findViewById(id);
      if (remindUp == null) {
        break missingId;
      }

      id = R.id.rwn_del;
      ImageView rwnDel = rootView.findViewById(id);
      if (rwnDel == null) {
        break missingId;
      }

      id = R.id.rwn_index;
      TextView rwnIndex = rootView.findViewById(id);
      if (rwnIndex == null) {
        break missingId;
      }

      id = R.id.rwn_input;
      EditText rwnInput = rootView.findViewById(id);
      if (rwnInput == null) {
        break missingId;
      }

      id = R.id.rwn_node;
      TextView rwnNode = rootView.findViewById(id);
      if (rwnNode == null) {
        break missingId;
      }

      id = R.id.rwn_space;
      LinearLayout rwnSpace = rootView.findViewById(id);
      if (rwnSpace == null) {
        break missingId;
      }

      id = R.id.rwn_state;
      ImageView rwnState = rootView.findViewById(id);
      if (rwnState == null) {
        break missingId;
      }

      id = R.id.rwn_weeks;
      TextView rwnWeeks = rootView.findViewById(id);
      if (rwnWeeks == null) {
        break missingId;
      }

      id = R.id.setting_remind_remake;
      RelativeLayout settingRemindRemake = rootView.findViewById(id);
      if (settingRemindRemake == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. If bind is called on any other
      // view type, it throws ClassCastException here, after every lookup has passed.
      return new ClassRoomWeeksNoteBinding((LinearLayout) rootView, remindDown, remindTimeDown,
          remindTimeUp, remindUp, rwnDel, rwnIndex, rwnInput, rwnNode, rwnSpace, rwnState, rwnWeeks,
          settingRemindRemake);
    }
    // getResourceName expands the failing id into package:type/entry form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
