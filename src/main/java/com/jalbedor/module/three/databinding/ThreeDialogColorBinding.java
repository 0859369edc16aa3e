/*
 * Binds the three_dialog_color layout to typed fields: two text views, a ViewPager2 and a
 * CircleIndicator3, all under a RelativeLayout root. inflate builds the tree and passes its root
 * to bind. bind resolves the four children in a fixed order and builds the binding only when all
 * are found. Otherwise it throws with the first missing id.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbedor.module.three.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ThreeDialogColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorClean;

  @NonNull
  public final TextView colorMore;

  @NonNull
  public final ViewPager2 colorPager;

  /**
   * Stored as a separate field. Nothing here connects it to colorPager, so any pairing of
   * indicator and pager is left to the caller.
   */
  @NonNull
  public final CircleIndicator3 colorPagerIndicator;

  private ThreeDialogColorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView colorClean, @NonNull TextView colorMore, @NonNull ViewPager2 colorPager,
      @NonNull CircleIndicator3 colorPagerIndicator) {
    this.rootView = rootView;
    this.colorClean = colorClean;
    this.colorMore = colorMore;
    this.colorPager = colorPager;
    this.colorPagerIndicator = colorPagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDialogColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout parameters.
    // The explicit addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.three_dialog_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDialogColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the four lookups decides which id is reported. For example, if color_pager and
    // color_pager_indicator are both missing, the message names color_pager.
    missingId: {
      id = R.id.color_clean;
      TextView colorClean = rootView.findViewById(id);
      if (colorClean == null) {
        break missingId;
      }

      id = R.id.color_more;
      TextView colorMore = rootView.findViewById(id);
      if (colorMore == null) {
        break missingId;
      }

      id = R.id.color_pager;
      // findViewById is generic, so a view with this id that is not a ViewPager2 throws a
      // ClassCastException here rather than giving null.
      ViewPager2 colorPager = rootView.findViewById(id);
      if (colorPager == null) {
        break missingId;
      }

      id = R.id.color_pager_indicator;
      CircleIndicator3 colorPagerIndicator = rootView.findViewById(id);
      if (colorPagerIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ThreeDialogColorBinding((RelativeLayout) rootView, colorClean, colorMore,
          colorPager, colorPagerIndicator);
    }
    // getResourceName gives the "package:type/entry" form of the failing id, so the message reads
    // as a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
