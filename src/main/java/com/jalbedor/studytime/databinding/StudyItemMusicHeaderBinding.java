/*
 * Wraps the study_item_music_header layout, whose root is a FrameLayout, and exposes nothing but
 * that root through getRoot. No child views are looked up, so the only requirements are a non-null
 * root of the right type.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyItemMusicHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private StudyItemMusicHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemMusicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemMusicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind. Passing
    // attachToParent as true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.study_item_music_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemMusicHeaderBinding bind(@NonNull View rootView) {
    // With no findViewById call to dereference rootView, this explicit check is what turns a null
    // root into a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new StudyItemMusicHeaderBinding((FrameLayout) rootView);
  }
}
