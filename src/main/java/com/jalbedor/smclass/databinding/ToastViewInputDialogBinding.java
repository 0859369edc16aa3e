/*
 * Binds the toast_view_input_dialog layout: a LinearLayout root holding title and message texts,
 * an EditText for input, a divider image and two TextViews inside left and right containers. bind
 * looks up the children in alphabetical field order and breaks out at the first missing one, so
 * the error names only that ID. The root serves twice, as getRoot and as lLayoutBg, which bind
 * takes from the root instead of by lookup.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ToastViewInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final EditText edittxtResult;

  @NonNull
  public final ImageView imgLine;

  /**
   * Always the root LinearLayout itself, never a separate child.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private ToastViewInputDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNeg,
      @NonNull TextView btnPos, @NonNull EditText edittxtResult, @NonNull ImageView imgLine,
      @NonNull LinearLayout lLayoutBg, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.edittxtResult = edittxtResult;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.toast_view_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewInputDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id holds exactly the ID that failed.
      id = R.id.btn_neg;
      TextView btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      TextView btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.edittxt_result;
      // findViewById is generic, so a view with this ID that is not an EditText throws
      // ClassCastException rather than taking the missing-view path.
      EditText edittxtResult = rootView.findViewById(id);
      if (edittxtResult == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // No lookup: the cast throws ClassCastException if the root is not a LinearLayout, and runs
      // only after the four lookups above succeed.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // The remaining lookups resume after the root cast; a missing ll_left is reported before
      // ll_right, txt_msg or txt_title.
      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The first argument and lLayoutBg are the same LinearLayout.
      return new ToastViewInputDialogBinding((LinearLayout) rootView, btnNeg, btnPos, edittxtResult,
          imgLine, lLayoutBg, llLeft, llRight, txtMsg, txtTitle);
    }
    // Converts the numeric ID into its resource name, e.g. com.jalbedor.smclass:id/txt_msg, for a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
