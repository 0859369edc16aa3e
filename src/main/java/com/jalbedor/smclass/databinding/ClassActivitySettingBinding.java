/*
 * Wraps the class_activity_setting layout while exposing only its root, kept as a plain View with
 * no typed children and no cast.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassActivitySettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ClassActivitySettingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than parent.
    View root = inflater.inflate(R.layout.class_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivitySettingBinding bind(@NonNull View rootView) {
    // Checked at runtime because @NonNull is not enforced; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups or casts run, so any non-null view yields a binding.
    return new ClassActivitySettingBinding(rootView);
  }
}
