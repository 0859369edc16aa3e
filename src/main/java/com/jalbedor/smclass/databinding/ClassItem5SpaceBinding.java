/*
 * Binds the class_item_5_space layout, a ScrollView root containing a ClassSpaceView from this
 * app's own view package. bind finds that view by the class_space ID and throws a
 * NullPointerException naming the ID if it is absent. Otherwise it returns a binding whose root is
 * the ScrollView.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.jalbedor.smclass.view.ClassSpaceView;

public final class ClassItem5SpaceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ClassSpaceView, so the lookup's generic result is assigned to that type. A view of
   * another class under this ID would fail with a ClassCastException.
   */
  @NonNull
  public final ClassSpaceView classSpace;

  private ClassItem5SpaceBinding(@NonNull ScrollView rootView,
      @NonNull ClassSpaceView classSpace) {
    this.rootView = rootView;
    this.classSpace = classSpace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassItem5SpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassItem5SpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_item_5_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItem5SpaceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.class_space;
      ClassSpaceView classSpace = rootView.findViewById(id);
      if (classSpace == null) {
        break missingId;
      }

      // Reached only when the ClassSpaceView exists. The root must also be a ScrollView for this
      // cast to succeed.
      return new ClassItem5SpaceBinding((ScrollView) rootView, classSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
