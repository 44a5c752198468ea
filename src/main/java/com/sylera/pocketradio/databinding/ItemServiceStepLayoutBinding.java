/*
 * Binds the views of the item_service_step_layout layout to typed fields, so callers can reach
 * them without repeated lookups. Both inflate variants inflate the layout and pass the new root to
 * bind. bind looks up each of the seven required children by ID and stops at the first one that is
 * missing. Otherwise it builds an instance holding the root and every child. All fields are final
 * and set once in the private constructor, so a binding stays tied to the view tree it was built
 * from.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;

public final class ItemServiceStepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linMsgDesc;

  @NonNull
  public final BLLinearLayout linNoPer;

  @NonNull
  public final BLRelativeLayout relCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowDayStep;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views that were all
   * found.
   */
  private ItemServiceStepLayoutBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout linMsgDesc, @NonNull BLLinearLayout linNoPer,
                                       @NonNull BLRelativeLayout relCover, @NonNull TextView tvDesc,
                                       @NonNull TextView tvDesc1, @NonNull TextView tvName,
                                       @NonNull TextView tvNowDayStep) {
    this.rootView = rootView;
    this.linMsgDesc = linMsgDesc;
    this.linNoPer = linNoPer;
    this.relCover = relCover;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvName = tvName;
    this.tvNowDayStep = tvNowDayStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // done by hand in the next step, so when attachToParent is true the parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.item_service_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceStepLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so when a lookup returns null and the block
    // is left, id still names the missing view. For example, if tvDesc1 is absent, the first four
    // lookups succeed, id holds R.id.tvDesc1, and tvName and tvNowDayStep are never looked up.
    missingId: {
      id = R.id.linMsgDesc;
      LinearLayout linMsgDesc = ViewBindings.findChildViewById(rootView, id);
      if (linMsgDesc == null) {
        break missingId;
      }

      id = R.id.linNoPer;
      BLLinearLayout linNoPer = ViewBindings.findChildViewById(rootView, id);
      if (linNoPer == null) {
        break missingId;
      }

      id = R.id.relCover;
      BLRelativeLayout relCover = ViewBindings.findChildViewById(rootView, id);
      if (relCover == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNowDayStep;
      TextView tvNowDayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNowDayStep == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException, not with the missing-ID message.
      return new ItemServiceStepLayoutBinding((LinearLayout) rootView, linMsgDesc, linNoPer,
          relCover, tvDesc, tvDesc1, tvName, tvNowDayStep);
    }
    // Reached only through a break. The resource name of the ID left in id makes the message point
    // at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
