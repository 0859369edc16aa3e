/*
 * Binds the study_item_theme layout: a ConstraintLayout root with ImageViews item_icon and
 * item_select, CardView item_select_bg and TextView item_text. The inflate overloads pass the
 * inflated root to bind, which resolves the four ids in order. bind either returns a binding
 * holding all of them or throws a NullPointerException naming the first missing id.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyItemThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ids are bound by StudyItemMusicBinding. Each binding searches only under its own
   * root, so the two never share views.
   */
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final CardView itemSelectBg;

  @NonNull
  public final TextView itemText;

  private StudyItemThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIcon,
      @NonNull ImageView itemSelect, @NonNull CardView itemSelectBg, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemSelect = itemSelect;
    this.itemSelectBg = itemSelectBg;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. With true, the parent would be
    // returned and the ConstraintLayout cast would fail.
    View root = inflater.inflate(R.layout.study_item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemThemeBinding bind(@NonNull View rootView) {
    // Always set to the id just requested, so a break leaves it naming the missing view.
    int id;
    // A break here skips the return and falls through to the throw. Only a full set of views
    // builds an instance.
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_select;
      ImageView itemSelect = rootView.findViewById(id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.item_select_bg;
      // If item_select_bg resolves to a view that is not a CardView, the assignment throws
      // ClassCastException.
      CardView itemSelectBg = rootView.findViewById(id);
      if (itemSelectBg == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups pass.
      return new StudyItemThemeBinding((ConstraintLayout) rootView, itemIcon, itemSelect,
          itemSelectBg, itemText);
    }
    // For example, if item_select is absent, item_icon passes, id is R.id.item_select, and the
    // message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
