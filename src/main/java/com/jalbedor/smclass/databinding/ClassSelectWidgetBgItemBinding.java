/*
 * Binds the class_select_widget_bg_item layout, a LinearLayout holding two TextViews and a
 * RelativeLayout, to typed fields. bind looks up those three children in order and throws on the
 * first one missing. selectBg2 is the root itself, cast rather than searched, so it adds no
 * lookup.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassSelectWidgetBgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemImageBtn;

  @NonNull
  public final RelativeLayout itemImageIcon;

  @NonNull
  public final TextView itemImageName;

  /**
   * Same object as rootView; both this field and getRoot() give the item's top-level LinearLayout.
   */
  @NonNull
  public final LinearLayout selectBg2;

  private ClassSelectWidgetBgItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemImageBtn, @NonNull RelativeLayout itemImageIcon,
      @NonNull TextView itemImageName, @NonNull LinearLayout selectBg2) {
    this.rootView = rootView;
    this.itemImageBtn = itemImageBtn;
    this.itemImageIcon = itemImageIcon;
    this.itemImageName = itemImageName;
    this.selectBg2 = selectBg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassSelectWidgetBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassSelectWidgetBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; parent only supplies layout params, and attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.class_select_widget_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassSelectWidgetBgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Three lookups run in the order item_image_btn, item_image_icon, item_image_name. A null at
    // any step jumps past the return, carrying that step's id.
    missingId: {
      id = R.id.item_image_btn;
      TextView itemImageBtn = rootView.findViewById(id);
      if (itemImageBtn == null) {
        break missingId;
      }

      id = R.id.item_image_icon;
      RelativeLayout itemImageIcon = rootView.findViewById(id);
      if (itemImageIcon == null) {
        break missingId;
      }

      id = R.id.item_image_name;
      TextView itemImageName = rootView.findViewById(id);
      if (itemImageName == null) {
        break missingId;
      }

      // No null check is needed, since rootView is non-null. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout selectBg2 = (LinearLayout) rootView;

      return new ClassSelectWidgetBgItemBinding((LinearLayout) rootView, itemImageBtn,
          itemImageIcon, itemImageName, selectBg2);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
