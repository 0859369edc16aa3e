/*
 * Binds the class_item_5_class layout, whose RelativeLayout root holds a CardView, a LinearLayout
 * and two plain Views. bind looks up the four child views by ID in order and stops at the first
 * absent one with a NullPointerException naming it. The classSpace field is not searched for: it
 * is the root itself, so classSpace and getRoot return the same RelativeLayout.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassItem5ClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView classItemCard;

  /**
   * Typed only as View, so callers get no widget-specific methods on it and must cast if the
   * layout places a subclass here.
   */
  @NonNull
  public final View classItemNowTag;

  @NonNull
  public final LinearLayout classItemSpace;

  @NonNull
  public final View classLongSelect;

  @NonNull
  public final RelativeLayout classSpace;

  private ClassItem5ClassBinding(@NonNull RelativeLayout rootView, @NonNull CardView classItemCard,
      @NonNull View classItemNowTag, @NonNull LinearLayout classItemSpace,
      @NonNull View classLongSelect, @NonNull RelativeLayout classSpace) {
    this.rootView = rootView;
    this.classItemCard = classItemCard;
    this.classItemNowTag = classItemNowTag;
    this.classItemSpace = classItemSpace;
    this.classLongSelect = classLongSelect;
    this.classSpace = classSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassItem5ClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassItem5ClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_item_5_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItem5ClassBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The four lookups run before the root is cast, so a missing child is reported even when the
    // root type is also wrong.
    missingId: {
      id = R.id.class_item_card;
      CardView classItemCard = rootView.findViewById(id);
      if (classItemCard == null) {
        break missingId;
      }

      id = R.id.class_item_now_tag;
      View classItemNowTag = rootView.findViewById(id);
      if (classItemNowTag == null) {
        break missingId;
      }

      id = R.id.class_item_space;
      LinearLayout classItemSpace = rootView.findViewById(id);
      if (classItemSpace == null) {
        break missingId;
      }

      id = R.id.class_long_select;
      View classLongSelect = rootView.findViewById(id);
      if (classLongSelect == null) {
        break missingId;
      }

      // Taken from rootView rather than from a lookup, because the root itself is this view. The
      // cast throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout classSpace = (RelativeLayout) rootView;

      // rootView is cast again for the root parameter, so classSpace and rootView hold the same
      // object.
      return new ClassItem5ClassBinding((RelativeLayout) rootView, classItemCard, classItemNowTag,
          classItemSpace, classLongSelect, classSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
