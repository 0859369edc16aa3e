/*
 * Wraps the class_activity_main layout, a ConstraintLayout root holding a ViewPager2 and an
 * SmTabLayout, as typed final fields. inflate builds the tree and hands its root to bind; bind can
 * also be called on a tree inflated elsewhere. bind resolves both ids in order and throws on the
 * first absent one, so a returned binding never holds a null view.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbedor.module.base.view.SmTabLayout;
import com.jalbedor.smclass.R;

public final class ClassActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 classActFragment;

  @NonNull
  public final SmTabLayout classTablayout;

  private ClassActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 classActFragment, @NonNull SmTabLayout classTablayout) {
    this.rootView = rootView;
    this.classActFragment = classActFragment;
    this.classTablayout = classTablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed through, so inflate returns the layout root, not
    // parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.class_activity_main, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.class_act_fragment;
      ViewPager2 classActFragment = rootView.findViewById(id);
      if (classActFragment == null) {
        break missingId;
      }

      id = R.id.class_tablayout;
      SmTabLayout classTablayout = rootView.findViewById(id);
      if (classTablayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ClassActivityMainBinding((ConstraintLayout) rootView, classActFragment,
          classTablayout);
    }
    // For example, if only class_tablayout is absent, the first lookup succeeds and the message
    // ends with id/class_tablayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
