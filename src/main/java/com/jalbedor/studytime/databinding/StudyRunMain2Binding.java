/*
 * Binds the views of the study_run_main_2 layout to typed fields: two text views and two card
 * views. inflate creates the tree and hands its root to bind, which looks the four views up by id
 * and fails on the first one absent. StudyRunMainBinding binds the same run_time,
 * study_state_pause and study_state_start ids, so both layouts expose these views under the same
 * field names.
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

public final class StudyRunMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView runMsg;

  @NonNull
  public final TextView runTime;

  @NonNull
  public final CardView studyStatePause;

  @NonNull
  public final CardView studyStateStart;

  private StudyRunMain2Binding(@NonNull RelativeLayout rootView, @NonNull TextView runMsg,
      @NonNull TextView runTime, @NonNull CardView studyStatePause,
      @NonNull CardView studyStateStart) {
    this.rootView = rootView;
    this.runMsg = runMsg;
    this.runTime = runTime;
    this.studyStatePause = studyStatePause;
    this.studyStateStart = studyStateStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyRunMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyRunMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching, if asked, is done by the
    // next lines.
    View root = inflater.inflate(R.layout.study_run_main_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyRunMain2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.run_msg;
      TextView runMsg = rootView.findViewById(id);
      if (runMsg == null) {
        break missingId;
      }

      id = R.id.run_time;
      TextView runTime = rootView.findViewById(id);
      if (runTime == null) {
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

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new StudyRunMain2Binding((RelativeLayout) rootView, runMsg, runTime, studyStatePause,
          studyStateStart);
    }
    // For example, a layout lacking run_time fails at the first lookup and the message names
    // run_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
