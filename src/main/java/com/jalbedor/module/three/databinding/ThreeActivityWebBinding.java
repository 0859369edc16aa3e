/*
 * Binds the three_activity_web layout, holding its LinearLayout root, a WebView under id three_web
 * and a TitleBar under id web_title. inflate creates the views and bind resolves both children in
 * order. A binding is only built once every lookup has succeeded, so its fields are never null.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ThreeActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView threeWeb;

  @NonNull
  public final TitleBar webTitle;

  private ThreeActivityWebBinding(@NonNull LinearLayout rootView, @NonNull WebView threeWeb,
      @NonNull TitleBar webTitle) {
    this.rootView = rootView;
    this.threeWeb = threeWeb;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment happens in the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.three_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // three_web is checked before web_title, so if both are absent the exception names three_web.
    missingId: {
      id = R.id.three_web;
      WebView threeWeb = rootView.findViewById(id);
      if (threeWeb == null) {
        break missingId;
      }

      id = R.id.web_title;
      // A view with this id of another type fails here with a ClassCastException rather than
      // returning null.
      TitleBar webTitle = rootView.findViewById(id);
      if (webTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ThreeActivityWebBinding((LinearLayout) rootView, threeWeb, webTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
