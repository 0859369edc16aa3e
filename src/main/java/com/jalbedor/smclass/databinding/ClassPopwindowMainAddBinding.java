/*
 * Binds the views of the class_popwindow_main_add layout to typed fields, so callers reach them
 * without repeating lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each of the ten required children by id in a fixed order. It builds an instance
 * only when all ten are found; otherwise it throws, naming the first absent id. Every field is
 * final and nothing else is stored, so an instance reflects the tree as it was at bind time.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassPopwindowMainAddBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated tree; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mainAddAllClass;

  @NonNull
  public final RelativeLayout mainAddClearMark;

  @NonNull
  public final RelativeLayout mainAddCreateDesktop;

  @NonNull
  public final RelativeLayout mainAddMaxTime;

  @NonNull
  public final RelativeLayout mainAddSemester;

  @NonNull
  public final RelativeLayout mainAddStartTime;

  @NonNull
  public final RelativeLayout mainAddWeek;

  @NonNull
  public final RelativeLayout mainSimpleVersion;

  /**
   * This is the one bound view that is not a RelativeLayout. The view at
   * main_simple_version_switch must be a SwitchCompat, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat mainSimpleVersionSwitch;

  @NonNull
  public final RelativeLayout settingRemind;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ClassPopwindowMainAddBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mainAddAllClass, @NonNull RelativeLayout mainAddClearMark,
      @NonNull RelativeLayout mainAddCreateDesktop, @NonNull RelativeLayout mainAddMaxTime,
      @NonNull RelativeLayout mainAddSemester, @NonNull RelativeLayout mainAddStartTime,
      @NonNull RelativeLayout mainAddWeek, @NonNull RelativeLayout mainSimpleVersion,
      @NonNull SwitchCompat mainSimpleVersionSwitch, @NonNull RelativeLayout settingRemind) {
    this.rootView = rootView;
    this.mainAddAllClass = mainAddAllClass;
    this.mainAddClearMark = mainAddClearMark;
    this.mainAddCreateDesktop = mainAddCreateDesktop;
    this.mainAddMaxTime = mainAddMaxTime;
    this.mainAddSemester = mainAddSemester;
    this.mainAddStartTime = mainAddStartTime;
    this.mainAddWeek = mainAddWeek;
    this.mainSimpleVersion = mainSimpleVersion;
    this.mainSimpleVersionSwitch = mainSimpleVersionSwitch;
    this.settingRemind = settingRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassPopwindowMainAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassPopwindowMainAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while the tree stays detached. Attaching is then done below, so bind always gets the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.class_popwindow_main_add, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a non-null parent, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassPopwindowMainAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break carries the id that failed. Checking stops at
    // the first gap: if main_add_week and setting_remind were both absent, only main_add_week
    // would be reported.
    missingId: {
      id = R.id.main_add_all_class;
      RelativeLayout mainAddAllClass = rootView.findViewById(id);
      if (mainAddAllClass == null) {
        break missingId;
      }

      id = R.id.main_add_clear_mark;
      RelativeLayout mainAddClearMark = rootView.findViewById(id);
      if (mainAddClearMark == null) {
        break missingId;
      }

      id = R.id.main_add_create_desktop;
      RelativeLayout mainAddCreateDesktop = rootView.findViewById(id);
      if (mainAddCreateDesktop == null) {
        break missingId;
      }

      id = R.id.main_add_max_time;
      RelativeLayout mainAddMaxTime = rootView.findViewById(id);
      if (mainAddMaxTime == null) {
        break missingId;
      }

      id = R.id.main_add_semester;
      RelativeLayout mainAddSemester = rootView.findViewById(id);
      if (mainAddSemester == null) {
        break missingId;
      }

      id = R.id.main_add_start_time;
      RelativeLayout mainAddStartTime = rootView.findViewById(id);
      if (mainAddStartTime == null) {
        break missingId;
      }

      id = R.id.main_add_week;
      RelativeLayout mainAddWeek = rootView.findViewById(id);
      if (mainAddWeek == null) {
        break missingId;
      }

      id = R.id.main_simple_version;
      RelativeLayout mainSimpleVersion = rootView.findViewById(id);
      if (mainSimpleVersion == null) {
        break missingId;
      }

      id = R.id.main_simple_version_switch;
      SwitchCompat mainSimpleVersionSwitch = rootView.findViewById(id);
      if (mainSimpleVersionSwitch == null) {
        break missingId;
      }

      id = R.id.setting_remind;
      RelativeLayout settingRemind = rootView.findViewById(id);
      if (settingRemind == null) {
        break missingId;
      }

      return new ClassPopwindowMainAddBinding((LinearLayout) rootView, mainAddAllClass,
          mainAddClearMark, mainAddCreateDesktop, mainAddMaxTime, mainAddSemester, mainAddStartTime,
          mainAddWeek, mainSimpleVersion, mainSimpleVersionSwitch, settingRemind);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
