/*
 * Binds the threee_pop_network layout, a RelativeLayout root with one required TextView, pop_open.
 * inflate builds the tree and hands it to bind. bind makes one lookup and throws, naming the id,
 * if the view is absent.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;

public final class ThreeePopNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popOpen;

  private ThreeePopNetworkBinding(@NonNull RelativeLayout rootView, @NonNull TextView popOpen) {
    this.rootView = rootView;
    this.popOpen = popOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeePopNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the tree stays standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeePopNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.threee_pop_network, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeePopNetworkBinding bind(@NonNull View rootView) {
    int id = R.id.pop_open;
    // A view under pop_open that is not a TextView throws a ClassCastException on assignment.
    TextView popOpen = rootView.findViewById(id);
    if (popOpen == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with a ClassCastException for any root other than a RelativeLayout.
    return new ThreeePopNetworkBinding((RelativeLayout) rootView, popOpen);
  }
}
