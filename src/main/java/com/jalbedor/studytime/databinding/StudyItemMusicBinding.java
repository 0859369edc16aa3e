/*
 * Binds the study_item_music layout by resolving four required children under a ConstraintLayout
 * root: two ImageViews, a CardView and a TextView. The inflate overloads produce the root and pass
 * it to bind, the only caller of the private constructor. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first one that is missing.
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

public final class StudyItemMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same four ids, item_icon, item_select, item_select_bg and item_text, are also bound by
   * StudyItemThemeBinding against its own layout. Each class looks them up only under the root it
   * is given.
   */
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final CardView itemSelectBg;

  @NonNull
  public final TextView itemText;

  private StudyItemMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIcon,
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
  public static StudyItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. If attachToRoot were true, the
    // parent would be returned and the ConstraintLayout cast would fail.
    View root = inflater.inflate(R.layout.study_item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemMusicBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw below can name it.
    int id;
    // A break from this labeled block means a view was not found. Success always returns from
    // inside the block.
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

      // item_select_bg must be a CardView, since the assignment casts the found view and a
      // different class throws ClassCastException.
      id = R.id.item_select_bg;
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
      return new StudyItemMusicBinding((ConstraintLayout) rootView, itemIcon, itemSelect,
          itemSelectBg, itemText);
    }
    // For example, if item_text is absent, id is left as R.id.item_text, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
