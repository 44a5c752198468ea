/*
 * Binds the behavior_feed_doctor_layout layout, a BLLinearLayout root, to typed fields for a
 * content TextView and a BLTextView. The root also serves as linDoctorView. inflate creates the
 * tree and delegates to bind. bind casts the root first, then finds the two children by id, and
 * throws naming the first missing one.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class BehaviorFeedDoctorLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final BLLinearLayout linDoctorView;

  @NonNull
  public final TextView tvDoctorContentStr;

  @NonNull
  public final BLTextView tvDoctorLookBg;

  private BehaviorFeedDoctorLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout linDoctorView, @NonNull TextView tvDoctorContentStr,
      @NonNull BLTextView tvDoctorLookBg) {
    this.rootView = rootView;
    this.linDoctorView = linDoctorView;
    this.tvDoctorContentStr = tvDoctorContentStr;
    this.tvDoctorLookBg = tvDoctorLookBg;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorFeedDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorFeedDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.behavior_feed_doctor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorFeedDoctorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails at once. id is not yet
      // assigned here, but every break follows an assignment, so the code after the block can read
      // it.
      BLLinearLayout linDoctorView = (BLLinearLayout) rootView;

      // Example: if tvDoctorContentStr is found and tvDoctorLookBg is not, id holds
      // R.id.tvDoctorLookBg at the break and the message names tvDoctorLookBg.
      id = R.id.tvDoctorContentStr;
      TextView tvDoctorContentStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorContentStr == null) {
        break missingId;
      }

      id = R.id.tvDoctorLookBg;
      BLTextView tvDoctorLookBg = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorLookBg == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and yields the same instance as
      // linDoctorView.
      return new BehaviorFeedDoctorLayoutBinding((BLLinearLayout) rootView, linDoctorView,
          tvDoctorContentStr, tvDoctorLookBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
