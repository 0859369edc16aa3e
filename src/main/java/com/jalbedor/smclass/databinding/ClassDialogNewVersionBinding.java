/*
 * Binds the class_dialog_new_version layout: a ConstraintLayout root with a CardView, a ViewPager2
 * and a TextView. inflate and bind build an instance only once all three children resolve. Callers
 * reach these children through the public fields rather than by searching the tree.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbedor.smclass.R;

public final class ClassDialogNewVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This field is the androidx ViewPager2 type. If the view under newversion_page is another
   * class, assigning it in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 newversionPage;

  @NonNull
  public final TextView next;

  private ClassDialogNewVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ViewPager2 newversionPage, @NonNull TextView next) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.newversionPage = newversionPage;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassDialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView instead of the inflater, so the root is already part of
   * parent when bind looks up the children.
   */
  @NonNull
  public static ClassDialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_dialog_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassDialogNewVersionBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // findViewById also checks the root itself, so an id placed on the root would match here.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.newversion_page;
      ViewPager2 newversionPage = rootView.findViewById(id);
      if (newversionPage == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      return new ClassDialogNewVersionBinding((ConstraintLayout) rootView, cardView,
          newversionPage, next);
    }
    // The last id assigned before the break names the missing view. If cardView is found and
    // newversion_page is not, the message names newversion_page and next is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
