/*
 * Binds the layout_single_preview layout, exposing its RelativeLayout root and a single TitleBar.
 * The inflate overloads feed the inflated view to bind. bind finds the title bar by ID and throws
 * NullPointerException naming the ID when it is absent.
 */
package com.jalbedor.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class LayoutSinglePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar titlebar;

  private LayoutSinglePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSinglePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSinglePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView is called only when attachToParent is true;
    // that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_single_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSinglePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast means the root passed to bind must be a RelativeLayout; any other view type
      // throws ClassCastException.
      return new LayoutSinglePreviewBinding((RelativeLayout) rootView, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
