/*
 * Binds the three_activity_feedback layout, seven required views under a LinearLayout root, into
 * final fields. Both inflate overloads produce the tree and defer to bind. bind checks each id in
 * declaration order and stops at the first gap, throwing NullPointerException with that id's
 * resource name. The order matters only for which absence is reported when several views are
 * missing. Fields are assigned once in the private constructor, so a binding never changes which
 * views it points at.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ThreeActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etFeedbackContact;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final TitleBar feedbackTitle;

  @NonNull
  public final RelativeLayout rlEt;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ThreeActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etFeedbackContact, @NonNull EditText etFeedbackContent,
      @NonNull TitleBar feedbackTitle, @NonNull RelativeLayout rlEt,
      @NonNull RelativeLayout rlPhone, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etFeedbackContact = etFeedbackContact;
    this.etFeedbackContent = etFeedbackContent;
    this.feedbackTitle = feedbackTitle;
    this.rlEt = rlEt;
    this.rlPhone = rlPhone;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams matched to the parent's
    // type while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.three_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_feedback_contact;
      EditText etFeedbackContact = rootView.findViewById(id);
      if (etFeedbackContact == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = rootView.findViewById(id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TitleBar feedbackTitle = rootView.findViewById(id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.rl_et;
      RelativeLayout rlEt = rootView.findViewById(id);
      if (rlEt == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only now, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ThreeActivityFeedbackBinding((LinearLayout) rootView, btSubmit, etFeedbackContact,
          etFeedbackContent, feedbackTitle, rlEt, rlPhone, tvPhone);
    }
    // Example: if rl_et, rl_phone and tv_phone are all absent, only rl_et is named, because its
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
