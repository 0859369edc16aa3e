/*
 * Binds the views of the study_run_fun layout to typed fields so callers skip their own lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds five views by
 * id, wraps the study_anim_music view in a StudyAnimMusicBinding, and calls the private
 * constructor. Callers with an already inflated tree call bind directly. Fields are final, so they
 * keep the views found at bind time.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyRunFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StudyAnimMusicBinding studyAnimMusic;

  @NonNull
  public final FrameLayout studyFunMusic;

  @NonNull
  public final ImageView studyFunPause;

  @NonNull
  public final TextView studyFunPauseShow;

  @NonNull
  public final ImageView studyFunStop;

  private StudyRunFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull StudyAnimMusicBinding studyAnimMusic, @NonNull FrameLayout studyFunMusic,
      @NonNull ImageView studyFunPause, @NonNull TextView studyFunPauseShow,
      @NonNull ImageView studyFunStop) {
    this.rootView = rootView;
    this.studyAnimMusic = studyAnimMusic;
    this.studyFunMusic = studyFunMusic;
    this.studyFunPause = studyFunPause;
    this.studyFunPauseShow = studyFunPauseShow;
    this.studyFunStop = studyFunStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyRunFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyRunFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; the
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.study_run_fun, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyRunFunBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.study_anim_music;
      View studyAnimMusic = rootView.findViewById(id);
      if (studyAnimMusic == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so a failure inside it surfaces before
      // later ids are checked.
      StudyAnimMusicBinding binding_studyAnimMusic = StudyAnimMusicBinding.bind(studyAnimMusic);

      id = R.id.study_fun_music;
      FrameLayout studyFunMusic = rootView.findViewById(id);
      if (studyFunMusic == null) {
        break missingId;
      }

      id = R.id.study_fun_pause;
      ImageView studyFunPause = rootView.findViewById(id);
      if (studyFunPause == null) {
        break missingId;
      }

      id = R.id.study_fun_pause_show;
      TextView studyFunPauseShow = rootView.findViewById(id);
      if (studyFunPauseShow == null) {
        break missingId;
      }

      id = R.id.study_fun_stop;
      ImageView studyFunStop = rootView.findViewById(id);
      if (studyFunStop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new StudyRunFunBinding((ConstraintLayout) rootView, binding_studyAnimMusic,
          studyFunMusic, studyFunPause, studyFunPauseShow, studyFunStop);
    }
    // id holds the value set just before the failed lookup, e.g. a missing study_fun_pause gives a
    // message ending in package:id/study_fun_pause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
