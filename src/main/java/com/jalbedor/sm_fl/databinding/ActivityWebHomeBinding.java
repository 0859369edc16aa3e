/*
 * Binds the activity_web_home layout, exposing its root LinearLayout, the FrameLayout ad_content
 * and the LinearLayout webview_main. inflate inflates and optionally attaches the layout, then
 * delegates to bind. bind finds both children in turn and only then constructs the holder.
 */
package com.jalbedor.sm_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.sm_fl.R;

public final class ActivityWebHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final LinearLayout webviewMain;

  private ActivityWebHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContent,
      @NonNull LinearLayout webviewMain) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.webviewMain = webviewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ad_content is checked before webview_main, so when both are missing the exception reports
      // ad_content.
      id = R.id.ad_content;
      FrameLayout adContent = rootView.findViewById(id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.webview_main;
      LinearLayout webviewMain = rootView.findViewById(id);
      if (webviewMain == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. Otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityWebHomeBinding((LinearLayout) rootView, adContent, webviewMain);
    }
    // This is reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
