/*
 * Binds the views of the class_fragment_class_5 layout to typed public final fields, so callers
 * reach each widget directly instead of searching the tree. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up every required ID in a fixed order and wraps
 * the two included sub-layouts in their own binding classes. Only after that does it call the
 * private constructor that stores the references. The first ID that findViewById cannot resolve
 * aborts binding with a NullPointerException naming that resource, so an instance exists only when
 * all twenty-four children were found.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbedor.smclass.R;

public final class ClassFragmentClass5Binding implements ViewBinding {
  /**
   * Layout root that bind receives and casts; it stays private and is reached only through
   * getRoot, while every child is exposed as a public final field set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object for an included layout, not a raw view; bind builds it from the view
   * found at class_empty before any other lookup runs, and that layout's own children are reached
   * through this object.
   */
  @NonNull
  public final ClassClassEmptyBinding classEmpty;

  @NonNull
  public final ImageView classImport;

  @NonNull
  public final ImageView classItemScrollBg;

  @NonNull
  public final RelativeLayout classItemScrollSpace;

  @NonNull
  public final ViewPager2 classListPager;

  @NonNull
  public final TextView classMainWeek;

  @NonNull
  public final RelativeLayout classMainWeekSpace;

  /**
   * Like classEmpty, this is a nested binding, built in bind from the view found at class_status.
   */
  @NonNull
  public final ClassEmptySemesterBinding classStatus;

  @NonNull
  public final TextView classTitleContext;

  @NonNull
  public final TextView classTitleContextMore;

  @NonNull
  public final LinearLayout classTitleContextSpace;

  @NonNull
  public final AppCompatCheckBox classTitleLock;

  @NonNull
  public final ImageView classTitleRight;

  @NonNull
  public final ImageView classTitleTag;

  @NonNull
  public final FrameLayout classTitlebar;

  @NonNull
  public final ImageView classVip;

  @NonNull
  public final RecyclerView classWeekSelect;

  @NonNull
  public final LinearLayout classWeekSpace;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView nowWeek;

  @NonNull
  public final RelativeLayout rlBannerAd;

  @NonNull
  public final ImageView turnatble;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check;
   * several parameters share a type (ImageView, RelativeLayout, TextView), so a misordered
   * argument in that call would still compile but store the wrong widget in a field.
   */
  private ClassFragmentClass5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ClassClassEmptyBinding classEmpty, @NonNull ImageView classImport,
      @NonNull ImageView classItemScrollBg, @NonNull RelativeLayout classItemScrollSpace,
      @NonNull ViewPager2 classListPager, @NonNull TextView classMainWeek,
      @NonNull RelativeLayout classMainWeekSpace, @NonNull ClassEmptySemesterBinding classStatus,
      @NonNull TextView classTitleContext, @NonNull TextView classTitleContextMore,
      @NonNull LinearLayout classTitleContextSpace, @NonNull AppCompatCheckBox classTitleLock,
      @NonNull ImageView classTitleRight, @NonNull ImageView classTitleTag,
      @NonNull FrameLayout classTitlebar, @NonNull ImageView classVip,
      @NonNull RecyclerView classWeekSelect, @NonNull LinearLayout classWeekSpace,
      @NonNull FrameLayout flAd, @NonNull ImageView ivClose, @NonNull LinearLayout linearLayout,
      @NonNull ImageView nowWeek, @NonNull RelativeLayout rlBannerAd,
      @NonNull ImageView turnatble) {
    this.rootView = rootView;
    this.classEmpty = classEmpty;
    this.classImport = classImport;
    this.classItemScrollBg = classItemScrollBg;
    this.classItemScrollSpace = classItemScrollSpace;
    this.classListPager = classListPager;
    this.classMainWeek = classMainWeek;
    this.classMainWeekSpace = classMainWeekSpace;
    this.classStatus = classStatus;
    this.classTitleContext = classTitleContext;
    this.classTitleContextMore = classTitleContextMore;
    this.classTitleContextSpace = classTitleContextSpace;
    this.classTitleLock = classTitleLock;
    this.classTitleRight = classTitleRight;
    this.classTitleTag = classTitleTag;
    this.classTitlebar = classTitlebar;
    this.classVip = classVip;
    this.classWeekSelect = classWeekSelect;
    this.classWeekSpace = classWeekSpace;
    this.flAd = flAd;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.nowWeek = nowWeek;
    this.rlBannerAd = rlBannerAd;
    this.turnatble = turnatble;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the
   * layout root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ClassFragmentClass5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static ClassFragmentClass5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, since with true LayoutInflater returns the parent rather
    // than the inflated layout and bind needs the layout root; passing parent still lets the root
    // take its layout params.
    View root = inflater.inflate(R.layout.class_fragment_class_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that contains all twenty-four IDs, since findViewById
   * searches rootView and its descendants; rootView itself must be a ConstraintLayout for the cast
   * in the final constructor call.
   */
  @NonNull
  public static ClassFragmentClass5Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed;
      // the code after the block depends on this ordering.
      id = R.id.class_empty;
      View classEmpty = rootView.findViewById(id);
      if (classEmpty == null) {
        break missingId;
      }
      ClassClassEmptyBinding binding_classEmpty = ClassClassEmptyBinding.bind(classEmpty);

      id = R.id.class_import;
      ImageView classImport = rootView.findViewById(id);
      if (classImport == null) {
        break missingId;
      }

      id = R.id.class_item_scroll_bg;
      ImageView classItemScrollBg = rootView.findViewById(id);
      if (classItemScrollBg == null) {
        break missingId;
      }

      id = R.id.class_item_scroll_space;
      RelativeLayout classItemScrollSpace = rootView.findViewById(id);
      if (classItemScrollSpace == null) {
        break missingId;
      }

      id = R.id.class_list_pager;
      ViewPager2 classListPager = rootView.findViewById(id);
      if (classListPager == null) {
        break missingId;
      }

      id = R.id.class_main_week;
      TextView classMainWeek = rootView.findViewById(id);
      if (classMainWeek == null) {
        break missingId;
      }

      id = R.id.class_main_week_space;
      RelativeLayout classMainWeekSpace = rootView.findViewById(id);
      if (classMainWeekSpace == null) {
        break missingId;
      }

      id = R.id.class_status;
      // Looked up as a plain View because only ClassEmptySemesterBinding.bind needs it, not a
      // concrete widget type.
      View classStatus = rootView.findViewById(id);
      if (classStatus == null) {
        break missingId;
      }
      ClassEmptySemesterBinding binding_classStatus = ClassEmptySemesterBinding.bind(classStatus);

      id = R.id.class_title_context;
      TextView classTitleContext = rootView.findViewById(id);
      if (classTitleContext == null) {
        break missingId;
      }

      id = R.id.class_title_context_more;
      TextView classTitleContextMore = rootView.findViewById(id);
      if (classTitleContextMore == null) {
        break missingId;
      }

      id = R.id.class_title_context_space;
      LinearLayout classTitleContextSpace = rootView.findViewById(id);
      if (classTitleContextSpace == null) {
        break missingId;
      }

      id = R.id.class_title_lock;
      // Assigning the lookup to AppCompatCheckBox inserts a cast, so a view of another class at
      // class_title_lock throws ClassCastException here rather than the missing-ID exception.
      AppCompatCheckBox classTitleLock = rootView.findViewById(id);
      if (classTitleLock == null) {
        break missingId;
      }

      id = R.id.class_title_right;
      ImageView classTitleRight = rootView.findViewById(id);
      if (classTitleRight == null) {
        break missingId;
      }

      id = R.id.class_title_tag;
      ImageView classTitleTag = rootView.findViewById(id);
      if (classTitleTag == null) {
        break missingId;
      }

      id = R.id.class_titlebar;
      FrameLayout classTitlebar = rootView.findViewById(id);
      if (classTitlebar == null) {
        break missingId;
      }

      id = R.id.class_vip;
      ImageView classVip = rootView.findViewById(id);
      if (classVip == null) {
        break missingId;
      }

      id = R.id.class_week_select;
      RecyclerView classWeekSelect = rootView.findViewById(id);
      if (classWeekSelect == null) {
        break missingId;
      }

      id = R.id.class_week_space;
      LinearLayout classWeekSpace = rootView.findViewById(id);
      if (classWeekSpace == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.now_week;
      ImageView nowWeek = rootView.findViewById(id);
      if (nowWeek == null) {
        break missingId;
      }

      id = R.id.rl_banner_ad;
      RelativeLayout rlBannerAd = rootView.findViewById(id);
      if (rlBannerAd == null) {
        break missingId;
      }

      id = R.id.turnatble;
      ImageView turnatble = rootView.findViewById(id);
      if (turnatble == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; a root of a type other than
      // ConstraintLayout fails at this cast instead of with the missing-ID message.
      return new ClassFragmentClass5Binding((ConstraintLayout) rootView, binding_classEmpty,
          classImport, classItemScrollBg, classItemScrollSpace, classListPager, classMainWeek,
          classMainWeekSpace, binding_classStatus, classTitleContext, classTitleContextMore,
          classTitleContextSpace, classTitleLock, classTitleRight, classTitleTag, classTitlebar,
          classVip, classWeekSelect, classWeekSpace, flAd, ivClose, linearLayout, nowWeek,
          rlBannerAd, turnatble);
    }
    // Example: if every view through class_title_context_space is found but class_title_lock is
    // absent, id still equals R.id.class_title_lock, and getResourceName yields a full name of the
    // form package-name:id/class_title_lock for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
