/*
 * Binds the agentweb_error_page_layout layout, whose root RelativeLayout is itself the only
 * exposed view. bind does no child search: it checks the root for null and casts it, so the root
 * and rlError fields refer to the same object.
 */
package com.jalbedor.sm_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.sm_fl.R;

public final class AgentwebErrorPageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlError;

  private AgentwebErrorPageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlError) {
    this.rootView = rootView;
    this.rlError = rlError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentwebErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentwebErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws. Otherwise parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.agentweb_error_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentwebErrorPageLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlError is the root view itself, so it is not found with findViewById. A root that is not a
    // RelativeLayout throws ClassCastException.
    RelativeLayout rlError = (RelativeLayout) rootView;

    return new AgentwebErrorPageLayoutBinding((RelativeLayout) rootView, rlError);
  }
}
