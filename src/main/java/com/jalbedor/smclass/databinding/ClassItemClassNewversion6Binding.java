/*
 * Wraps the class_item_class_newversion_6 layout so callers get its views as typed fields. The
 * inflate methods create the view tree and pass it to bind, and bind can also be called on a tree
 * already inflated from this layout. bind looks up six child views by id and builds the object
 * only when every one is found, leaving all public fields non-null.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassItemClassNewversion6Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with another top
   * element type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final Space space4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View view9;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has found.
   */
  private ClassItemClassNewversion6Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imageView5, @NonNull Space space4,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull View view9) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView5 = imageView5;
    this.space4 = space4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassItemClassNewversion6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassItemClassNewversion6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the layout root rather than the
    // parent is what gets bound; parent only supplies LayoutParams. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.class_item_class_newversion_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItemClassNewversion6Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so breaking out of this labeled block keeps the id of the
    // missing view.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = (Space) rootView.findViewById(id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      return new ClassItemClassNewversion6Binding((ConstraintLayout) rootView, guideline, imageView5,
          space4, textView7, textView8, view9);
    }
    // Example: if guideline, imageView5 and space4 are found but textView7 is not, id is
    // R.id.textView7, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
