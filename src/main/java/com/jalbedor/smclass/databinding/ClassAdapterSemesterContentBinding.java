/*
 * Holds typed references to the class_adapter_semester_content layout: a ConstraintLayout root
 * with a Barrier, a CardView, two ImageViews and four TextViews. inflate inflates the layout and
 * passes its root to bind. bind looks up each of the eight IDs and constructs the binding only
 * once all are found; otherwise it throws a NullPointerException with the first missing ID.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassAdapterSemesterContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a View subclass, so it is looked up and held like the visible children.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView semesterContentDel;

  @NonNull
  public final TextView semesterContentName;

  @NonNull
  public final TextView semesterContentSelect;

  @NonNull
  public final TextView semesterContentTime;

  @NonNull
  public final TextView semesterContentUnselect;

  private ClassAdapterSemesterContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull CardView cardView4, @NonNull ImageView imageView4,
      @NonNull ImageView semesterContentDel, @NonNull TextView semesterContentName,
      @NonNull TextView semesterContentSelect, @NonNull TextView semesterContentTime,
      @NonNull TextView semesterContentUnselect) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.cardView4 = cardView4;
    this.imageView4 = imageView4;
    this.semesterContentDel = semesterContentDel;
    this.semesterContentName = semesterContentName;
    this.semesterContentSelect = semesterContentSelect;
    this.semesterContentTime = semesterContentTime;
    this.semesterContentUnselect = semesterContentUnselect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdapterSemesterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params derived from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdapterSemesterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root itself. A non-null parent only supplies
    // layout params, and addView below attaches when asked, which fails on a null parent.
    View root = inflater.inflate(R.layout.class_adapter_semester_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapterSemesterContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Order follows the field names: barrier_1, cardView4, imageView4, then the four
    // semester_content IDs. If both barrier_1 and semester_content_del are missing, barrier_1 is
    // the name reported because the block is left at the first failure.
    missingId: {
      id = R.id.barrier_1;
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.semester_content_del;
      ImageView semesterContentDel = rootView.findViewById(id);
      if (semesterContentDel == null) {
        break missingId;
      }

      id = R.id.semester_content_name;
      TextView semesterContentName = rootView.findViewById(id);
      if (semesterContentName == null) {
        break missingId;
      }

      id = R.id.semester_content_select;
      TextView semesterContentSelect = rootView.findViewById(id);
      if (semesterContentSelect == null) {
        break missingId;
      }

      id = R.id.semester_content_time;
      TextView semesterContentTime = rootView.findViewById(id);
      if (semesterContentTime == null) {
        break missingId;
      }

      id = R.id.semester_content_unselect;
      TextView semesterContentUnselect = rootView.findViewById(id);
      if (semesterContentUnselect == null) {
        break missingId;
      }

      // Reached once all eight lookups pass; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ClassAdapterSemesterContentBinding((ConstraintLayout) rootView, barrier1, cardView4,
          imageView4, semesterContentDel, semesterContentName, semesterContentSelect,
          semesterContentTime, semesterContentUnselect);
    }
    // id holds the failed lookup; getResourceName turns it into a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
