/*
 * Binds the study_fragment_msg_toast layout, whose root is a MotionLayout, and resolves its one
 * required child, msg_toast, as a RelativeLayout. Both inflate overloads hand the root to bind,
 * which throws a NullPointerException naming the id if that child is missing.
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

public final class StudyFragmentMsgToastBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Refers to the same object as rootView: bind passes the root for both constructor arguments.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RelativeLayout msgToast;

  private StudyFragmentMsgToastBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout motionLayout, @NonNull RelativeLayout msgToast) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.msgToast = msgToast;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyFragmentMsgToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyFragmentMsgToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.study_fragment_msg_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentMsgToastBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a MotionLayout fails with
    // ClassCastException before a missing child is ever reported.
    MotionLayout motionLayout = (MotionLayout) rootView;

    int id;
    missingId: {
      id = R.id.msg_toast;
      RelativeLayout msgToast = rootView.findViewById(id);
      if (msgToast == null) {
        break missingId;
      }

      return new StudyFragmentMsgToastBinding((MotionLayout) rootView, motionLayout, msgToast);
    }
    // Reached only when msg_toast is missing. id still holds that lookup's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
