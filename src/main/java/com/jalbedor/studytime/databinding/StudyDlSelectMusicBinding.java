/*
 * Binds the study_dl_select_music layout, a ConstraintLayout root, to the RecyclerView it
 * contains. inflate builds the tree and calls bind, which finds select_list and returns the
 * binding. When select_list is absent, bind throws a NullPointerException with that id's resource
 * name.
 */
package com.jalbedor.studytime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.studytime.R;

public final class StudyDlSelectMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView selectList;

  private StudyDlSelectMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selectList) {
    this.rootView = rootView;
    this.selectList = selectList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyDlSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyDlSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching is done by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.study_dl_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyDlSelectMusicBinding bind(@NonNull View rootView) {
    int id = R.id.select_list;
    RecyclerView selectList = rootView.findViewById(id);
    if (selectList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting requires the layout root to be a ConstraintLayout; otherwise this throws
    // ClassCastException after select_list was found.
    return new StudyDlSelectMusicBinding((ConstraintLayout) rootView, selectList);
  }
}
