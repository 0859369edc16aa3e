/*
 * Binds the three_fragment_web layout: a WebView, an XUI TitleBar and a plain View under a
 * LinearLayout root. inflate builds the tree and calls bind. bind checks the ids in the order
 * mWebView, web_title, web_top, and the first one absent is named in the thrown exception.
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

public final class ThreeFragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TitleBar webTitle;

  /**
   * Typed as a plain View, so any widget class carrying the web_top id satisfies bind.
   */
  @NonNull
  public final View webTop;

  private ThreeFragmentWebBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView,
      @NonNull TitleBar webTitle, @NonNull View webTop) {
    this.rootView = rootView;
    this.mWebView = mWebView;
    this.webTitle = webTitle;
    this.webTop = webTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's LinearLayout root, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.three_fragment_web, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeFragmentWebBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.mWebView;
      // findViewById's generic result is checked against WebView on assignment, so a view of
      // another class with this id throws a ClassCastException rather than returning null.
      WebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.web_title;
      TitleBar webTitle = rootView.findViewById(id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.web_top;
      View webTop = rootView.findViewById(id);
      if (webTop == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws a ClassCastException here, after all three lookups
      // have succeeded.
      return new ThreeFragmentWebBinding((LinearLayout) rootView, mWebView, webTitle, webTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever id was being checked when the block was
    // left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
