/*
 * Binds the class_activity_semester layout: a ConstraintLayout root with a plain View, an
 * ImageView, a RecyclerView and a TitleBar, each held in a final field. inflate produces the view
 * tree and passes the root to bind; bind looks up the four ids in declaration order, stops at the
 * first absent one with a NullPointerException, and otherwise builds the binding through the
 * private constructor. Callers reach the views only through these fields and getRoot.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ClassActivitySemesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View editTag;

  @NonNull
  public final ImageView semesterAddBtn;

  @NonNull
  public final RecyclerView semesterList;

  @NonNull
  public final TitleBar semesterTitlebar;

  private ClassActivitySemesterBinding(@NonNull ConstraintLayout rootView, @NonNull View editTag,
      @NonNull ImageView semesterAddBtn, @NonNull RecyclerView semesterList,
      @NonNull TitleBar semesterTitlebar) {
    this.rootView = rootView;
    this.editTag = editTag;
    this.semesterAddBtn = semesterAddBtn;
    this.semesterList = semesterList;
    this.semesterTitlebar = semesterTitlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivitySemesterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivitySemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent depends on the false passed here; attaching is
    // handled separately.
    View root = inflater.inflate(R.layout.class_activity_semester, parent, false);
    // A true flag requires parent to be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivitySemesterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the view that is missing.
    int id;
    missingId: {
      // editTag is typed as plain View, so any view with id edit_tag satisfies this check.
      id = R.id.edit_tag;
      View editTag = rootView.findViewById(id);
      if (editTag == null) {
        break missingId;
      }

      id = R.id.semester_add_btn;
      ImageView semesterAddBtn = rootView.findViewById(id);
      if (semesterAddBtn == null) {
        break missingId;
      }

      id = R.id.semester_list;
      RecyclerView semesterList = rootView.findViewById(id);
      if (semesterList == null) {
        break missingId;
      }

      id = R.id.semester_titlebar;
      TitleBar semesterTitlebar = rootView.findViewById(id);
      if (semesterTitlebar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all four
      // lookups pass.
      return new ClassActivitySemesterBinding((ConstraintLayout) rootView, editTag, semesterAddBtn,
          semesterList, semesterTitlebar);
    }
    // With edit_tag present but semester_add_btn absent, the break happens at the second lookup
    // and the message ends in id/semester_add_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
