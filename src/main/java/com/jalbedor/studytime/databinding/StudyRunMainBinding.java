/*
 * Binds the views of the study_run_main layout to typed fields, including a CircleProgressView
 * from the imported XUI widget library and the app's own WaveAnimView. inflate builds the tree and
 * passes its root to bind. bind checks six ids in a fixed order, throws on the first absent one,
 * and otherwise builds the instance through the private constructor. StudyRunMain2Binding shares
 * the run_time and state card ids; this layout has no run_msg but adds the progress circle, its
 * background card and the wave view.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;
import com.jalbedor.studytime.view.WaveAnimView;
import com.xuexiang.xui.widget.progress.CircleProgressView;

public final class StudyRunMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView runTime;

  @NonNull
  public final CardView studyMainPreBg;

  /**
   * Typed as the library class, so a plain view carrying this id would fail the assignment at bind
   * time with ClassCastException.
   */
  @NonNull
  public final CircleProgressView studyMainPreCircle;

  @NonNull
  public final CardView studyStatePause;

  @NonNull
  public final CardView studyStateStart;

  @NonNull
  public final WaveAnimView wave;

  private StudyRunMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView runTime,
      @NonNull CardView studyMainPreBg, @NonNull CircleProgressView studyMainPreCircle,
      @NonNull CardView studyStatePause, @NonNull CardView studyStateStart,
      @NonNull WaveAnimView wave) {
    this.rootView = rootView;
    this.runTime = runTime;
    this.studyMainPreBg = studyMainPreBg;
    this.studyMainPreCircle = studyMainPreCircle;
    this.studyStatePause = studyStatePause;
    this.studyStateStart = studyStateStart;
    this.wave = wave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyRunMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyRunMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.study_run_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyRunMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.run_time;
      TextView runTime = rootView.findViewById(id);
      if (runTime == null) {
        break missingId;
      }

      id = R.id.study_main_pre_bg;
      CardView studyMainPreBg = rootView.findViewById(id);
      if (studyMainPreBg == null) {
        break missingId;
      }

      id = R.id.study_main_pre_circle;
      CircleProgressView studyMainPreCircle = rootView.findViewById(id);
      if (studyMainPreCircle == null) {
        break missingId;
      }

      id = R.id.study_state_pause;
      CardView studyStatePause = rootView.findViewById(id);
      if (studyStatePause == null) {
        break missingId;
      }

      id = R.id.study_state_start;
      CardView studyStateStart = rootView.findViewById(id);
      if (studyStateStart == null) {
        break missingId;
      }

      id = R.id.wave;
      // The layout must hold a WaveAnimView under this id; a different view class makes the
      // implicit cast fail.
      WaveAnimView wave = rootView.findViewById(id);
      if (wave == null) {
        break missingId;
      }

      return new StudyRunMainBinding((RelativeLayout) rootView, runTime, studyMainPreBg,
          studyMainPreCircle, studyStatePause, studyStateStart, wave);
    }
    // Lookups run in field order, so when both study_state_pause and wave are absent the message
    // names study_state_pause only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
