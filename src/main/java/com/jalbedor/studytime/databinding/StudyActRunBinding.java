/*
 * Binds the study_act_run layout to final fields. Its MotionLayout root holds three
 * RelativeLayouts, four included sub-layouts and a RelativeLayout named studyRunTextSpace. inflate
 * builds the tree and hands it to bind, which resolves each id in a fixed order and converts each
 * included child into its own binding. The object is constructed only after every view is found.
 * The first absent view stops the scan and is reported by resource name in a NullPointerException.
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

public final class StudyActRunBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Refers to the root MotionLayout, not to a child; bind assigns the cast root here, so mainAnim
   * and getRoot() are the same object.
   */
  @NonNull
  public final MotionLayout mainAnim;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final StudyRunFunBinding studyRunFun;

  /**
   * Bound through StudyRunMainBinding from the view with id study_run_main, so its fields come
   * from that include's layout.
   */
  @NonNull
  public final StudyRunMainBinding studyRunMain;

  @NonNull
  public final StudyRunMoreBinding studyRunMore;

  @NonNull
  public final StudyRunTextBinding studyRunText;

  @NonNull
  public final RelativeLayout studyRunTextSpace;

  private StudyActRunBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout mainAnim,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout4, @NonNull StudyRunFunBinding studyRunFun,
      @NonNull StudyRunMainBinding studyRunMain, @NonNull StudyRunMoreBinding studyRunMore,
      @NonNull StudyRunTextBinding studyRunText, @NonNull RelativeLayout studyRunTextSpace) {
    this.rootView = rootView;
    this.mainAnim = mainAnim;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout4 = relativeLayout4;
    this.studyRunFun = studyRunFun;
    this.studyRunMain = studyRunMain;
    this.studyRunMore = studyRunMore;
    this.studyRunText = studyRunText;
    this.studyRunTextSpace = studyRunTextSpace;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so layout params can be resolved, with attachment fixed to false. The
    // view is added afterwards when requested, so a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.study_act_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActRunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // No lookup is needed for mainAnim because it is the root. This cast runs first, so a
      // non-MotionLayout root fails with ClassCastException before any id is checked.
      MotionLayout mainAnim = (MotionLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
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
      // Delegates to the include's bind. An absence inside that include throws from there and
      // names the inner id, not one of this layout's ids.
      StudyRunFunBinding binding_studyRunFun = StudyRunFunBinding.bind(studyRunFun);

      id = R.id.study_run_main;
      View studyRunMain = rootView.findViewById(id);
      if (studyRunMain == null) {
        break missingId;
      }
      StudyRunMainBinding binding_studyRunMain = StudyRunMainBinding.bind(studyRunMain);

      id = R.id.study_run_more;
      View studyRunMore = rootView.findViewById(id);
      if (studyRunMore == null) {
        break missingId;
      }
      StudyRunMoreBinding binding_studyRunMore = StudyRunMoreBinding.bind(studyRunMore);

      id = R.id.study_run_text;
      View studyRunText = rootView.findViewById(id);
      if (studyRunText == null) {
        break missingId;
      }
      StudyRunTextBinding binding_studyRunText = StudyRunTextBinding.bind(studyRunText);

      // Checked last, so if both study_run_text and this view are absent the message names
      // study_run_text.
      id = R.id.study_run_text_space;
      RelativeLayout studyRunTextSpace = rootView.findViewById(id);
      if (studyRunTextSpace == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainAnim, because both are the same
      // MotionLayout.
      return new StudyActRunBinding((MotionLayout) rootView, mainAnim, relativeLayout,
          relativeLayout2, relativeLayout4, binding_studyRunFun, binding_studyRunMain,
          binding_studyRunMore, binding_studyRunText, studyRunTextSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
