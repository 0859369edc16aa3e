/*
 * Binds the base_md_dialog_progress layout, giving typed access to its RelativeLayout root and a
 * single ProgressBar. Inflation goes through bind, which throws if the bar is absent, so a holder
 * never carries a null field.
 */
package com.jalbedor.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.R;

public final class BaseMdDialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar baseMdDpro;

  private BaseMdDialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar baseMdDpro) {
    this.rootView = rootView;
    this.baseMdDpro = baseMdDpro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMdDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMdDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. It is added to parent only when attachToParent
    // is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.base_md_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMdDialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_md_dpro;
      ProgressBar baseMdDpro = rootView.findViewById(id);
      if (baseMdDpro == null) {
        break missingId;
      }

      return new BaseMdDialogProgressBinding((RelativeLayout) rootView, baseMdDpro);
    }
    // Turns the missing ID into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
