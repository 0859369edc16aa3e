/*
 * Binds the study_anim_music layout to its one required child, an ImageView; the MotionLayout root
 * doubles as the animMusic field. bind needs no labeled block: it checks image_icon once and
 * either throws a NullPointerException naming that resource or returns the binding.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyAnimMusicBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout animMusic;

  @NonNull
  public final ImageView imageIcon;

  private StudyAnimMusicBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout animMusic,
      @NonNull ImageView imageIcon) {
    this.rootView = rootView;
    this.animMusic = animMusic;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyAnimMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyAnimMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below through addView, never inside the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.study_anim_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyAnimMusicBinding bind(@NonNull View rootView) {
    // Cast of the root, so animMusic and getRoot() are the same object. A root of another type
    // throws ClassCastException here, before image_icon is looked up.
    MotionLayout animMusic = (MotionLayout) rootView;

    int id = R.id.image_icon;
    ImageView imageIcon = rootView.findViewById(id);
    if (imageIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new StudyAnimMusicBinding((MotionLayout) rootView, animMusic, imageIcon);
  }
}
