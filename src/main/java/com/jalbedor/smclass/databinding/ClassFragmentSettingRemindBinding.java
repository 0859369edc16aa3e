/*
 * Binds the views of the class_fragment_setting_remind layout: two SwitchButton toggles, three
 * RelativeLayout rows and a TitleBar, all under a LinearLayout root. Both inflate overloads lead
 * into bind, which looks up the six views by ID. It stops at the first absent one; otherwise it
 * hands them to the private constructor, so a binding exists only with every reference non-null.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public final class ClassFragmentSettingRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton settingRemind;

  @NonNull
  public final SwitchButton settingRemind2;

  @NonNull
  public final RelativeLayout settingRemindRemake;

  @NonNull
  public final RelativeLayout settingRemindTime;

  @NonNull
  public final RelativeLayout settingRemindTime2;

  @NonNull
  public final TitleBar settingRemindTitlebar;

  private ClassFragmentSettingRemindBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton settingRemind, @NonNull SwitchButton settingRemind2,
      @NonNull RelativeLayout settingRemindRemake, @NonNull RelativeLayout settingRemindTime,
      @NonNull RelativeLayout settingRemindTime2, @NonNull TitleBar settingRemindTitlebar) {
    this.rootView = rootView;
    this.settingRemind = settingRemind;
    this.settingRemind2 = settingRemind2;
    this.settingRemindRemake = settingRemindRemake;
    this.settingRemindTime = settingRemindTime;
    this.settingRemindTime2 = settingRemindTime2;
    this.settingRemindTitlebar = settingRemindTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassFragmentSettingRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because the root is added to it
   * with addView after inflation.
   */
  @NonNull
  public static ClassFragmentSettingRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.class_fragment_setting_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so if setting_remind_2 and setting_remind_time are both
   * absent, only setting_remind_2 is reported.
   */
  @NonNull
  public static ClassFragmentSettingRemindBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id first, so the error path sees the ID of the last lookup tried,
      // which is the one that failed.
      id = R.id.setting_remind;
      SwitchButton settingRemind = rootView.findViewById(id);
      if (settingRemind == null) {
        break missingId;
      }

      id = R.id.setting_remind_2;
      SwitchButton settingRemind2 = rootView.findViewById(id);
      if (settingRemind2 == null) {
        break missingId;
      }

      id = R.id.setting_remind_remake;
      RelativeLayout settingRemindRemake = rootView.findViewById(id);
      if (settingRemindRemake == null) {
        break missingId;
      }

      id = R.id.setting_remind_time;
      RelativeLayout settingRemindTime = rootView.findViewById(id);
      if (settingRemindTime == null) {
        break missingId;
      }

      id = R.id.setting_remind_time_2;
      RelativeLayout settingRemindTime2 = rootView.findViewById(id);
      if (settingRemindTime2 == null) {
        break missingId;
      }

      id = R.id.setting_remind_titlebar;
      TitleBar settingRemindTitlebar = rootView.findViewById(id);
      if (settingRemindTitlebar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a LinearLayout fails here
      // with a ClassCastException instead of the missing-view message.
      return new ClassFragmentSettingRemindBinding((LinearLayout) rootView, settingRemind,
          settingRemind2, settingRemindRemake, settingRemindTime, settingRemindTime2,
          settingRemindTitlebar);
    }
    // The resource name replaces the raw integer ID in the message, giving the package-qualified
    // entry name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
