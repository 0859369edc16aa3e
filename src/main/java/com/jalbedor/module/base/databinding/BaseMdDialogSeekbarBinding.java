/*
 * Gives typed access to the base_md_dialog_seekbar layout: its RelativeLayout root and one
 * XSeekBar. Callers can inflate fresh views, optionally attaching them to a parent, or wrap an
 * existing view through bind. bind checks for the seek bar before constructing the holder.
 */
package com.jalbedor.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.R;
import com.xuexiang.xui.widget.picker.XSeekBar;

public final class BaseMdDialogSeekbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XSeekBar baseMdSeek;

  private BaseMdDialogSeekbarBinding(@NonNull RelativeLayout rootView,
      @NonNull XSeekBar baseMdSeek) {
    this.rootView = rootView;
    this.baseMdSeek = baseMdSeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMdDialogSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMdDialogSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_md_dialog_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMdDialogSeekbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_md_seek;
      XSeekBar baseMdSeek = rootView.findViewById(id);
      if (baseMdSeek == null) {
        break missingId;
      }

      // Casting rootView means bind only accepts a view whose top is a RelativeLayout.
      return new BaseMdDialogSeekbarBinding((RelativeLayout) rootView, baseMdSeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
