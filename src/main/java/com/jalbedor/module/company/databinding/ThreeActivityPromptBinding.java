/*
 * View binding for the three_activity_prompt layout that keeps the ConstraintLayout root and one
 * FrameLayout found by ID. Its inflate overloads and bind follow one path: inflate, then an
 * optional addView, then bind.
 */
package com.jalbedor.module.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.company.R;

public final class ThreeActivityPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout promptFragment;

  private ThreeActivityPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout promptFragment) {
    this.rootView = rootView;
    this.promptFragment = promptFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivityPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivityPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.three_activity_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivityPromptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // With only one lookup, a break always reports prompt_fragment as the missing ID.
      id = R.id.prompt_fragment;
      FrameLayout promptFragment = rootView.findViewById(id);
      if (promptFragment == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ThreeActivityPromptBinding((ConstraintLayout) rootView, promptFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
