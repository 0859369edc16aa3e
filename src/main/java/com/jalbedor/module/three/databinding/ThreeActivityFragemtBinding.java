/*
 * Holds the two required children of the three_activity_fragemt layout, a FrameLayout fragmet and
 * a TitleBar, under a LinearLayout root. inflate produces the tree, and bind looks up fragmet then
 * title. bind throws NullPointerException with the resource name of the first one absent.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ThreeActivityFragemtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmet;

  @NonNull
  public final TitleBar title;

  private ThreeActivityFragemtBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmet, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.fragmet = fragmet;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivityFragemtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivityFragemtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the root, not the parent, is returned. addView
    // below then appends it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.three_activity_fragemt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivityFragemtBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fragmet;
      FrameLayout fragmet = rootView.findViewById(id);
      if (fragmet == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ThreeActivityFragemtBinding((LinearLayout) rootView, fragmet, title);
    }
    // Reached only by a break, with id set to fragmet or title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
