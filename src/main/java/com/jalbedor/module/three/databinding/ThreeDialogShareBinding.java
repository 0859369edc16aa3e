/*
 * Binds the three_dialog_share layout, under a FrameLayout root, to an ImageView and four
 * LinearLayout rows. inflate builds the views and bind looks up the five children by id in a fixed
 * order. The binding is built only after every lookup succeeds. Otherwise a NullPointerException
 * names the first id that was not found.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreeDialogShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound as an ImageView here, while ThreeDialogShareViewBinding binds the same share_close id as
   * a TextView. Each binding must therefore be given its own layout.
   */
  @NonNull
  public final ImageView shareClose;

  @NonNull
  public final LinearLayout shareMore;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareSave;

  @NonNull
  public final LinearLayout shareWx;

  private ThreeDialogShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView shareClose,
      @NonNull LinearLayout shareMore, @NonNull LinearLayout shareQq,
      @NonNull LinearLayout shareSave, @NonNull LinearLayout shareWx) {
    this.rootView = rootView;
    this.shareClose = shareClose;
    this.shareMore = shareMore;
    this.shareQq = shareQq;
    this.shareSave = shareSave;
    this.shareWx = shareWx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from the parent but is attached only by the addView below.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.three_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides the reported id. For example, a layout with share_close and
    // share_more but without share_qq or share_save reports share_qq.
    missingId: {
      id = R.id.share_close;
      // A share_close view that is not an ImageView fails here with a ClassCastException, not with
      // the missing-view message.
      ImageView shareClose = rootView.findViewById(id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.share_more;
      LinearLayout shareMore = rootView.findViewById(id);
      if (shareMore == null) {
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

      id = R.id.share_wx;
      LinearLayout shareWx = rootView.findViewById(id);
      if (shareWx == null) {
        break missingId;
      }

      // Unlike the other bindings in this package that use a LinearLayout or RelativeLayout, this
      // root must be a FrameLayout or the cast throws.
      return new ThreeDialogShareBinding((FrameLayout) rootView, shareClose, shareMore, shareQq,
          shareSave, shareWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
