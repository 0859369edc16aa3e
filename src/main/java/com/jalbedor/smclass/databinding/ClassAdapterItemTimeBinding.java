/*
 * Holds typed references to the class_adapter_item_time layout: a LinearLayout root with three
 * TextViews, a LinkageHorizontalScrollView and seven CardViews named one through seven. inflate
 * inflates the layout and passes the root to bind. bind searches the whole tree under the root for
 * each of the eleven IDs and constructs the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.base.view.LinkageHorizontalScrollView;
import com.jalbedor.smclass.R;

public final class ClassAdapterItemTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView classItemFive;

  @NonNull
  public final CardView classItemFour;

  @NonNull
  public final CardView classItemOne;

  /**
   * Resolved by its own ID rather than being the root, unlike the classItemScroll fields of the
   * item_2 bindings, which are their LinkageScrollView roots.
   */
  @NonNull
  public final LinkageHorizontalScrollView classItemScroll;

  @NonNull
  public final CardView classItemSeven;

  @NonNull
  public final CardView classItemSix;

  @NonNull
  public final CardView classItemThree;

  @NonNull
  public final CardView classItemTwo;

  @NonNull
  public final TextView itemEndTime;

  @NonNull
  public final TextView itemIndex;

  @NonNull
  public final TextView itemStartTime;

  private ClassAdapterItemTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView classItemFive, @NonNull CardView classItemFour,
      @NonNull CardView classItemOne, @NonNull LinkageHorizontalScrollView classItemScroll,
      @NonNull CardView classItemSeven, @NonNull CardView classItemSix,
      @NonNull CardView classItemThree, @NonNull CardView classItemTwo,
      @NonNull TextView itemEndTime, @NonNull TextView itemIndex, @NonNull TextView itemStartTime) {
    this.rootView = rootView;
    this.classItemFive = classItemFive;
    this.classItemFour = classItemFour;
    this.classItemOne = classItemOne;
    this.classItemScroll = classItemScroll;
    this.classItemSeven = classItemSeven;
    this.classItemSix = classItemSix;
    this.classItemThree = classItemThree;
    this.classItemTwo = classItemTwo;
    this.itemEndTime = itemEndTime;
    this.itemIndex = itemIndex;
    this.itemStartTime = itemStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdapterItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdapterItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root stays the inflated layout root that bind expects. Attaching,
    // when requested, is done by addView with the parent, which then must be non-null.
    View root = inflater.inflate(R.layout.class_adapter_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdapterItemTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field-name order, not card-number order: five, four, one, scroll, seven, six,
    // three, two, then the three TextViews. If class_item_two and class_item_three are both
    // missing, class_item_three is the ID reported, since it is checked first.
    missingId: {
      id = R.id.class_item_five;
      CardView classItemFive = rootView.findViewById(id);
      if (classItemFive == null) {
        break missingId;
      }

      id = R.id.class_item_four;
      CardView classItemFour = rootView.findViewById(id);
      if (classItemFour == null) {
        break missingId;
      }

      id = R.id.class_item_one;
      CardView classItemOne = rootView.findViewById(id);
      if (classItemOne == null) {
        break missingId;
      }

      id = R.id.class_item_scroll;
      LinkageHorizontalScrollView classItemScroll = rootView.findViewById(id);
      if (classItemScroll == null) {
        break missingId;
      }

      id = R.id.class_item_seven;
      CardView classItemSeven = rootView.findViewById(id);
      if (classItemSeven == null) {
        break missingId;
      }

      id = R.id.class_item_six;
      CardView classItemSix = rootView.findViewById(id);
      if (classItemSix == null) {
        break missingId;
      }

      id = R.id.class_item_three;
      CardView classItemThree = rootView.findViewById(id);
      if (classItemThree == null) {
        break missingId;
      }

      id = R.id.class_item_two;
      CardView classItemTwo = rootView.findViewById(id);
      if (classItemTwo == null) {
        break missingId;
      }

      id = R.id.item_end_time;
      TextView itemEndTime = rootView.findViewById(id);
      if (itemEndTime == null) {
        break missingId;
      }

      id = R.id.item_index;
      TextView itemIndex = rootView.findViewById(id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.item_start_time;
      TextView itemStartTime = rootView.findViewById(id);
      if (itemStartTime == null) {
        break missingId;
      }

      // All eleven views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ClassAdapterItemTimeBinding((LinearLayout) rootView, classItemFive, classItemFour,
          classItemOne, classItemScroll, classItemSeven, classItemSix, classItemThree, classItemTwo,
          itemEndTime, itemIndex, itemStartTime);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
