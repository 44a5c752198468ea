/*
 * Gives typed access to the scan button and the RecyclerView of the Bluetooth list dialog layout.
 * inflate ends in bind, which finds btBluetoothScan and then lvPairedDevicesRecy among the root's
 * descendants and builds the binding with the root cast to LinearLayout. A missing view aborts
 * with a NullPointerException that names its ID, so the public fields are never null on a returned
 * binding.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

/**
 * 查找蓝牙设配 弹窗
 */
public final class DialogBluetoothListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBluetoothScan;

  @NonNull
  public final RecyclerView lvPairedDevicesRecy;

  /**
   * Called only by bind once both views are found.
   */
  private DialogBluetoothListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btBluetoothScan, @NonNull RecyclerView lvPairedDevicesRecy) {
    this.rootView = rootView;
    this.btBluetoothScan = btBluetoothScan;
    this.lvPairedDevicesRecy = lvPairedDevicesRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching happens below, and
   * attachToParent true with a null parent fails on addView.
   */
  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bluetooth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A missing btBluetoothScan ends the block before lvPairedDevicesRecy is searched, and id
    // still holds its ID for the message.
    missingId: {
      id = R.id.btBluetoothScan;
      Button btBluetoothScan = ViewBindings.findChildViewById(rootView, id);
      if (btBluetoothScan == null) {
        break missingId;
      }

      id = R.id.lvPairedDevicesRecy;
      RecyclerView lvPairedDevicesRecy = ViewBindings.findChildViewById(rootView, id);
      if (lvPairedDevicesRecy == null) {
        break missingId;
      }

      return new DialogBluetoothListBinding((LinearLayout) rootView, btBluetoothScan,
          lvPairedDevicesRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
