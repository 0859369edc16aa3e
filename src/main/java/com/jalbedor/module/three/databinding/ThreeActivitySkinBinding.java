/*
 * Binds the three_activity_skin layout, whose RelativeLayout root holds one FrameLayout found
 * under id three_skin_fragment. inflate creates the tree and hands it to bind, so both entry
 * points run the same lookup. They return the same immutable pair of root and child.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreeActivitySkinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout threeSkinFragment;

  private ThreeActivitySkinBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout threeSkinFragment) {
    this.rootView = rootView;
    this.threeSkinFragment = threeSkinFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivitySkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivitySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters. When attachToParent is true the root is added afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.three_activity_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivitySkinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one required view, the block either returns a binding or falls through with id
    // still holding three_skin_fragment for the error message.
    missingId: {
      id = R.id.three_skin_fragment;
      // A view with this id that is not a FrameLayout fails here with a ClassCastException, not
      // with the missing-view error.
      FrameLayout threeSkinFragment = rootView.findViewById(id);
      if (threeSkinFragment == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires it to be a RelativeLayout.
      return new ThreeActivitySkinBinding((RelativeLayout) rootView, threeSkinFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
