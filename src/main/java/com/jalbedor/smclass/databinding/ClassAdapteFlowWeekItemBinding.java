/*
 * Wraps the class_adapte_flow_week_item layout, a LinearLayout root holding one AppCompatTextView,
 * as typed final fields. inflate builds the tree and bind checks for tv_tag_item before
 * constructing, throwing a NullPointerException naming the id when it is absent.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassAdapteFlowWeekItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTagItem;

  private ClassAdapteFlowWeekItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTagItem) {
    this.rootView = rootView;
    this.tvTagItem = tvTagItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdapteFlowWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdapteFlowWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false sizes the root from parent while still returning the root itself.
    View root = inflater.inflate(R.layout.class_adapte_flow_week_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapteFlowWeekItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.tv_tag_item;
      AppCompatTextView tvTagItem = rootView.findViewById(id);
      if (tvTagItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ClassAdapteFlowWeekItemBinding((LinearLayout) rootView, tvTagItem);
    }
    // The single lookup means any failure message ends in id/tv_tag_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
