/*
 * Binds the three_item_color layout, which holds one required CardView under a RelativeLayout
 * root. inflate builds the tree and calls bind. With only one child to check, bind does one lookup
 * and throws on the spot, with no labeled block.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreeItemColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView colorCard;

  private ThreeItemColorBinding(@NonNull RelativeLayout rootView, @NonNull CardView colorCard) {
    this.rootView = rootView;
    this.colorCard = colorCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root; a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.three_item_color, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeItemColorBinding bind(@NonNull View rootView) {
    int id = R.id.color_card;
    CardView colorCard = rootView.findViewById(id);
    // A null result means neither the root nor any view under it carries color_card.
    if (colorCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws a ClassCastException if the view given to bind is not a RelativeLayout.
    return new ThreeItemColorBinding((RelativeLayout) rootView, colorCard);
  }
}
