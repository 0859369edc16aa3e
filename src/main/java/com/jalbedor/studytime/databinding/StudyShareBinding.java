/*
 * Binds the study_share layout, whose root is a ConstraintLayout, to eighteen typed fields. They
 * are nine text views, three image views, three linear layouts, one card view and two views typed
 * only as View. The inflate overloads build the tree and pass its root to bind, which looks up the
 * eighteen ids in a fixed order and throws on the first that is absent. The instance keeps the
 * found references, so text set through these fields changes the live views of that tree.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here it is public final and cannot be reassigned, though the view it points
   * to stays mutable.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView shareDay;

  @NonNull
  public final TextView shareDuration;

  @NonNull
  public final TextView shareDurationDes;

  @NonNull
  public final TextView shareLocation;

  @NonNull
  public final TextView shareNumber;

  @NonNull
  public final TextView shareNumberDes;

  @NonNull
  public final ImageView shareUserImg;

  @NonNull
  public final TextView shareUserNick;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup; view11 is handled
   * the same way.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  /**
   * Arguments follow the same order as the lookups in bind; since several share a type, swapping
   * two of them would compile yet bind the wrong views.
   */
  private StudyShareBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView2,
      @NonNull ImageView imageView12, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull TextView shareDay,
      @NonNull TextView shareDuration, @NonNull TextView shareDurationDes,
      @NonNull TextView shareLocation, @NonNull TextView shareNumber,
      @NonNull TextView shareNumberDes, @NonNull ImageView shareUserImg,
      @NonNull TextView shareUserNick, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull View view10, @NonNull View view11) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.imageView12 = imageView12;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.shareDay = shareDay;
    this.shareDuration = shareDuration;
    this.shareDurationDes = shareDurationDes;
    this.shareLocation = shareLocation;
    this.shareNumber = shareNumber;
    this.shareNumberDes = shareNumberDes;
    this.shareUserImg = shareUserImg;
    this.shareUserNick = shareUserNick;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.view10 = view10;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, narrowing the View that ViewBinding declares, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static StudyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to attach the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind needs; a true
    // value would return the parent instead.
    View root = inflater.inflate(R.layout.study_share, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The first of eighteen lookups; the order here decides which id the exception names when
      // several are missing.
      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.share_day;
      TextView shareDay = rootView.findViewById(id);
      if (shareDay == null) {
        break missingId;
      }

      id = R.id.share_duration;
      TextView shareDuration = rootView.findViewById(id);
      if (shareDuration == null) {
        break missingId;
      }

      id = R.id.share_duration_des;
      TextView shareDurationDes = rootView.findViewById(id);
      if (shareDurationDes == null) {
        break missingId;
      }

      id = R.id.share_location;
      TextView shareLocation = rootView.findViewById(id);
      if (shareLocation == null) {
        break missingId;
      }

      id = R.id.share_number;
      TextView shareNumber = rootView.findViewById(id);
      if (shareNumber == null) {
        break missingId;
      }

      id = R.id.share_number_des;
      TextView shareNumberDes = rootView.findViewById(id);
      if (shareNumberDes == null) {
        break missingId;
      }

      // Reached only after twelve earlier lookups passed, so an exception naming share_user_img
      // means every id before it exists.
      id = R.id.share_user_img;
      ImageView shareUserImg = rootView.findViewById(id);
      if (shareUserImg == null) {
        break missingId;
      }

      id = R.id.share_user_nick;
      TextView shareUserNick = rootView.findViewById(id);
      if (shareUserNick == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.view10;
      // findViewById also matches the root itself, so an id given to the root would satisfy this
      // lookup.
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens only after all lookups pass; another root type throws
      // ClassCastException here.
      return new StudyShareBinding((ConstraintLayout) rootView, cardView2, imageView12, imageView3,
          linearLayout, linearLayout2, linearLayout3, shareDay, shareDuration, shareDurationDes,
          shareLocation, shareNumber, shareNumberDes, shareUserImg, shareUserNick, textView11,
          textView12, view10, view11);
    }
    // id holds the last assigned id, e.g. failing at view11 yields a message ending in
    // package:id/view11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
