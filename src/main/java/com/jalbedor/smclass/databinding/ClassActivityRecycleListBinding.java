/*
 * Exposes the class_activity_recycle_list layout through final fields: a LinearLayout root with a
 * TitleBar, a FrameLayout and an androidx Toolbar. inflate creates the view tree and hands its
 * root to bind; bind resolves the three children by id in a fixed order and builds the binding
 * only when all are found. Any absent id ends in a NullPointerException naming that id, and a root
 * that is not a LinearLayout ends in a ClassCastException.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ClassActivityRecycleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar classListTitlebar;

  @NonNull
  public final FrameLayout listFragment;

  @NonNull
  public final Toolbar recyclerToolbar;

  private ClassActivityRecycleListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar classListTitlebar, @NonNull FrameLayout listFragment,
      @NonNull Toolbar recyclerToolbar) {
    this.rootView = rootView;
    this.classListTitlebar = classListTitlebar;
    this.listFragment = listFragment;
    this.recyclerToolbar = recyclerToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; false keeps the return value the layout root so
    // bind can cast it.
    View root = inflater.inflate(R.layout.class_activity_recycle_list, parent, false);
    // Calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityRecycleListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the view that is missing.
    int id;
    // Lookups run titlebar, then list_fragment, then recycler_toolbar; if list_fragment and
    // recycler_toolbar are both absent, the message names only list_fragment.
    missingId: {
      id = R.id.class_list_titlebar;
      TitleBar classListTitlebar = rootView.findViewById(id);
      if (classListTitlebar == null) {
        break missingId;
      }

      id = R.id.list_fragment;
      FrameLayout listFragment = rootView.findViewById(id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.recycler_toolbar;
      Toolbar recyclerToolbar = rootView.findViewById(id);
      if (recyclerToolbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a missing id is reported before a wrong
      // root type.
      return new ClassActivityRecycleListBinding((LinearLayout) rootView, classListTitlebar,
          listFragment, recyclerToolbar);
    }
    // Resolves the numeric id back to its qualified name, such as one ending in
    // id/recycler_toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
