/*
 * Holds typed references to the views of the class_fragment_setting layout, so callers can reach
 * each one without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated view tree to bind. Both paths end in bind, which
 * finds seventeen child views by ID in a fixed order and passes them, with the root, to the
 * private constructor. Every reference is final and set once, so a binding stays tied to the tree
 * it was built from. If any ID is absent, no binding is created and bind throws instead.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public final class ClassFragmentSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout only after all lookups
   * succeed, so a layout whose root is another type fails there with a ClassCastException, not
   * with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and non-null because bind reaches the constructor only after every
   * lookup has returned a view, so callers need no null checks.
   */
  @NonNull
  public final SwitchButton newYearTheme;

  @NonNull
  public final RelativeLayout settingAbout;

  @NonNull
  public final RelativeLayout settingChannel;

  @NonNull
  public final RelativeLayout settingClassAdSet;

  @NonNull
  public final RelativeLayout settingClassAgreement;

  @NonNull
  public final RelativeLayout settingClassFontSize;

  @NonNull
  public final RelativeLayout settingClassPrivacy;

  @NonNull
  public final RelativeLayout settingContactService;

  @NonNull
  public final TextView settingExitLogin;

  @NonNull
  public final RelativeLayout settingSavePath;

  @NonNull
  public final RelativeLayout settingStore;

  @NonNull
  public final TitleBar settingTitlebar;

  @NonNull
  public final RelativeLayout settingUpadte;

  @NonNull
  public final TextView settingVersion;

  @NonNull
  public final RelativeLayout settingViewSize;

  @NonNull
  public final RelativeLayout settingXgToken;

  @NonNull
  public final SwitchButton showHoliday;

  /**
   * Private, so bind is the only way to create a binding. It only stores the references it is
   * given and checks nothing itself.
   */
  private ClassFragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton newYearTheme, @NonNull RelativeLayout settingAbout,
      @NonNull RelativeLayout settingChannel, @NonNull RelativeLayout settingClassAdSet,
      @NonNull RelativeLayout settingClassAgreement, @NonNull RelativeLayout settingClassFontSize,
      @NonNull RelativeLayout settingClassPrivacy, @NonNull RelativeLayout settingContactService,
      @NonNull TextView settingExitLogin, @NonNull RelativeLayout settingSavePath,
      @NonNull RelativeLayout settingStore, @NonNull TitleBar settingTitlebar,
      @NonNull RelativeLayout settingUpadte, @NonNull TextView settingVersion,
      @NonNull RelativeLayout settingViewSize, @NonNull RelativeLayout settingXgToken,
      @NonNull SwitchButton showHoliday) {
    this.rootView = rootView;
    this.newYearTheme = newYearTheme;
    this.settingAbout = settingAbout;
    this.settingChannel = settingChannel;
    this.settingClassAdSet = settingClassAdSet;
    this.settingClassAgreement = settingClassAgreement;
    this.settingClassFontSize = settingClassFontSize;
    this.settingClassPrivacy = settingClassPrivacy;
    this.settingContactService = settingContactService;
    this.settingExitLogin = settingExitLogin;
    this.settingSavePath = settingSavePath;
    this.settingStore = settingStore;
    this.settingTitlebar = settingTitlebar;
    this.settingUpadte = settingUpadte;
    this.settingVersion = settingVersion;
    this.settingViewSize = settingViewSize;
    this.settingXgToken = settingXgToken;
    this.showHoliday = showHoliday;
  }

  /**
   * Returns the exact view passed to bind. The covariant override of ViewBinding.getRoot lets it
   * use the narrower LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not generated from a container, and the caller
   * must add the root to a hierarchy itself.
   */
  @NonNull
  public static ClassFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it with
   * addView. A null parent with true throws a NullPointerException before bind runs.
   */
  @NonNull
  public static ClassFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. When a parent is given, it still decides the LayoutParams type of the root.
    View root = inflater.inflate(R.layout.class_fragment_setting, parent, false);
    // Adding the root by hand after inflation keeps root pointing at the layout's root view, which
    // bind needs for its lookups and its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and builds the binding only if all
   * are found. findViewById also matches rootView itself, so an ID placed on the root would
   * satisfy a lookup. Example: if setting_about and setting_store are both absent, the search
   * stops at setting_about, and only that name appears in the exception.
   */
  @NonNull
  public static ClassFragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. The success path
    // returns inside the block, so control leaves it normally only through a break.
    missingId: {
      // id is assigned before every lookup, so after a break it still holds the ID that was not
      // found.
      id = R.id.new_year_theme;
      SwitchButton newYearTheme = rootView.findViewById(id);
      if (newYearTheme == null) {
        break missingId;
      }

      id = R.id.setting_about;
      RelativeLayout settingAbout = rootView.findViewById(id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.setting_channel;
      RelativeLayout settingChannel = rootView.findViewById(id);
      if (settingChannel == null) {
        break missingId;
      }

      id = R.id.setting_class_ad_set;
      RelativeLayout settingClassAdSet = rootView.findViewById(id);
      if (settingClassAdSet == null) {
        break missingId;
      }

      id = R.id.setting_class_agreement;
      RelativeLayout settingClassAgreement = rootView.findViewById(id);
      if (settingClassAgreement == null) {
        break missingId;
      }

      id = R.id.setting_class_font_size;
      RelativeLayout settingClassFontSize = rootView.findViewById(id);
      if (settingClassFontSize == null) {
        break missingId;
      }

      id = R.id.setting_class_privacy;
      RelativeLayout settingClassPrivacy = rootView.findViewById(id);
      if (settingClassPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_contact_service;
      RelativeLayout settingContactService = rootView.findViewById(id);
      if (settingContactService == null) {
        break missingId;
      }

      id = R.id.setting_exit_login;
      TextView settingExitLogin = rootView.findViewById(id);
      if (settingExitLogin == null) {
        break missingId;
      }

      id = R.id.setting_save_path;
      RelativeLayout settingSavePath = rootView.findViewById(id);
      if (settingSavePath == null) {
        break missingId;
      }

      id = R.id.setting_store;
      RelativeLayout settingStore = rootView.findViewById(id);
      if (settingStore == null) {
        break missingId;
      }

      id = R.id.setting_titlebar;
      TitleBar settingTitlebar = rootView.findViewById(id);
      if (settingTitlebar == null) {
        break missingId;
      }

      id = R.id.setting_upadte;
      RelativeLayout settingUpadte = rootView.findViewById(id);
      if (settingUpadte == null) {
        break missingId;
      }

      id = R.id.setting_version;
      TextView settingVersion = rootView.findViewById(id);
      if (settingVersion == null) {
        break missingId;
      }

      id = R.id.setting_view_size;
      RelativeLayout settingViewSize = rootView.findViewById(id);
      if (settingViewSize == null) {
        break missingId;
      }

      id = R.id.setting_xg_token;
      RelativeLayout settingXgToken = rootView.findViewById(id);
      if (settingXgToken == null) {
        break missingId;
      }

      id = R.id.show_holiday;
      SwitchButton showHoliday = rootView.findViewById(id);
      if (showHoliday == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast of rootView is the
      // last step that can fail.
      return new ClassFragmentSettingBinding((LinearLayout) rootView, newYearTheme, settingAbout,
          settingChannel, settingClassAdSet, settingClassAgreement, settingClassFontSize,
          settingClassPrivacy, settingContactService, settingExitLogin, settingSavePath,
          settingStore, settingTitlebar, settingUpadte, settingVersion, settingViewSize,
          settingXgToken, showHoliday);
    }
    // getResourceName turns the numeric ID back into a package-qualified name of the form
    // package:id/entry, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind and of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
