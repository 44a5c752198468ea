/*
 * Wraps the goods_number_button layout in typed fields; its root is a LinearLayout containing two
 * ImageViews, an EditText and a TextView. inflate creates the tree and calls bind. bind finds
 * button_add, button_sub, middle_count and middle_desc in that order and throws on the first
 * missing one.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

public final class GoodsNumberButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final ImageView buttonSub;

  @NonNull
  public final EditText middleCount;

  @NonNull
  public final TextView middleDesc;

  /**
   * Refers to the same LinearLayout as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout root;

  private GoodsNumberButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonAdd,
      @NonNull ImageView buttonSub, @NonNull EditText middleCount, @NonNull TextView middleDesc,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonSub = buttonSub;
    this.middleCount = middleCount;
    this.middleDesc = middleDesc;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsNumberButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsNumberButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, the returned view is the layout's root. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.goods_number_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsNumberButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving this block by break skips the constructor and falls through to the throw, with id
    // recording the failed lookup. For example, a missing middle_count is reported as that id even
    // if middle_desc is also missing.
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

      id = R.id.middle_count;
      EditText middleCount = ViewBindings.findChildViewById(rootView, id);
      if (middleCount == null) {
        break missingId;
      }

      id = R.id.middle_desc;
      TextView middleDesc = ViewBindings.findChildViewById(rootView, id);
      if (middleDesc == null) {
        break missingId;
      }

      // The root is reused as the root field without a lookup. This cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new GoodsNumberButtonBinding((LinearLayout) rootView, buttonAdd, buttonSub,
          middleCount, middleDesc, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
