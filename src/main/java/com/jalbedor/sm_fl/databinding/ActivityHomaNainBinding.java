/*
 * Wraps the activity_homa_nain layout in a holder that exposes its root LinearLayout and the
 * webview_main child. Both inflate methods end in bind. bind looks the child up and throws before
 * any holder is built if the child is absent, so the public field is never null.
 */
package com.jalbedor.sm_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.sm_fl.R;

public final class ActivityHomaNainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout webviewMain;

  private ActivityHomaNainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout webviewMain) {
    this.rootView = rootView;
    this.webviewMain = webviewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomaNainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomaNainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the addView below does the attaching.
    // If attachToParent is true and parent is null, that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_homa_nain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomaNainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview_main;
      LinearLayout webviewMain = rootView.findViewById(id);
      if (webviewMain == null) {
        break missingId;
      }

      // This fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityHomaNainBinding((LinearLayout) rootView, webviewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
