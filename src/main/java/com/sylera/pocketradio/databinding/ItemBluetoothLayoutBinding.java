/*
 * Binds the item_bluetooth_layout layout: a BLLinearLayout root, also exposed as the public
 * rootView field, holding one looked-up TextView, tvTitle. inflate builds the layout unattached
 * and optionally adds it to parent. bind throws with tvTitle's resource name if that view is
 * absent.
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

public final class ItemBluetoothLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView_;

  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemBluetoothLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout rootView2, @NonNull TextView tvTitle) {
    this.rootView_ = rootView;
    this.rootView = rootView2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemBluetoothLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bluetooth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root needs no lookup. The cast throws ClassCastException if the layout root is not a
      // BLLinearLayout.
      BLLinearLayout rootView2 = (BLLinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBluetoothLayoutBinding((BLLinearLayout) rootView, rootView2, tvTitle);
    }
    // This is reached only when tvTitle was missing, since that is the one lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
