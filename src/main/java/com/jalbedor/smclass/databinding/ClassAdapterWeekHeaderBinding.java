/*
 * Wraps the class_adapter_week_header layout, a RelativeLayout root containing a TextView with ID
 * class_week_select_cont. inflate inflates the layout and hands its root to bind. bind finds the
 * TextView and builds the binding, or throws a NullPointerException naming the ID when it is
 * absent.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassAdapterWeekHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classWeekSelectCont;

  private ClassAdapterWeekHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classWeekSelectCont) {
    this.rootView = rootView;
    this.classWeekSelectCont = classWeekSelectCont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdapterWeekHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdapterWeekHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout root. parent only supplies layout params, and
    // attaching happens via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.class_adapter_week_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapterWeekHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.class_week_select_cont;
      TextView classWeekSelectCont = rootView.findViewById(id);
      if (classWeekSelectCont == null) {
        break missingId;
      }

      // Reached only when the TextView exists; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ClassAdapterWeekHeaderBinding((RelativeLayout) rootView, classWeekSelectCont);
    }
    // The single lookup means class_week_select_cont is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
