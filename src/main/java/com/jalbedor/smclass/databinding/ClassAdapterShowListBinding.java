/*
 * Wraps the class_adapter_show_list layout, whose root is a RecyclerView. inflate inflates it and
 * bind wraps the root, so classList and getRoot return the same RecyclerView.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassAdapterShowListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView classList;

  private ClassAdapterShowListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView classList) {
    this.rootView = rootView;
    this.classList = classList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdapterShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdapterShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_adapter_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapterShowListBinding bind(@NonNull View rootView) {
    // No findViewById call happens, and a cast of null succeeds, so this explicit check is what
    // stops a null rootView from yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView classList = (RecyclerView) rootView;

    return new ClassAdapterShowListBinding((RecyclerView) rootView, classList);
  }
}
