/*
 * Binds the thirty child views of the class_fragment_home_2 layout to typed public final fields,
 * so callers reach each widget without searching the tree. The inflate overloads build the tree
 * and pass its root to bind. bind resolves the IDs one after another and aborts on the first one
 * findViewById cannot find. Only then does it call the private constructor that stores every
 * reference. Unlike the class fragment binding, it wraps no included layouts, so each field is the
 * widget itself, and an instance always holds thirty non-null children plus a ConstraintLayout
 * root.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassFragmentHome2Binding implements ViewBinding {
  /**
   * Layout root, private behind getRoot; the children below are public because each is final and
   * assigned once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names mirror layout IDs: snake_case IDs such as home_qq_group appear as homeQqGroup,
   * while IDs already in camel case, such as cardView5, keep their spelling.
   */
  @NonNull
  public final RelativeLayout cardView5;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RelativeLayout homeFeedback;

  @NonNull
  public final RelativeLayout homeHelp;

  @NonNull
  public final RecyclerView homeProgramList;

  @NonNull
  public final RelativeLayout homeQqGroup;

  @NonNull
  public final RelativeLayout homeRecycle;

  @NonNull
  public final RelativeLayout homeServer;

  @NonNull
  public final ImageView homeSetting;

  @NonNull
  public final LinearLayout homeSubscribe;

  @NonNull
  public final LinearLayout homeTheme;

  @NonNull
  public final TextView homeUserNick;

  @NonNull
  public final ImageView homeVip;

  @NonNull
  public final RelativeLayout homeWidget;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout mainSimpleVersion;

  @NonNull
  public final SwitchCompat mainSimpleVersionSwitch;

  @NonNull
  public final TextView randomClass;

  @NonNull
  public final RelativeLayout rlBannerAd;

  @NonNull
  public final TextView shareLog;

  /**
   * The three Space fields are required like every other view, so removing a spacer from the
   * layout makes bind throw.
   */
  @NonNull
  public final Space space6;

  @NonNull
  public final Space space7;

  @NonNull
  public final Space space8;

  @NonNull
  public final ImageView userIcon;

  /**
   * view2 and view7 are typed as plain View, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view7;

  /**
   * Called only from bind; many parameters share the ImageView or RelativeLayout type, so a
   * misordered argument in that call would compile and silently swap widgets.
   */
  private ClassFragmentHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardView5, @NonNull FrameLayout flAd,
      @NonNull RelativeLayout homeFeedback, @NonNull RelativeLayout homeHelp,
      @NonNull RecyclerView homeProgramList, @NonNull RelativeLayout homeQqGroup,
      @NonNull RelativeLayout homeRecycle, @NonNull RelativeLayout homeServer,
      @NonNull ImageView homeSetting, @NonNull LinearLayout homeSubscribe,
      @NonNull LinearLayout homeTheme, @NonNull TextView homeUserNick, @NonNull ImageView homeVip,
      @NonNull RelativeLayout homeWidget, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView ivClose, @NonNull RelativeLayout mainSimpleVersion,
      @NonNull SwitchCompat mainSimpleVersionSwitch, @NonNull TextView randomClass,
      @NonNull RelativeLayout rlBannerAd, @NonNull TextView shareLog, @NonNull Space space6,
      @NonNull Space space7, @NonNull Space space8, @NonNull ImageView userIcon,
      @NonNull View view2, @NonNull View view7) {
    this.rootView = rootView;
    this.cardView5 = cardView5;
    this.flAd = flAd;
    this.homeFeedback = homeFeedback;
    this.homeHelp = homeHelp;
    this.homeProgramList = homeProgramList;
    this.homeQqGroup = homeQqGroup;
    this.homeRecycle = homeRecycle;
    this.homeServer = homeServer;
    this.homeSetting = homeSetting;
    this.homeSubscribe = homeSubscribe;
    this.homeTheme = homeTheme;
    this.homeUserNick = homeUserNick;
    this.homeVip = homeVip;
    this.homeWidget = homeWidget;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.ivClose = ivClose;
    this.mainSimpleVersion = mainSimpleVersion;
    this.mainSimpleVersionSwitch = mainSimpleVersionSwitch;
    this.randomClass = randomClass;
    this.rlBannerAd = rlBannerAd;
    this.shareLog = shareLog;
    this.space6 = space6;
    this.space7 = space7;
    this.space8 = space8;
    this.userIcon = userIcon;
    this.view2 = view2;
    this.view7 = view7;
  }

  /**
   * Returns the root that bind already cast to ConstraintLayout, narrowing ViewBinding's View
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached;
   * the caller places getRoot() wherever it needs.
   */
  @NonNull
  public static ClassFragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is invoked on it directly.
   */
  @NonNull
  public static ClassFragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the inflated root that bind needs; attaching happens afterwards through
    // addView.
    View root = inflater.inflate(R.layout.class_fragment_home_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree containing every listed ID, since findViewById also checks rootView
   * itself; rootView must be a ConstraintLayout for the cast in the constructor call.
   */
  @NonNull
  public static ClassFragmentHome2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, which is what lets the code after the
      // block name the view that was missing.
      id = R.id.cardView5;
      RelativeLayout cardView5 = rootView.findViewById(id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.home_feedback;
      RelativeLayout homeFeedback = rootView.findViewById(id);
      if (homeFeedback == null) {
        break missingId;
      }

      id = R.id.home_help;
      RelativeLayout homeHelp = rootView.findViewById(id);
      if (homeHelp == null) {
        break missingId;
      }

      id = R.id.home_program_list;
      RecyclerView homeProgramList = rootView.findViewById(id);
      if (homeProgramList == null) {
        break missingId;
      }

      id = R.id.home_qq_group;
      RelativeLayout homeQqGroup = rootView.findViewById(id);
      if (homeQqGroup == null) {
        break missingId;
      }

      id = R.id.home_recycle;
      RelativeLayout homeRecycle = rootView.findViewById(id);
      if (homeRecycle == null) {
        break missingId;
      }

      id = R.id.home_server;
      RelativeLayout homeServer = rootView.findViewById(id);
      if (homeServer == null) {
        break missingId;
      }

      id = R.id.home_setting;
      ImageView homeSetting = rootView.findViewById(id);
      if (homeSetting == null) {
        break missingId;
      }

      id = R.id.home_subscribe;
      LinearLayout homeSubscribe = rootView.findViewById(id);
      if (homeSubscribe == null) {
        break missingId;
      }

      id = R.id.home_theme;
      LinearLayout homeTheme = rootView.findViewById(id);
      if (homeTheme == null) {
        break missingId;
      }

      id = R.id.home_user_nick;
      TextView homeUserNick = rootView.findViewById(id);
      if (homeUserNick == null) {
        break missingId;
      }

      id = R.id.home_vip;
      ImageView homeVip = rootView.findViewById(id);
      if (homeVip == null) {
        break missingId;
      }

      id = R.id.home_widget;
      RelativeLayout homeWidget = rootView.findViewById(id);
      if (homeWidget == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.main_simple_version;
      RelativeLayout mainSimpleVersion = rootView.findViewById(id);
      if (mainSimpleVersion == null) {
        break missingId;
      }

      id = R.id.main_simple_version_switch;
      // Assigning the lookup to SwitchCompat inserts a cast, so a different widget class at
      // main_simple_version_switch throws ClassCastException rather than the missing-ID exception.
      SwitchCompat mainSimpleVersionSwitch = rootView.findViewById(id);
      if (mainSimpleVersionSwitch == null) {
        break missingId;
      }

      id = R.id.random_class;
      TextView randomClass = rootView.findViewById(id);
      if (randomClass == null) {
        break missingId;
      }

      id = R.id.rl_banner_ad;
      RelativeLayout rlBannerAd = rootView.findViewById(id);
      if (rlBannerAd == null) {
        break missingId;
      }

      id = R.id.share_log;
      TextView shareLog = rootView.findViewById(id);
      if (shareLog == null) {
        break missingId;
      }

      id = R.id.space6;
      Space space6 = rootView.findViewById(id);
      if (space6 == null) {
        break missingId;
      }

      id = R.id.space7;
      Space space7 = rootView.findViewById(id);
      if (space7 == null) {
        break missingId;
      }

      id = R.id.space8;
      Space space8 = rootView.findViewById(id);
      if (space8 == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null.
      return new ClassFragmentHome2Binding((ConstraintLayout) rootView, cardView5, flAd, homeFeedback,
          homeHelp, homeProgramList, homeQqGroup, homeRecycle, homeServer, homeSetting, homeSubscribe,
          homeTheme, homeUserNick, homeVip, homeWidget, imageView13, imageView14, imageView15,
          imageView16, ivClose, mainSimpleVersion, mainSimpleVersionSwitch, randomClass, rlBannerAd,
          shareLog, space6, space7, space8, userIcon, view2, view7);
    }
    // Example: with every view up to random_class present but rl_banner_ad absent, the break
    // leaves id equal to R.id.rl_banner_ad, and getResourceName gives a name of the form
    // package-name:id/rl_banner_ad.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, callers of bind and both inflate overloads get the exception instead of
    // an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
