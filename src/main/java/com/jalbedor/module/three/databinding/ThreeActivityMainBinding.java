/*
 * Exposes the three_activity_main layout's TitleBar and three RelativeLayout rows as final fields
 * under a LinearLayout root. inflate creates the views, and bind resolves main_about,
 * main_feedback, main_service and three_title in that order. bind returns a binding only if all
 * four are found; otherwise it throws with the missing view's resource name.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ThreeActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mainAbout;

  @NonNull
  public final RelativeLayout mainFeedback;

  @NonNull
  public final RelativeLayout mainService;

  @NonNull
  public final TitleBar threeTitle;

  /**
   * Private constructor; the only path to an instance is bind, so every field is non-null.
   */
  private ThreeActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mainAbout, @NonNull RelativeLayout mainFeedback,
      @NonNull RelativeLayout mainService, @NonNull TitleBar threeTitle) {
    this.rootView = rootView;
    this.mainAbout = mainAbout;
    this.mainFeedback = mainFeedback;
    this.mainService = mainService;
    this.threeTitle = threeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. An attachToParent of true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.three_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.main_about;
      RelativeLayout mainAbout = rootView.findViewById(id);
      if (mainAbout == null) {
        break missingId;
      }

      id = R.id.main_feedback;
      RelativeLayout mainFeedback = rootView.findViewById(id);
      if (mainFeedback == null) {
        break missingId;
      }

      id = R.id.main_service;
      RelativeLayout mainService = rootView.findViewById(id);
      if (mainService == null) {
        break missingId;
      }

      id = R.id.three_title;
      TitleBar threeTitle = rootView.findViewById(id);
      if (threeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ThreeActivityMainBinding((LinearLayout) rootView, mainAbout, mainFeedback,
          mainService, threeTitle);
    }
    // Example: main_about and main_feedback found but main_service absent gives a message ending
    // in main_service's package:id/main_service name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
