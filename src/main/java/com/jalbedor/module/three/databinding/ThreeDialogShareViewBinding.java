/*
 * Binds the three_dialog_share_view layout to seven views under a LinearLayout root: a close text
 * view, four LinearLayout rows, a ProgressBar and a RelativeLayout. inflate builds the tree and
 * passes its root to bind. bind resolves the children one by one in field order and returns a
 * binding whose fields are all non-null. It throws with the first id it cannot find.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreeDialogShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here, whereas ThreeDialogShareBinding looks up the same share_close id as an
   * ImageView. Binding the other layout's root with this class fails with a ClassCastException on
   * this view.
   */
  @NonNull
  public final TextView shareClose;

  @NonNull
  public final LinearLayout shareMore;

  @NonNull
  public final ProgressBar shareProgress;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareSave;

  /**
   * Typed as RelativeLayout, so the view with id share_show must be a RelativeLayout or one of its
   * subclasses.
   */
  @NonNull
  public final RelativeLayout shareShow;

  @NonNull
  public final LinearLayout shareWx;

  private ThreeDialogShareViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareClose, @NonNull LinearLayout shareMore,
      @NonNull ProgressBar shareProgress, @NonNull LinearLayout shareQq,
      @NonNull LinearLayout shareSave, @NonNull RelativeLayout shareShow,
      @NonNull LinearLayout shareWx) {
    this.rootView = rootView;
    this.shareClose = shareClose;
    this.shareMore = shareMore;
    this.shareProgress = shareProgress;
    this.shareQq = shareQq;
    this.shareSave = shareSave;
    this.shareShow = shareShow;
    this.shareWx = shareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDialogShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDialogShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters, and attachment happens only in the addView
    // below. That means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.three_dialog_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDialogShareViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven checks run in order, and the first null ends the block. For example, if share_progress
    // and share_show are both absent, the message names share_progress because it is checked
    // first.
    missingId: {
      id = R.id.share_close;
      TextView shareClose = rootView.findViewById(id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.share_more;
      LinearLayout shareMore = rootView.findViewById(id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.share_progress;
      // findViewById is generic, so a view with this id that is not a ProgressBar throws a
      // ClassCastException here instead of returning null.
      ProgressBar shareProgress = rootView.findViewById(id);
      if (shareProgress == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_save;
      LinearLayout shareSave = rootView.findViewById(id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.share_show;
      // The lookup includes the root's descendants, so share_show may be nested at any depth under
      // the root.
      RelativeLayout shareShow = rootView.findViewById(id);
      if (shareShow == null) {
        break missingId;
      }

      id = R.id.share_wx;
      LinearLayout shareWx = rootView.findViewById(id);
      if (shareWx == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ThreeDialogShareViewBinding((LinearLayout) rootView, shareClose, shareMore,
          shareProgress, shareQq, shareSave, shareShow, shareWx);
    }
    // getResourceName gives the "package:type/entry" name of the failing id, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
