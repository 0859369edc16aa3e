/*
 * View binding for the company_login_dialog layout. It inflates the layout, finds seven child
 * views by ID in a fixed order, and keeps them in final fields with the FrameLayout root. Both
 * inflate overloads go through bind, so an instance exists only once every view has been found.
 */
package com.jalbedor.module.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.company.R;

public final class CompanyLoginDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clean;

  @NonNull
  public final TextView des;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ok;

  private CompanyLoginDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView clean,
      @NonNull TextView des, @NonNull FrameLayout frame, @NonNull ImageView icon,
      @NonNull TextView msg, @NonNull TextView name, @NonNull TextView ok) {
    this.rootView = rootView;
    this.clean = clean;
    this.des = des;
    this.frame = frame;
    this.icon = icon;
    this.msg = msg;
    this.name = name;
    this.ok = ok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when a parent is given, so the parent only supplies layout
    // params, and the addView below does the attaching. The parent must not be null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.company_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyLoginDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup sets id before its null check, so on a break id names the missing view. If
    // clean, des and frame are found but icon is not, the message reports the resource name of
    // R.id.icon and the later views are never looked up.
    missingId: {
      id = R.id.clean;
      TextView clean = rootView.findViewById(id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CompanyLoginDialogBinding((FrameLayout) rootView, clean, des, frame, icon, msg,
          name, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
