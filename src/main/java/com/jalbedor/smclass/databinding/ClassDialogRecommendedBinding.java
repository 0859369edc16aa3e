/*
 * Gives typed access to the class_dialog_recommended layout: a RelativeLayout root with four
 * ImageViews and two nested RelativeLayouts. bind looks up all six children in a fixed order and
 * builds the object only when every one is present. Both inflate methods end in bind. Callers then
 * use the fields to reach the images and their containers.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassDialogRecommendedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * recomLoading, recommendedBtn, recommendedClose and recommendedCont are all ImageViews. The two
   * *Space fields are RelativeLayouts.
   */
  @NonNull
  public final ImageView recomLoading;

  @NonNull
  public final ImageView recommendedBtn;

  /**
   * This RelativeLayout is separate from rootView. It is found by id under the root, whose type is
   * also RelativeLayout.
   */
  @NonNull
  public final RelativeLayout recommendedBtnSpace;

  @NonNull
  public final ImageView recommendedClose;

  @NonNull
  public final ImageView recommendedCont;

  @NonNull
  public final RelativeLayout recommendedContSpace;

  private ClassDialogRecommendedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView recomLoading, @NonNull ImageView recommendedBtn,
      @NonNull RelativeLayout recommendedBtnSpace, @NonNull ImageView recommendedClose,
      @NonNull ImageView recommendedCont, @NonNull RelativeLayout recommendedContSpace) {
    this.rootView = rootView;
    this.recomLoading = recomLoading;
    this.recommendedBtn = recommendedBtn;
    this.recommendedBtnSpace = recommendedBtnSpace;
    this.recommendedClose = recommendedClose;
    this.recommendedCont = recommendedCont;
    this.recommendedContSpace = recommendedContSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassDialogRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, and addView is called only when attachToParent
   * is true.
   */
  @NonNull
  public static ClassDialogRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_dialog_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassDialogRecommendedBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.recom_loading;
      ImageView recomLoading = rootView.findViewById(id);
      if (recomLoading == null) {
        break missingId;
      }

      id = R.id.recommended_btn;
      ImageView recommendedBtn = rootView.findViewById(id);
      if (recommendedBtn == null) {
        break missingId;
      }

      id = R.id.recommended_btn_space;
      // The generic findViewById result is cast on assignment. A view of another class under
      // recommended_btn_space throws ClassCastException rather than being reported as missing.
      RelativeLayout recommendedBtnSpace = rootView.findViewById(id);
      if (recommendedBtnSpace == null) {
        break missingId;
      }

      id = R.id.recommended_close;
      ImageView recommendedClose = rootView.findViewById(id);
      if (recommendedClose == null) {
        break missingId;
      }

      id = R.id.recommended_cont;
      ImageView recommendedCont = rootView.findViewById(id);
      if (recommendedCont == null) {
        break missingId;
      }

      id = R.id.recommended_cont_space;
      RelativeLayout recommendedContSpace = rootView.findViewById(id);
      if (recommendedContSpace == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. The root cast to RelativeLayout is the
      // last type check.
      return new ClassDialogRecommendedBinding((RelativeLayout) rootView, recomLoading,
          recommendedBtn, recommendedBtnSpace, recommendedClose, recommendedCont,
          recommendedContSpace);
    }
    // id still holds the lookup that failed. For example, if recommended_close and
    // recommended_cont are both absent, the message names recommended_close, because the lookups
    // stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
