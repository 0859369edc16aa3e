/*
 * Gives typed access to the class_dialog_weeks_select layout, which has a ConstraintLayout root
 * and ten children. These are a RelativeLayout, a plain View, two TextViews, an XUI FlowTagLayout,
 * a RadioGroup and four RadioButtons. bind finds the ten children one after another, and any null
 * stops it with an exception naming that id. Only after all ten resolve does it build the object.
 * Both inflate methods lead into bind, and callers then work through the public fields.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public final class ClassDialogWeeksSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Declared as plain View, so only View methods are available here without a further cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView weeksClean;

  /**
   * This is a FlowTagLayout from the xuexiang XUI flowlayout package, not a platform layout.
   */
  @NonNull
  public final FlowTagLayout weeksFlowSpace;

  @NonNull
  public final TextView weeksOk;

  /**
   * The RadioGroup and each of its four RadioButtons get their own field, so both can be reached
   * without searching the tree.
   */
  @NonNull
  public final RadioGroup weeksSelect;

  @NonNull
  public final RadioButton weeksSelectD;

  @NonNull
  public final RadioButton weeksSelectF;

  @NonNull
  public final RadioButton weeksSelectQ;

  @NonNull
  public final RadioButton weeksSelectS;

  private ClassDialogWeeksSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull TextView weeksClean,
      @NonNull FlowTagLayout weeksFlowSpace, @NonNull TextView weeksOk,
      @NonNull RadioGroup weeksSelect, @NonNull RadioButton weeksSelectD,
      @NonNull RadioButton weeksSelectF, @NonNull RadioButton weeksSelectQ,
      @NonNull RadioButton weeksSelectS) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.view = view;
    this.weeksClean = weeksClean;
    this.weeksFlowSpace = weeksFlowSpace;
    this.weeksOk = weeksOk;
    this.weeksSelect = weeksSelect;
    this.weeksSelectD = weeksSelectD;
    this.weeksSelectF = weeksSelectF;
    this.weeksSelectQ = weeksSelectQ;
    this.weeksSelectS = weeksSelectS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassDialogWeeksSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent before the children are bound. With
   * false, the caller must add getRoot itself.
   */
  @NonNull
  public static ClassDialogWeeksSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_dialog_weeks_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassDialogWeeksSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Ten lookups run in this order. A view that is absent makes the block exit, and later ids
      // are not checked.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Matches the id named view. Any View subclass is accepted here because the field type is
      // plain View.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.weeks_clean;
      TextView weeksClean = rootView.findViewById(id);
      if (weeksClean == null) {
        break missingId;
      }

      id = R.id.weeks_flow_space;
      FlowTagLayout weeksFlowSpace = rootView.findViewById(id);
      if (weeksFlowSpace == null) {
        break missingId;
      }

      id = R.id.weeks_ok;
      TextView weeksOk = rootView.findViewById(id);
      if (weeksOk == null) {
        break missingId;
      }

      // Resolving the group does not bind its buttons, so each RadioButton still needs its own
      // lookup below.
      id = R.id.weeks_select;
      RadioGroup weeksSelect = rootView.findViewById(id);
      if (weeksSelect == null) {
        break missingId;
      }

      id = R.id.weeks_select_d;
      RadioButton weeksSelectD = rootView.findViewById(id);
      if (weeksSelectD == null) {
        break missingId;
      }

      id = R.id.weeks_select_f;
      RadioButton weeksSelectF = rootView.findViewById(id);
      if (weeksSelectF == null) {
        break missingId;
      }

      id = R.id.weeks_select_q;
      RadioButton weeksSelectQ = rootView.findViewById(id);
      if (weeksSelectQ == null) {
        break missingId;
      }

      id = R.id.weeks_select_s;
      RadioButton weeksSelectS = rootView.findViewById(id);
      if (weeksSelectS == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null, so every public field is set.
      return new ClassDialogWeeksSelectBinding((ConstraintLayout) rootView, relativeLayout, view,
          weeksClean, weeksFlowSpace, weeksOk, weeksSelect, weeksSelectD, weeksSelectF, weeksSelectQ,
          weeksSelectS);
    }
    // For example, if weeks_ok and weeks_select_s are both absent, id holds weeks_ok here, and the
    // message names only weeks_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
