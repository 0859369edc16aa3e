/*
 * Binds the bottom_ad layout, whose root RelativeLayout doubles as the rlAd field. bind performs
 * no child lookups: after a null check it casts the view, so getRoot and rlAd always return the
 * same instance.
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

public final class BottomAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAd;

  private BottomAdBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAdBinding bind(@NonNull View rootView) {
    // A null argument is the one case bind can detect without lookups, and it produces a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same cast view, and a root of another class fails with
    // ClassCastException.
    RelativeLayout rlAd = (RelativeLayout) rootView;

    return new BottomAdBinding((RelativeLayout) rootView, rlAd);
  }
}
