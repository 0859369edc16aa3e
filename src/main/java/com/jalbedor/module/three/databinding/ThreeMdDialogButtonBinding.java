/*
 * Binds the three_md_dialog_button layout, a FrameLayout root holding one required Button,
 * md_button. inflate builds the tree and passes it to bind. bind makes one lookup and either
 * throws, naming the id, or builds the instance.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreeMdDialogButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mdButton;

  private ThreeMdDialogButtonBinding(@NonNull FrameLayout rootView, @NonNull Button mdButton) {
    this.rootView = rootView;
    this.mdButton = mdButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeMdDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeMdDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.three_md_dialog_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeMdDialogButtonBinding bind(@NonNull View rootView) {
    int id = R.id.md_button;
    // A view under md_button that is not a Button makes the assignment throw a ClassCastException.
    Button mdButton = rootView.findViewById(id);
    if (mdButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if bind was given a root other than a FrameLayout.
    return new ThreeMdDialogButtonBinding((FrameLayout) rootView, mdButton);
  }
}
