/*
 * Wraps the class_adapter_item_2_time layout: a LinkageScrollView root containing a LinearLayout
 * with ID class_header_time_space. inflate produces the view tree and passes its root to bind,
 * which resolves the LinearLayout and returns a binding whose classItemScroll field is the root
 * itself.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.view.LinkageScrollView;
import com.jalbedor.smclass.R;

public final class ClassAdapterItem2TimeBinding implements ViewBinding {
  @NonNull
  private final LinkageScrollView rootView;

  @NonNull
  public final LinearLayout classHeaderTimeSpace;

  @NonNull
  public final LinkageScrollView classItemScroll;

  private ClassAdapterItem2TimeBinding(@NonNull LinkageScrollView rootView,
      @NonNull LinearLayout classHeaderTimeSpace, @NonNull LinkageScrollView classItemScroll) {
    this.rootView = rootView;
    this.classHeaderTimeSpace = classHeaderTimeSpace;
    this.classItemScroll = classItemScroll;
  }

  @Override
  @NonNull
  public LinkageScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdapterItem2TimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdapterItem2TimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent, if non-null, only supplies layout
    // params. The addView below attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.class_adapter_item_2_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapterItem2TimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The one lookup inside the block means a failure always reports class_header_time_space.
    missingId: {
      id = R.id.class_header_time_space;
      LinearLayout classHeaderTimeSpace = rootView.findViewById(id);
      if (classHeaderTimeSpace == null) {
        break missingId;
      }

      // Cast rather than looked up, since the scroll view is the root; a root of any other type
      // throws ClassCastException.
      LinkageScrollView classItemScroll = (LinkageScrollView) rootView;

      return new ClassAdapterItem2TimeBinding((LinkageScrollView) rootView, classHeaderTimeSpace,
          classItemScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
