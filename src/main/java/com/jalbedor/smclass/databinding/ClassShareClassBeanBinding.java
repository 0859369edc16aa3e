/*
 * Binds the class_share_class_bean layout, a ConstraintLayout root with nine required children, to
 * typed fields: two ImageViews, five TextViews and two plain Views. The inflate overloads create
 * the tree and pass it to bind. bind resolves the children by id in field order and returns an
 * instance only when every one is found; otherwise it throws naming the first missing id.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassShareClassBeanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  /**
   * Typed only as View, so any view class at id view10 satisfies bind, but callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  /**
   * Private, so the only way to get an instance is through bind, once all nine children are found.
   */
  private ClassShareClassBeanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView12, @NonNull ImageView shareIcon, @NonNull TextView shareTitle,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView9, @NonNull View view10, @NonNull View view11) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.shareIcon = shareIcon;
    this.shareTitle = shareTitle;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.view10 = view10;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassShareClassBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassShareClassBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; parent only supplies layout params, and attaching happens
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.class_share_class_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassShareClassBeanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order follows the field list, not the numeric suffixes: textView9 is checked after
    // textView12. So if textView9 and textView10 were both missing, the message would name
    // textView10.
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root; a rootView of another type
      // throws ClassCastException here.
      return new ClassShareClassBeanBinding((ConstraintLayout) rootView, imageView12, shareIcon,
          shareTitle, textView10, textView11, textView12, textView9, view10, view11);
    }
    // Turns the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
