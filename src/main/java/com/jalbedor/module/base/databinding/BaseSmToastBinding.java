/*
 * Holds the views of the base_sm_toast layout: a RelativeLayout root and the TextView toastMsg.
 * Both inflate overloads hand the inflated view to bind. bind finds the text view by ID and throws
 * NullPointerException naming the ID when it is absent.
 */
package com.jalbedor.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.R;

public final class BaseSmToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toastMsg;

  private BaseSmToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSmToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSmToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view manually lets the parent supply
    // layout parameters while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.base_sm_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSmToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toast_msg;
      TextView toastMsg = rootView.findViewById(id);
      // findViewById checks the root and then searches all its descendants, so the text view may
      // sit at any depth.
      if (toastMsg == null) {
        break missingId;
      }

      return new BaseSmToastBinding((RelativeLayout) rootView, toastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
