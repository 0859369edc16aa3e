/*
 * Binds the class_select_widget_bg_item_none layout, a LinearLayout holding an ImageView and a
 * TextView, to typed fields. bind checks insert_img, then insert_img_btn, and throws naming the
 * first one missing. selectInsertImg is the root itself.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassSelectWidgetBgItemNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView insertImg;

  @NonNull
  public final TextView insertImgBtn;

  /**
   * An alias of rootView, not a separate child. It has no id lookup, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout selectInsertImg;

  private ClassSelectWidgetBgItemNoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView insertImg, @NonNull TextView insertImgBtn,
      @NonNull LinearLayout selectInsertImg) {
    this.rootView = rootView;
    this.insertImg = insertImg;
    this.insertImgBtn = insertImgBtn;
    this.selectInsertImg = selectInsertImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassSelectWidgetBgItemNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassSelectWidgetBgItemNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; parent only supplies layout params, and the root is added to
    // it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.class_select_widget_bg_item_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassSelectWidgetBgItemNoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both children were absent, only insert_img would be reported, since it is checked first.
    missingId: {
      id = R.id.insert_img;
      ImageView insertImg = rootView.findViewById(id);
      if (insertImg == null) {
        break missingId;
      }

      id = R.id.insert_img_btn;
      TextView insertImgBtn = rootView.findViewById(id);
      if (insertImgBtn == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a missing child is reported before a wrong
      // root type would be.
      LinearLayout selectInsertImg = (LinearLayout) rootView;

      return new ClassSelectWidgetBgItemNoneBinding((LinearLayout) rootView, insertImg,
          insertImgBtn, selectInsertImg);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
