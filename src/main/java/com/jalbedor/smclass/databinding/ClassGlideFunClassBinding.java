/*
 * Wraps the class_glide_fun_class layout, a LinearLayout root holding one ImageView, and exposes
 * that ImageView as glideGif. Inflating and binding an existing tree both end in bind, which finds
 * the view by ID and throws a NullPointerException naming glide_gif when it is absent.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassGlideFunClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView glideGif;

  private ClassGlideFunClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView glideGif) {
    this.rootView = rootView;
    this.glideGif = glideGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassGlideFunClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is needed only when attachToParent is true. The root is then given to it through
   * addView after inflation.
   */
  @NonNull
  public static ClassGlideFunClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_glide_fun_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassGlideFunClassBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.glide_gif;
      ImageView glideGif = rootView.findViewById(id);
      if (glideGif == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means the ImageView exists, and only the
      // LinearLayout cast can still fail.
      return new ClassGlideFunClassBinding((LinearLayout) rootView, glideGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
