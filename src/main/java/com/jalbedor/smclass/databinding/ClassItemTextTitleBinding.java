/*
 * Wraps the class_item_text_title layout, a LinearLayout root holding an icon and two text views
 * that are found by id. The inflate methods build the tree and pass it to bind, which stops at the
 * first missing view and otherwise constructs the object with every field non-null.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassItemTextTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind takes the root itself here rather than looking up a child
   * view.
   */
  @NonNull
  public final LinearLayout itemSpace;

  @NonNull
  public final ImageView itemTextIcon;

  @NonNull
  public final TextView itemTextName;

  @NonNull
  public final TextView itemTextValue;

  private ClassItemTextTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSpace, @NonNull ImageView itemTextIcon,
      @NonNull TextView itemTextName, @NonNull TextView itemTextValue) {
    this.rootView = rootView;
    this.itemSpace = itemSpace;
    this.itemTextIcon = itemTextIcon;
    this.itemTextName = itemTextName;
    this.itemTextValue = itemTextValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassItemTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassItemTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after an unattached inflate means the returned binding wraps the layout root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.class_item_text_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItemTextTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Needs no null check because it is the passed-in root; a root that is not a LinearLayout
      // throws ClassCastException here, before any lookup runs.
      LinearLayout itemSpace = (LinearLayout) rootView;

      id = R.id.item_text_icon;
      ImageView itemTextIcon = (ImageView) rootView.findViewById(id);
      if (itemTextIcon == null) {
        break missingId;
      }

      id = R.id.item_text_name;
      TextView itemTextName = (TextView) rootView.findViewById(id);
      if (itemTextName == null) {
        break missingId;
      }

      id = R.id.item_text_value;
      TextView itemTextValue = (TextView) rootView.findViewById(id);
      if (itemTextValue == null) {
        break missingId;
      }

      return new ClassItemTextTitleBinding((LinearLayout) rootView, itemSpace, itemTextIcon,
          itemTextName, itemTextValue);
    }
    // id names whichever of the three lookups failed; for example, an absent item_text_name leaves
    // R.id.item_text_name here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
