/*
 * Binds the three_popwindow_msg layout: a FrameLayout root with one required TextView,
 * popwindow_msg. inflate builds the tree and calls bind. bind makes a single lookup and throws,
 * naming the id, when the text view is absent.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreePopwindowMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView popwindowMsg;

  private ThreePopwindowMsgBinding(@NonNull FrameLayout rootView,
      @NonNull TextView popwindowMsg) {
    this.rootView = rootView;
    this.popwindowMsg = popwindowMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreePopwindowMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreePopwindowMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.three_popwindow_msg, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreePopwindowMsgBinding bind(@NonNull View rootView) {
    int id = R.id.popwindow_msg;
    TextView popwindowMsg = rootView.findViewById(id);
    // Null means neither the root nor any of its descendants carries popwindow_msg.
    if (popwindowMsg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws a ClassCastException when the root is not a FrameLayout.
    return new ThreePopwindowMsgBinding((FrameLayout) rootView, popwindowMsg);
  }
}
