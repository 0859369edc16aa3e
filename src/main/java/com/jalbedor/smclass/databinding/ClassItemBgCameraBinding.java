/*
 * Binds the class_item_bg_camera layout, a RelativeLayout root holding one CardView exposed as
 * itemCamera. Both inflate overloads end in bind, which finds the CardView by the item_camera ID
 * and throws a NullPointerException with that resource name when it is absent.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassItemBgCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemCamera;

  private ClassItemBgCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemCamera) {
    this.rootView = rootView;
    this.itemCamera = itemCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassItemBgCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When attachToParent is true, the root is added with
   * addView, so parent must then be non-null.
   */
  @NonNull
  public static ClassItemBgCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_item_bg_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItemBgCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.item_camera;
      CardView itemCamera = rootView.findViewById(id);
      if (itemCamera == null) {
        break missingId;
      }

      // Once the single lookup succeeds, only the RelativeLayout cast of the root can fail.
      return new ClassItemBgCameraBinding((RelativeLayout) rootView, itemCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
