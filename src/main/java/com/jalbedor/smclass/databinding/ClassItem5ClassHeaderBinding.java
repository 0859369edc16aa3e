/*
 * Binds the class_item_5_class_header layout, a FrameLayout root with one TextView exposed as
 * classHeaderShow. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, and then call bind. bind throws a NullPointerException naming class_header_show if
 * that TextView is not found.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassItem5ClassHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView classHeaderShow;

  private ClassItem5ClassHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView classHeaderShow) {
    this.rootView = rootView;
    this.classHeaderShow = classHeaderShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassItem5ClassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so pass a container whenever
   * attaching is requested.
   */
  @NonNull
  public static ClassItem5ClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_item_5_class_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItem5ClassHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.class_header_show;
      TextView classHeaderShow = rootView.findViewById(id);
      if (classHeaderShow == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type fails this cast even when the TextView
      // is present.
      return new ClassItem5ClassHeaderBinding((FrameLayout) rootView, classHeaderShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
