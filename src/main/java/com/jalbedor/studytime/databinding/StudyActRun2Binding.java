/*
 * Holds typed references to the views of the study_act_run2 layout, whose root is a MotionLayout.
 * The inflate overloads build the view tree and pass it to bind. bind looks up each required child
 * by id, wraps the three included sub-layouts in their own binding classes, and builds an instance
 * only when every lookup succeeds. A missing view ends the process with a NullPointerException
 * naming that view's resource. All fields are final and are set only in the private constructor.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;
import com.jalbedor.studytime.view.CloudAnimView;

public final class StudyActRun2Binding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CloudAnimView clouds;

  /**
   * Same object as the root returned by getRoot, because bind casts the root view itself instead
   * of searching for a child.
   */
  @NonNull
  public final MotionLayout mainAnim;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  /**
   * Binding of an included layout, built from the child found under the study_run_fun id, so the
   * views inside it were checked by that include's own bind.
   */
  @NonNull
  public final StudyRunFunBinding studyRunFun;

  @NonNull
  public final StudyRunMain2Binding studyRunMain;

  @NonNull
  public final StudyRunMoreBinding studyRunMore;

  private StudyActRun2Binding(@NonNull MotionLayout rootView, @NonNull CloudAnimView clouds,
      @NonNull MotionLayout mainAnim, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull StudyRunFunBinding studyRunFun, @NonNull StudyRunMain2Binding studyRunMain,
      @NonNull StudyRunMoreBinding studyRunMore) {
    this.rootView = rootView;
    this.clouds = clouds;
    this.mainAnim = mainAnim;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.studyRunFun = studyRunFun;
    this.studyRunMain = studyRunMain;
    this.studyRunMore = studyRunMore;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root gets no layout params from the XML until it is added to a
   * container.
   */
  @NonNull
  public static StudyActRun2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActRun2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attachment is
    // always false here and is done below instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.study_act_run2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActRun2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clouds;
      CloudAnimView clouds = rootView.findViewById(id);
      if (clouds == null) {
        break missingId;
      }

      // The root itself serves as mainAnim. If the inflated root is not a MotionLayout, this cast
      // throws ClassCastException before the remaining lookups run.
      MotionLayout mainAnim = (MotionLayout) rootView;

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = rootView.findViewById(id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.study_run_fun;
      View studyRunFun = rootView.findViewById(id);
      if (studyRunFun == null) {
        break missingId;
      }
      // Runs the included layout's own bind, which may throw for a view missing inside that
      // sub-tree before later ids here are checked.
      StudyRunFunBinding binding_studyRunFun = StudyRunFunBinding.bind(studyRunFun);

      id = R.id.study_run_main;
      View studyRunMain = rootView.findViewById(id);
      if (studyRunMain == null) {
        break missingId;
      }
      StudyRunMain2Binding binding_studyRunMain = StudyRunMain2Binding.bind(studyRunMain);

      id = R.id.study_run_more;
      View studyRunMore = rootView.findViewById(id);
      if (studyRunMore == null) {
        break missingId;
      }
      StudyRunMoreBinding binding_studyRunMore = StudyRunMoreBinding.bind(studyRunMore);

      return new StudyActRun2Binding((MotionLayout) rootView, clouds, mainAnim, relativeLayout2,
          relativeLayout3, relativeLayout4, binding_studyRunFun, binding_studyRunMain,
          binding_studyRunMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
