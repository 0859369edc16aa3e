/*
 * Holds the views of the class_activity_locker layout as typed final fields: the RelativeLayout
 * root, a HorizontalScrollView, an inner RelativeLayout and a TextView. Callers get an instance
 * only from inflate, which builds the view tree and passes its root to bind, or from bind on a
 * tree that already exists. bind throws before construction when any id is absent, so every
 * returned object has all four references set.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassActivityLockerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView screenScroll;

  @NonNull
  public final RelativeLayout screenSpace;

  @NonNull
  public final TextView textView7;

  private ClassActivityLockerBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView screenScroll, @NonNull RelativeLayout screenSpace,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.screenScroll = screenScroll;
    this.screenSpace = screenSpace;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityLockerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent but still return the
    // layout's own root rather than parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.class_activity_locker, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityLockerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.screen_scroll;
      HorizontalScrollView screenScroll = rootView.findViewById(id);
      if (screenScroll == null) {
        break missingId;
      }

      id = R.id.screen_space;
      RelativeLayout screenSpace = rootView.findViewById(id);
      if (screenSpace == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; a root of another type throws
      // ClassCastException here, even after all three lookups succeed.
      return new ClassActivityLockerBinding((RelativeLayout) rootView, screenScroll, screenSpace,
          textView7);
    }
    // getResourceName returns the qualified name, so a missing textView7 gives a message ending in
    // id/textView7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
