/*
 * Binds the study_run_text layout's message text view and tag image to typed fields. inflate
 * builds the tree and passes its root to bind, which requires both ids and a LinearLayout root.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyRunTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView studyMsg;

  @NonNull
  public final ImageView studyTag;

  private StudyRunTextBinding(@NonNull LinearLayout rootView, @NonNull TextView studyMsg,
      @NonNull ImageView studyTag) {
    this.rootView = rootView;
    this.studyMsg = studyMsg;
    this.studyTag = studyTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyRunTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyRunTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_run_text, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyRunTextBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.study_msg;
      TextView studyMsg = rootView.findViewById(id);
      if (studyMsg == null) {
        break missingId;
      }

      id = R.id.study_tag;
      // Reached only once study_msg was found, so a message naming study_tag means the text view
      // exists.
      ImageView studyTag = rootView.findViewById(id);
      if (studyTag == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new StudyRunTextBinding((LinearLayout) rootView, studyMsg, studyTag);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
