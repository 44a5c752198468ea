/*
 * Holds the views of the dialog_inputstep_layout layout, whose input area holds a NumberPickerView
 * alongside content text and two BLTextView actions. inflate creates the layout and passes the
 * root to bind. bind looks up six ids in order and throws naming the first missing one, then casts
 * the root to RelativeLayout. Unlike the similar input dialogs, no field refers to the root other
 * than rootView.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.ixrotec.common.R;
import com.ixrotec.common.view.NumberPickerView;

public final class DialogInputstepLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPickerView numPick;

  @NonNull
  public final RelativeLayout relInput;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvLeft;

  @NonNull
  public final BLTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogInputstepLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPickerView numPick, @NonNull RelativeLayout relInput,
      @NonNull TextView tvContent, @NonNull BLTextView tvLeft, @NonNull BLTextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.numPick = numPick;
    this.relInput = relInput;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputstepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputstepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root. The parent, if any,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_inputstep_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputstepLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being searched, which names the missing view if the block is exited.
    int id;
    missingId: {
      id = R.id.numPick;
      // Assigned as NumberPickerView, so the view with this id must be that type or the assignment
      // fails with a cast error.
      NumberPickerView numPick = ViewBindings.findChildViewById(rootView, id);
      if (numPick == null) {
        break missingId;
      }

      id = R.id.rel_input;
      // Checked in field order; the first absent id stops every later lookup.
      RelativeLayout relInput = ViewBindings.findChildViewById(rootView, id);
      if (relInput == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BLTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BLTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only once all six children are found. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new DialogInputstepLayoutBinding((RelativeLayout) rootView, numPick, relInput,
          tvContent, tvLeft, tvRight, tvTitle);
    }
    // Example: if numPick is absent, id is still R.id.numPick. The message ends with a
    // package:id/numPick style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
