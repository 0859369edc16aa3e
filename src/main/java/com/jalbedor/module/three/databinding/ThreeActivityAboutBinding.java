/*
 * Gives typed access to the three_activity_about layout: a TitleBar, an ImageView and two
 * TextViews under a ConstraintLayout root. The inflate overloads create the tree and feed it to
 * bind. The order of bind's lookups decides which id is named when more than one is absent.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ThreeActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar aboutTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView threeVersion;

  @NonNull
  public final TextView threeVersionName;

  private ThreeActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar aboutTitle, @NonNull ImageView imageView,
      @NonNull TextView threeVersion, @NonNull TextView threeVersionName) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
    this.imageView = imageView;
    this.threeVersion = threeVersion;
    this.threeVersionName = threeVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the returned root detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.three_activity_about, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call with NullPointerException,
      // although inflate itself accepts the null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivityAboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.about_title;
      TitleBar aboutTitle = rootView.findViewById(id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.three_version;
      TextView threeVersion = rootView.findViewById(id);
      if (threeVersion == null) {
        break missingId;
      }

      id = R.id.three_version_name;
      TextView threeVersionName = rootView.findViewById(id);
      if (threeVersionName == null) {
        break missingId;
      }

      return new ThreeActivityAboutBinding((ConstraintLayout) rootView, aboutTitle, imageView,
          threeVersion, threeVersionName);
    }
    // Reached only through a break, when id still holds the failed lookup. For example, if
    // about_title and imageView resolve but three_version is missing, three_version is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
