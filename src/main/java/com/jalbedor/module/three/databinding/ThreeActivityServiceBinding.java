/*
 * Turns the three_activity_service layout into one object with typed references to its views.
 * inflate builds the view tree from that layout and passes its root to bind. bind looks up a tab
 * bar, a title bar and a web view by id and stores them with the root. The fields are final and
 * set once in the private constructor, so callers read serviceTab, serviceTitlebar and serviceWeb
 * directly and use getRoot as the view to display.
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

import com.google.android.material.tabs.TabLayout;
import com.jalbedor.module.three.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ThreeActivityServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout serviceTab;

  @NonNull
  public final TitleBar serviceTitlebar;

  @NonNull
  public final WebView serviceWeb;

  private ThreeActivityServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout serviceTab, @NonNull TitleBar serviceTitlebar,
      @NonNull WebView serviceWeb) {
    this.rootView = rootView;
    this.serviceTab = serviceTab;
    this.serviceTitlebar = serviceTitlebar;
    this.serviceWeb = serviceWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, and attaching is done
    // by hand below. This means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.three_activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivityServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in field order, so when several views are absent the message names the first
    // one. For example, a layout that has service_tab but lacks both service_titlebar and
    // service_web reports service_titlebar.
    missingId: {
      id = R.id.service_tab;
      // findViewById is generic, so a view with this id that is not a TabLayout fails here with a
      // ClassCastException rather than giving null.
      TabLayout serviceTab = rootView.findViewById(id);
      if (serviceTab == null) {
        break missingId;
      }

      id = R.id.service_titlebar;
      TitleBar serviceTitlebar = rootView.findViewById(id);
      if (serviceTitlebar == null) {
        break missingId;
      }

      id = R.id.service_web;
      WebView serviceWeb = rootView.findViewById(id);
      if (serviceWeb == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout, or this cast throws a ClassCastException.
      return new ThreeActivityServiceBinding((LinearLayout) rootView, serviceTab, serviceTitlebar,
          serviceWeb);
    }
    // getResourceName turns the int id into a readable "package:type/entry" name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
