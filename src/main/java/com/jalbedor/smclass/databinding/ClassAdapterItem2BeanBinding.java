/*
 * Wraps the class_adapter_item_2_bean layout, whose root is a LinkageScrollView holding a
 * LinearLayout with ID class_item_class_space. inflate inflates the layout and hands its root to
 * bind, which finds that LinearLayout and reuses the root as the scroll field.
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

public final class ClassAdapterItem2BeanBinding implements ViewBinding {
  @NonNull
  private final LinkageScrollView rootView;

  @NonNull
  public final LinearLayout classItemClassSpace;

  @NonNull
  public final LinkageScrollView classItemScroll;

  private ClassAdapterItem2BeanBinding(@NonNull LinkageScrollView rootView,
      @NonNull LinearLayout classItemClassSpace, @NonNull LinkageScrollView classItemScroll) {
    this.rootView = rootView;
    this.classItemClassSpace = classItemClassSpace;
    this.classItemScroll = classItemScroll;
  }

  @Override
  @NonNull
  public LinkageScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdapterItem2BeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdapterItem2BeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. A non-null parent only shapes
    // layout params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.class_adapter_item_2_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapterItem2BeanBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so class_item_class_space is the sole ID the error path can
    // report.
    missingId: {
      id = R.id.class_item_class_space;
      LinearLayout classItemClassSpace = rootView.findViewById(id);
      if (classItemClassSpace == null) {
        break missingId;
      }

      // There is no lookup here: the scroll view is the root itself, so classItemScroll and
      // getRoot return the same object. The cast requires a LinkageScrollView root.
      LinkageScrollView classItemScroll = (LinkageScrollView) rootView;

      return new ClassAdapterItem2BeanBinding((LinkageScrollView) rootView, classItemClassSpace,
          classItemScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
