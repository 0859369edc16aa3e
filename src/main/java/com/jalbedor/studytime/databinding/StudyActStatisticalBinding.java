/*
 * Binds the study_act_statistical layout, a MotionLayout root, to twenty-four public final fields.
 * They cover image views, cards, linear layouts, a RecyclerView, text views, spaces, a
 * ConstraintLayout Group and a plain View. Both inflate overloads end in bind, which resolves the
 * ids one by one in alphabetical order of the ids. The object is created only after the last id,
 * year_record, is found. On the first absent id the labeled block is left and a
 * NullPointerException carrying that id's resource name is thrown, so no partial binding is
 * returned.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyActStatisticalBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * First id checked, so when none of these ids are present the error names back.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Declared as RecyclerView, so the view under id listview must be one. bind only locates it and
   * sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView monthRecord;

  @NonNull
  public final LinearLayout nestedScrollView2;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final ImageView share;

  /**
   * Space views take part in layout sizing but draw nothing. They are still required, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  @NonNull
  public final Space space9;

  @NonNull
  public final TextView statisticalAllTime;

  @NonNull
  public final TextView statisticalDayNumber;

  @NonNull
  public final TextView statisticalTodayTime;

  @NonNull
  public final TextView timeSelect;

  /**
   * A ConstraintLayout Group has no children of its own. It applies visibility and elevation to
   * the views it references, so changing it affects those views too.
   */
  @NonNull
  public final Group titleGroup;

  /**
   * Kept as the plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView weekRecord;

  @NonNull
  public final TextView yearRecord;

  /**
   * Reached only after every lookup in bind succeeds, and stores the references without further
   * checks.
   */
  private StudyActStatisticalBinding(@NonNull MotionLayout rootView, @NonNull ImageView back,
      @NonNull CardView cardView3, @NonNull CardView cardView4, @NonNull CardView cardView5,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull RecyclerView listview,
      @NonNull TextView monthRecord, @NonNull LinearLayout nestedScrollView2,
      @NonNull RelativeLayout relativeLayout5, @NonNull ImageView share, @NonNull Space space3,
      @NonNull Space space4, @NonNull Space space5, @NonNull Space space9,
      @NonNull TextView statisticalAllTime, @NonNull TextView statisticalDayNumber,
      @NonNull TextView statisticalTodayTime, @NonNull TextView timeSelect,
      @NonNull Group titleGroup, @NonNull View view, @NonNull TextView weekRecord,
      @NonNull TextView yearRecord) {
    this.rootView = rootView;
    this.back = back;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.listview = listview;
    this.monthRecord = monthRecord;
    this.nestedScrollView2 = nestedScrollView2;
    this.relativeLayout5 = relativeLayout5;
    this.share = share;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.space9 = space9;
    this.statisticalAllTime = statisticalAllTime;
    this.statisticalDayNumber = statisticalDayNumber;
    this.statisticalTodayTime = statisticalTodayTime;
    this.timeSelect = timeSelect;
    this.titleGroup = titleGroup;
    this.view = view;
    this.weekRecord = weekRecord;
    this.yearRecord = yearRecord;
  }

  /**
   * Returns the root typed as MotionLayout, so callers can drive its transitions without casting.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from the XML because no
   * parent exists to create them.
   */
  @NonNull
  public static StudyActStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolving layout params against parent while deferring attachment keeps the root's XML size.
    // Attaching is left to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.study_act_statistical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActStatisticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run top to bottom. If cardView4 and share are both absent, id still holds
    // R.id.cardView4 when the block is left, since the break happens at the first failure.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = rootView.findViewById(id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.listview;
      // A view with this id of a different class triggers ClassCastException at this assignment,
      // not the missing-view NullPointerException.
      RecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.month_record;
      TextView monthRecord = rootView.findViewById(id);
      if (monthRecord == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      LinearLayout nestedScrollView2 = rootView.findViewById(id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = rootView.findViewById(id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = rootView.findViewById(id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space5;
      Space space5 = rootView.findViewById(id);
      if (space5 == null) {
        break missingId;
      }

      id = R.id.space9;
      Space space9 = rootView.findViewById(id);
      if (space9 == null) {
        break missingId;
      }

      // The three statistical text views are checked in sequence; a missing statistical_day_number
      // is reported only if statistical_all_time was found.
      id = R.id.statistical_all_time;
      TextView statisticalAllTime = rootView.findViewById(id);
      if (statisticalAllTime == null) {
        break missingId;
      }

      id = R.id.statistical_day_number;
      TextView statisticalDayNumber = rootView.findViewById(id);
      if (statisticalDayNumber == null) {
        break missingId;
      }

      id = R.id.statistical_today_time;
      TextView statisticalTodayTime = rootView.findViewById(id);
      if (statisticalTodayTime == null) {
        break missingId;
      }

      id = R.id.time_select;
      TextView timeSelect = rootView.findViewById(id);
      if (timeSelect == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper view, so it is found by id like any other child.
      id = R.id.title_group;
      Group titleGroup = rootView.findViewById(id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.week_record;
      TextView weekRecord = rootView.findViewById(id);
      if (weekRecord == null) {
        break missingId;
      }

      id = R.id.year_record;
      TextView yearRecord = rootView.findViewById(id);
      if (yearRecord == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a MotionLayout; getRoot returns it with
      // that type.
      return new StudyActStatisticalBinding((MotionLayout) rootView, back, cardView3, cardView4,
          cardView5, linearLayout4, linearLayout5, linearLayout6, listview, monthRecord,
          nestedScrollView2, relativeLayout5, share, space3, space4, space5, space9,
          statisticalAllTime, statisticalDayNumber, statisticalTodayTime, timeSelect, titleGroup,
          view, weekRecord, yearRecord);
    }
    // The message carries the full resource name, for example "com.jalbedor.studytime:id/share", not
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
