/*
 * Binds the four image views of the study_run_more layout, whose root is a LinearLayout, to typed
 * fields. The inflate overloads create the tree and pass its root to bind. bind fetches the views
 * by id and throws NullPointerException naming the first id that is absent.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyRunMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreHighlight;

  @NonNull
  public final ImageView moreScreenHV;

  @NonNull
  public final ImageView moreShare;

  @NonNull
  public final ImageView moreTheme;

  private StudyRunMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreHighlight,
      @NonNull ImageView moreScreenHV, @NonNull ImageView moreShare, @NonNull ImageView moreTheme) {
    this.rootView = rootView;
    this.moreHighlight = moreHighlight;
    this.moreScreenHV = moreScreenHV;
    this.moreShare = moreShare;
    this.moreTheme = moreTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyRunMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyRunMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root manually means bind always gets the layout root,
    // whether or not a parent was given.
    View root = inflater.inflate(R.layout.study_run_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyRunMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.more_highlight;
      ImageView moreHighlight = rootView.findViewById(id);
      if (moreHighlight == null) {
        // Leaving the labelled block skips the return, so control reaches the throw with id still
        // set to more_highlight.
        break missingId;
      }

      id = R.id.more_screen_h_v;
      ImageView moreScreenHV = rootView.findViewById(id);
      if (moreScreenHV == null) {
        break missingId;
      }

      id = R.id.more_share;
      ImageView moreShare = rootView.findViewById(id);
      if (moreShare == null) {
        break missingId;
      }

      id = R.id.more_theme;
      ImageView moreTheme = rootView.findViewById(id);
      if (moreTheme == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException only after all four lookups
      // succeed.
      return new StudyRunMoreBinding((LinearLayout) rootView, moreHighlight, moreScreenHV,
          moreShare, moreTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
