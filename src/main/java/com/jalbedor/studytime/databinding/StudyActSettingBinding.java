/*
 * Binds the study_act_setting layout, whose root is a LinearLayout, to a title bar and a switch
 * button from the XUI library and to a RelativeLayout. inflate creates the views and bind looks up
 * the three ids in order. The object is built only when all three exist; otherwise a
 * NullPointerException with the first missing view's resource name is thrown.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public final class StudyActSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar baseTitleBar;

  @NonNull
  public final SwitchButton settingLight;

  @NonNull
  public final RelativeLayout settingTime;

  private StudyActSettingBinding(@NonNull LinearLayout rootView, @NonNull TitleBar baseTitleBar,
      @NonNull SwitchButton settingLight, @NonNull RelativeLayout settingTime) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.settingLight = settingLight;
    this.settingTime = settingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below instead of by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.study_act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.base_title_bar;
      TitleBar baseTitleBar = rootView.findViewById(id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.setting_light;
      // findViewById returns the view cast to the declared type. A view with this id that is not a
      // SwitchButton therefore causes ClassCastException instead of the missing-view error.
      SwitchButton settingLight = rootView.findViewById(id);
      if (settingLight == null) {
        break missingId;
      }

      id = R.id.setting_time;
      RelativeLayout settingTime = rootView.findViewById(id);
      if (settingTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; getRoot returns this same object.
      return new StudyActSettingBinding((LinearLayout) rootView, baseTitleBar, settingLight,
          settingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
