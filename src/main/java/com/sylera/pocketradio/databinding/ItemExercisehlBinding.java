/*
 * Gives typed access to the three text views of the item_exercisehl layout, whose root is a
 * BLRelativeLayout. The inflate overloads build the tree and delegate to bind. bind finds time,
 * tvSteps and tvStepsMsg in that order and fails fast with a NullPointerException carrying the
 * first missing id's resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class ItemExercisehlBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final BLTextView time;

  @NonNull
  public final BLTextView tvSteps;

  @NonNull
  public final TextView tvStepsMsg;

  private ItemExercisehlBinding(@NonNull BLRelativeLayout rootView, @NonNull BLTextView time,
      @NonNull BLTextView tvSteps, @NonNull TextView tvStepsMsg) {
    this.rootView = rootView;
    this.time = time;
    this.tvSteps = tvSteps;
    this.tvStepsMsg = tvStepsMsg;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExercisehlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExercisehlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching while still letting parent shape the root's
    // layout params. The manual addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exercisehl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExercisehlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On break, id still holds the failed lookup's id. If time is present but tvSteps is absent,
    // the message names tvSteps and tvStepsMsg is never searched.
    missingId: {
      BLTextView time;
      id = R.id.time;
      time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      BLTextView tvSteps;
      id = R.id.tvSteps;
      tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      TextView tvStepsMsg;
      id = R.id.tvStepsMsg;
      tvStepsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsMsg == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a wrong root type surfaces
      // here as ClassCastException rather than as a missing-id error.
      return new ItemExercisehlBinding((BLRelativeLayout) rootView, time, tvSteps, tvStepsMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
