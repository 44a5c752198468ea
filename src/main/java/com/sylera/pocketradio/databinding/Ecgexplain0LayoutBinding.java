/*
 * Binds ecgexplain0_layout, whose root is a BLLinearLayout holding one required TextView,
 * tvDoctorDesc. inflate builds the tree from the layout and hands it to bind; bind finds
 * tvDoctorDesc by id, then returns the binding or throws naming the missing id.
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

public final class Ecgexplain0LayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvDoctorDesc;

  private Ecgexplain0LayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView tvDoctorDesc) {
    this.rootView = rootView;
    this.tvDoctorDesc = tvDoctorDesc;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ecgexplain0LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ecgexplain0LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent then adds the root with addView, failing
    // with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.ecgexplain0_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ecgexplain0LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tvDoctorDesc;
      TextView tvDoctorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorDesc == null) {
        break missingId;
      }

      // The cast is done only after the lookup succeeds, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new Ecgexplain0LayoutBinding((BLLinearLayout) rootView, tvDoctorDesc);
    }
    // Turns the numeric id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
