/*
 * Holds typed references to the add and subtract ImageViews and the middle EditText of the
 * card_number_button layout, plus the LinearLayout root exposed twice: privately through getRoot
 * and publicly as root. The inflate overloads and bind share one path, in which bind finds the
 * three children by id before building the object. If a child is absent, bind throws a
 * NullPointerException naming it.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

public final class CardNumberButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final ImageView buttonSub;

  @NonNull
  public final EditText middleCount;

  /**
   * Refers to the same object as rootView, so getRoot() and root are interchangeable and neither
   * adds a lookup.
   */
  @NonNull
  public final LinearLayout root;

  private CardNumberButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonAdd,
      @NonNull ImageView buttonSub, @NonNull EditText middleCount, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonSub = buttonSub;
    this.middleCount = middleCount;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNumberButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNumberButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; only the explicit addView below joins it to the parent.
    View root = inflater.inflate(R.layout.card_number_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNumberButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_add;
      ImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_sub;
      ImageView buttonSub = ViewBindings.findChildViewById(rootView, id);
      if (buttonSub == null) {
        break missingId;
      }

      // middle_count is looked up last, so a layout missing both buttons and this field reports
      // button_add.
      id = R.id.middle_count;
      EditText middleCount = ViewBindings.findChildViewById(rootView, id);
      if (middleCount == null) {
        break missingId;
      }

      // The root field needs no lookup; it is rootView itself, cast to LinearLayout, and the cast
      // throws ClassCastException for any other root type.
      LinearLayout root = (LinearLayout) rootView;

      return new CardNumberButtonBinding((LinearLayout) rootView, buttonAdd, buttonSub, middleCount,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
