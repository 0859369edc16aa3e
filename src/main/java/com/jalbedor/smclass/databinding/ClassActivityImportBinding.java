/*
 * Gives typed access to the seven views of the class_activity_import layout, whose root is a
 * ConstraintLayout. The inflate methods build the tree and pass it to bind, which finds each view
 * by ID in a fixed order and hands them to the private constructor. bind treats the textView3 to
 * textView6 IDs as required just like the other IDs, so removing any of them from the layout makes
 * bind throw a NullPointerException.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ClassActivityImportBinding implements ViewBinding {
  /**
   * The root, cast to ConstraintLayout in bind. A layout with a different top element fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView implDownTemp;

  @NonNull
  public final TextView implIncludeClass;

  @NonNull
  public final TitleBar implTitlebar;

  /**
   * Exposed as a public field like the named views, so code that reads it depends on the layout
   * keeping this ID.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  private ClassActivityImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView implDownTemp, @NonNull TextView implIncludeClass,
      @NonNull TitleBar implTitlebar, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.implDownTemp = implDownTemp;
    this.implIncludeClass = implIncludeClass;
    this.implTitlebar = implTitlebar;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching stays false so that inflate returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.class_activity_import, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityImportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // id tracks the current lookup. For example, if textView4 is absent, four lookups have passed
    // and id holds R.id.textView4 when the block exits.
    missingId: {
      id = R.id.impl_down_temp;
      TextView implDownTemp = rootView.findViewById(id);
      if (implDownTemp == null) {
        break missingId;
      }

      id = R.id.impl_include_class;
      TextView implIncludeClass = rootView.findViewById(id);
      if (implIncludeClass == null) {
        break missingId;
      }

      id = R.id.impl_titlebar;
      TitleBar implTitlebar = rootView.findViewById(id);
      if (implTitlebar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ClassActivityImportBinding((ConstraintLayout) rootView, implDownTemp,
          implIncludeClass, implTitlebar, textView3, textView4, textView5, textView6);
    }
    // Turns the integer ID into a name such as com.jalbedor.smclass:id/textView5 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding at the first gap, so callers never receive an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
