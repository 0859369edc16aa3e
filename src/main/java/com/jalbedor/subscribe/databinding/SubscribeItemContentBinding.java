/*
 * Wraps the subscribe_item_content layout so callers reach its six child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which resolves every
 * child once, checks each for null and only then builds the object. getRoot hands back the
 * ConstraintLayout that callers attach or display.
 */
package com.jalbedor.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.subscribe.R;

/**
 * The constructor is private, so instances come only from inflate or bind, and every field is
 * assigned once with a view already checked to be non-null.
 */
public final class SubscribeItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentBg;

  @NonNull
  public final TextView contentDays;

  @NonNull
  public final ImageView contentEdit;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final ImageView contentSelect;

  @NonNull
  public final TextView contentTime;

  private SubscribeItemContentBinding(@NonNull ConstraintLayout rootView, @NonNull View contentBg,
      @NonNull TextView contentDays, @NonNull ImageView contentEdit,
      @NonNull TextView contentName, @NonNull ImageView contentSelect,
      @NonNull TextView contentTime) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.contentDays = contentDays;
    this.contentEdit = contentEdit;
    this.contentName = contentName;
    this.contentSelect = contentSelect;
    this.contentTime = contentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.subscribe_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeItemContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below. Lookups stop at
    // the first missing view, so only that id is reported, in the fixed order checked here.
    missingId: {
      id = R.id.content_bg;
      View contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.content_days;
      TextView contentDays = (TextView) rootView.findViewById(id);
      if (contentDays == null) {
        break missingId;
      }

      id = R.id.content_edit;
      ImageView contentEdit = (ImageView) rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.content_name;
      TextView contentName = (TextView) rootView.findViewById(id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.content_select;
      ImageView contentSelect = (ImageView) rootView.findViewById(id);
      if (contentSelect == null) {
        break missingId;
      }

      id = R.id.content_time;
      TextView contentTime = (TextView) rootView.findViewById(id);
      if (contentTime == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new SubscribeItemContentBinding((ConstraintLayout) rootView, contentBg, contentDays,
          contentEdit, contentName, contentSelect, contentTime);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
