/*
 * Inflates or wraps the study_fragment_main layout and resolves its twenty required child views by
 * id into public final fields, with the root kept privately and returned by getRoot. Both inflate
 * overloads end in bind, and bind is the only path to the private constructor. As a result, every
 * instance holds a non-null reference for each field. bind looks the ids up one at a time in a
 * fixed order and stops at the first one it cannot find. Instead of returning a partial binding,
 * it throws a NullPointerException that names that id.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyFragmentMainBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the same View object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoTest;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout gotoStudy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout mainTitle;

  /**
   * A ViewStub, not a fully inflated view. Its layout appears only after ViewStub.inflate() is
   * called, and the stub then removes itself from the hierarchy, so this field keeps pointing at
   * the detached stub.
   */
  @NonNull
  public final ViewStub msgToast;

  @NonNull
  public final RelativeLayout rlBannerAd;

  @NonNull
  public final ImageView statistical;

  @NonNull
  public final TextView studyCountdown;

  @NonNull
  public final TextView studyMsg;

  @NonNull
  public final TextView studyMsgTitle;

  @NonNull
  public final TextView studyTimeMax;

  @NonNull
  public final TextView studyTimeNow;

  @NonNull
  public final ProgressBar studyTimePre;

  @NonNull
  public final RelativeLayout studyTimeSpace;

  @NonNull
  public final TextView studyTitle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout timeBgSpace;

  @NonNull
  public final RecyclerView timeSelect;

  private StudyFragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autoTest,
      @NonNull ImageView bannerView, @NonNull FrameLayout flAd, @NonNull LinearLayout gotoStudy,
      @NonNull ImageView ivClose, @NonNull LinearLayout mainTitle, @NonNull ViewStub msgToast,
      @NonNull RelativeLayout rlBannerAd, @NonNull ImageView statistical,
      @NonNull TextView studyCountdown, @NonNull TextView studyMsg,
      @NonNull TextView studyMsgTitle, @NonNull TextView studyTimeMax,
      @NonNull TextView studyTimeNow, @NonNull ProgressBar studyTimePre,
      @NonNull RelativeLayout studyTimeSpace, @NonNull TextView studyTitle,
      @NonNull TextView textView3, @NonNull LinearLayout timeBgSpace,
      @NonNull RecyclerView timeSelect) {
    // Only stores the references. Null checks and type checks have already been done by bind,
    // which is the sole caller.
    this.rootView = rootView;
    this.autoTest = autoTest;
    this.bannerView = bannerView;
    this.flAd = flAd;
    this.gotoStudy = gotoStudy;
    this.ivClose = ivClose;
    this.mainTitle = mainTitle;
    this.msgToast = msgToast;
    this.rlBannerAd = rlBannerAd;
    this.statistical = statistical;
    this.studyCountdown = studyCountdown;
    this.studyMsg = studyMsg;
    this.studyMsgTitle = studyMsgTitle;
    this.studyTimeMax = studyTimeMax;
    this.studyTimeNow = studyTimeNow;
    this.studyTimePre = studyTimePre;
    this.studyTimeSpace = studyTimeSpace;
    this.studyTitle = studyTitle;
    this.textView3 = textView3;
    this.timeBgSpace = timeBgSpace;
    this.timeSelect = timeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no LayoutParams from a parent and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams for the
    // root without attaching it. With true, inflate would return the parent instead of the layout
    // root, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.study_fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentMainBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so the code after the labeled block can
    // report which view was missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below. The only way to leave it
    // normally is the return once all twenty views are found.
    missingId: {
      id = R.id.auto_test;
      // findViewById searches rootView and its descendants. The assignment casts the result, so a
      // view with this id but of another class throws ClassCastException rather than breaking out.
      TextView autoTest = rootView.findViewById(id);
      if (autoTest == null) {
        break missingId;
      }

      id = R.id.bannerView;
      ImageView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.goto_study;
      LinearLayout gotoStudy = rootView.findViewById(id);
      if (gotoStudy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.main_title;
      LinearLayout mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.msg_toast;
      ViewStub msgToast = rootView.findViewById(id);
      if (msgToast == null) {
        break missingId;
      }

      id = R.id.rl_banner_ad;
      RelativeLayout rlBannerAd = rootView.findViewById(id);
      if (rlBannerAd == null) {
        break missingId;
      }

      id = R.id.statistical;
      ImageView statistical = rootView.findViewById(id);
      if (statistical == null) {
        break missingId;
      }

      id = R.id.study_countdown;
      TextView studyCountdown = rootView.findViewById(id);
      if (studyCountdown == null) {
        break missingId;
      }

      // For example, if study_msg is absent, the ten lookups before it succeed, id is left as
      // R.id.study_msg, and the break leads to a message ending in a name of the form
      // package:id/study_msg.
      id = R.id.study_msg;
      TextView studyMsg = rootView.findViewById(id);
      if (studyMsg == null) {
        break missingId;
      }

      id = R.id.study_msg_title;
      TextView studyMsgTitle = rootView.findViewById(id);
      if (studyMsgTitle == null) {
        break missingId;
      }

      id = R.id.study_time_max;
      TextView studyTimeMax = rootView.findViewById(id);
      if (studyTimeMax == null) {
        break missingId;
      }

      id = R.id.study_time_now;
      TextView studyTimeNow = rootView.findViewById(id);
      if (studyTimeNow == null) {
        break missingId;
      }

      id = R.id.study_time_pre;
      ProgressBar studyTimePre = rootView.findViewById(id);
      if (studyTimePre == null) {
        break missingId;
      }

      id = R.id.study_time_space;
      RelativeLayout studyTimeSpace = rootView.findViewById(id);
      if (studyTimeSpace == null) {
        break missingId;
      }

      id = R.id.study_title;
      TextView studyTitle = rootView.findViewById(id);
      if (studyTitle == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.time_bg_space;
      LinearLayout timeBgSpace = rootView.findViewById(id);
      if (timeBgSpace == null) {
        break missingId;
      }

      id = R.id.time_select;
      RecyclerView timeSelect = rootView.findViewById(id);
      if (timeSelect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds. A layout
      // whose root is another type therefore fails here with ClassCastException.
      return new StudyFragmentMainBinding((ConstraintLayout) rootView, autoTest, bannerView, flAd,
          gotoStudy, ivClose, mainTitle, msgToast, rlBannerAd, statistical, studyCountdown,
          studyMsg, studyMsgTitle, studyTimeMax, studyTimeNow, studyTimePre, studyTimeSpace,
          studyTitle, textView3, timeBgSpace, timeSelect);
    }
    // getResources().getResourceName turns the numeric id into its readable name. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
