/*
 * Binds the subscribe_widget_delect layout, which exposes no child views, so the binding holds
 * only its RelativeLayout root. inflate creates the view and bind wraps it without any lookups.
 */
package com.jalbedor.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.subscribe.R;

public final class SubscribeWidgetDelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SubscribeWidgetDelectBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeWidgetDelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeWidgetDelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by the addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.subscribe_widget_delect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeWidgetDelectBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new SubscribeWidgetDelectBinding((RelativeLayout) rootView);
  }
}
