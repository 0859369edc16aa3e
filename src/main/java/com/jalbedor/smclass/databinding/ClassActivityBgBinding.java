/*
 * Gives typed access to a title bar and two RecyclerViews in the class_activity_bg layout. The
 * inflate methods create the tree and pass it to bind, which finds the three views by ID and
 * builds the instance. A missing view causes a NullPointerException that names its ID, and no
 * instance is returned.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Holds only references to views. It sets no adapter, layout manager or listener on them.
 */
public final class ClassActivityBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar bgTitlebar;

  @NonNull
  public final RecyclerView classSelectList;

  /**
   * A second, separate RecyclerView. Both must be present in the layout for bind to succeed.
   */
  @NonNull
  public final RecyclerView classSelectMyList;

  private ClassActivityBgBinding(@NonNull LinearLayout rootView, @NonNull TitleBar bgTitlebar,
      @NonNull RecyclerView classSelectList, @NonNull RecyclerView classSelectMyList) {
    this.rootView = rootView;
    this.bgTitlebar = bgTitlebar;
    this.classSelectList = classSelectList;
    this.classSelectMyList = classSelectMyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done below so that bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.class_activity_bg, parent, false);
    // If attachToParent is true, a null parent makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityBgBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // The order is titlebar, then the two lists, and only the first missing ID is reported.
    missingId: {
      id = R.id.bg_titlebar;
      TitleBar bgTitlebar = rootView.findViewById(id);
      if (bgTitlebar == null) {
        break missingId;
      }

      id = R.id.class_select_list;
      RecyclerView classSelectList = rootView.findViewById(id);
      if (classSelectList == null) {
        break missingId;
      }

      id = R.id.class_select_my_list;
      RecyclerView classSelectMyList = rootView.findViewById(id);
      if (classSelectMyList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ClassActivityBgBinding((LinearLayout) rootView, bgTitlebar, classSelectList,
          classSelectMyList);
    }
    // Reported in package:type/entry form, e.g. com.jalbedor.smclass:id/class_select_list.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, so callers get either a fully bound instance or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
