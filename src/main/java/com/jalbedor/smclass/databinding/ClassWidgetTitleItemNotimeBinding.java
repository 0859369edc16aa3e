/*
 * Binds the class_widget_title_item_notime layout, a LinearLayout root with one TextView,
 * widget_title_index. inflate creates the view and passes it to bind, which finds the TextView and
 * keeps it beside the root. A missing TextView gives a NullPointerException carrying its resource
 * name.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassWidgetTitleItemNotimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetTitleIndex;

  private ClassWidgetTitleItemNotimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView widgetTitleIndex) {
    this.rootView = rootView;
    this.widgetTitleIndex = widgetTitleIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassWidgetTitleItemNotimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassWidgetTitleItemNotimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.class_widget_title_item_notime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassWidgetTitleItemNotimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.widget_title_index;
      // Searches the whole tree under the root; if two views share this ID, the first in traversal
      // order wins.
      TextView widgetTitleIndex = rootView.findViewById(id);
      if (widgetTitleIndex == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the lookup succeeds, so a wrong root type throws
      // ClassCastException only when widget_title_index exists.
      return new ClassWidgetTitleItemNotimeBinding((LinearLayout) rootView, widgetTitleIndex);
    }
    // id holds widget_title_index, the only ID this bind checks, so every missing-view error names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
