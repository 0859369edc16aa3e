/*
 * Wraps the class_item_text_header layout, a LinearLayout root holding one TextView, so callers
 * reach that text view through the headerContent field. The inflate methods build the tree and
 * pass it to bind, which looks the TextView up by id and fails if it is missing.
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

public final class ClassItemTextHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerContent;

  private ClassItemTextHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerContent) {
    this.rootView = rootView;
    this.headerContent = headerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassItemTextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassItemTextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the layout
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.class_item_text_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItemTextHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_content;
      TextView headerContent = (TextView) rootView.findViewById(id);
      if (headerContent == null) {
        break missingId;
      }

      return new ClassItemTextHeaderBinding((LinearLayout) rootView, headerContent);
    }
    // Reached only when header_content is absent, because id holds that single id; the
    // NullPointerException names it by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
