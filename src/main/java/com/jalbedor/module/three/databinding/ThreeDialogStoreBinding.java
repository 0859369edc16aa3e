/*
 * Gives callers typed references to the seven child views of the three_dialog_store layout, so
 * they need no lookups of their own. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child by id, in a fixed order, and only then calls the private
 * constructor, so a returned instance has every field set. The first lookup that fails ends the
 * search and throws instead of returning a partly filled binding. getRoot hands back the
 * ConstraintLayout that bind was given.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreeDialogStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout dialogClose;

  @NonNull
  public final TextView dialogFeedback;

  @NonNull
  public final CardView dialogStore;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final ImageView threeClose;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every view before it gets
   * here.
   */
  private ThreeDialogStoreBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout dialogClose, @NonNull TextView dialogFeedback,
      @NonNull CardView dialogStore, @NonNull Space space, @NonNull Space space2,
      @NonNull ImageView threeClose) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dialogClose = dialogClose;
    this.dialogFeedback = dialogFeedback;
    this.dialogStore = dialogStore;
    this.space = space;
    this.space2 = space2;
    this.threeClose = threeClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDialogStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDialogStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so inflate returns the layout's
    // own root rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.three_dialog_store, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDialogStoreBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return means all seven views were found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      LinearLayout dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_feedback;
      TextView dialogFeedback = rootView.findViewById(id);
      if (dialogFeedback == null) {
        break missingId;
      }

      id = R.id.dialog_store;
      CardView dialogStore = rootView.findViewById(id);
      if (dialogStore == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.three_close;
      ImageView threeClose = rootView.findViewById(id);
      if (threeClose == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a ConstraintLayout,
      // for example the root of a different layout.
      return new ThreeDialogStoreBinding((ConstraintLayout) rootView, cardView, dialogClose,
          dialogFeedback, dialogStore, space, space2, threeClose);
    }
    // getResourceName gives the id's full "package:type/name" form, which makes the message
    // readable where the raw int would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
