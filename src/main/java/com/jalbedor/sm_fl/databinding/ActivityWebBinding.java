/*
 * Binds the activity_web layout, giving typed access to its root LinearLayout and six children:
 * the LinearLayouts error_page and right_page, the ImageView iv_back, a ProgressBar, the TextView
 * title_tv and a WebView. Callers either get a holder from inflate, which inflates and optionally
 * attaches the layout before handing it to bind, or call bind on a view they inflated themselves.
 * bind looks up all six children in a fixed order and builds a holder only when every one is
 * found.
 */
package com.jalbedor.sm_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.sm_fl.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorPage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rightPage;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webviewMain;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorPage,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rightPage, @NonNull TextView titleTv, @NonNull WebView webviewMain) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rightPage = rightPage;
    this.titleTv = titleTv;
    this.webviewMain = webviewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it is used only for the root's layout parameters. The explicit addView
    // adds the root to it, so attachment happens once.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so a break leaves id holding the first missing
    // view in this order. For example, if both error_page and title_tv are absent, the message
    // names error_page.
    missingId: {
      id = R.id.error_page;
      LinearLayout errorPage = rootView.findViewById(id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_page;
      LinearLayout rightPage = rootView.findViewById(id);
      if (rightPage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.webview_main;
      // Here webview_main must be a WebView, while other layouts in this package bind the same ID
      // as a LinearLayout. A view of another type fails with ClassCastException rather than the
      // missing-view exception.
      WebView webviewMain = rootView.findViewById(id);
      if (webviewMain == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, errorPage, ivBack, progressBar,
          rightPage, titleTv, webviewMain);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
