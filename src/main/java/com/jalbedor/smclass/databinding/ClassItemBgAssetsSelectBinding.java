/*
 * Binds the class_item_bg_assets_select layout: a RelativeLayout root with an ImageView, a plain
 * View and two TextViews. Inflation goes through bind, which looks up the four children in order
 * and creates the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first absent ID, so any later gaps go unreported until that one is resolved.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassItemBgAssetsSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemBgIcon;

  /**
   * Kept as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View itemBgMask;

  @NonNull
  public final TextView itemBgSelect;

  @NonNull
  public final TextView itemBgTag;

  private ClassItemBgAssetsSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemBgIcon, @NonNull View itemBgMask, @NonNull TextView itemBgSelect,
      @NonNull TextView itemBgTag) {
    this.rootView = rootView;
    this.itemBgIcon = itemBgIcon;
    this.itemBgMask = itemBgMask;
    this.itemBgSelect = itemBgSelect;
    this.itemBgTag = itemBgTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassItemBgAssetsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassItemBgAssetsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_item_bg_assets_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItemBgAssetsSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Example: if item_bg_icon is present and item_bg_mask is absent, id is left as item_bg_mask
      // at the break, and that name goes into the message.
      id = R.id.item_bg_icon;
      ImageView itemBgIcon = rootView.findViewById(id);
      if (itemBgIcon == null) {
        break missingId;
      }

      id = R.id.item_bg_mask;
      View itemBgMask = rootView.findViewById(id);
      if (itemBgMask == null) {
        break missingId;
      }

      id = R.id.item_bg_select;
      TextView itemBgSelect = rootView.findViewById(id);
      if (itemBgSelect == null) {
        break missingId;
      }

      id = R.id.item_bg_tag;
      TextView itemBgTag = rootView.findViewById(id);
      if (itemBgTag == null) {
        break missingId;
      }

      // All four children exist at this point. The only remaining failure is a root that is not a
      // RelativeLayout.
      return new ClassItemBgAssetsSelectBinding((RelativeLayout) rootView, itemBgIcon, itemBgMask,
          itemBgSelect, itemBgTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
