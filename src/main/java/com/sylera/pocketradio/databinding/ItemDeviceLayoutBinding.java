/*
 * Binds item_device_layout, a BLLinearLayout item with a device name, a status label, a background
 * image and an avatar. inflate hands the root to bind, which checks four children by ID in field
 * order and throws if one is missing, naming its ID. The root is also stored as linItem. All
 * fields are final and set once, so a binding stays tied to the one inflated view.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView deviceChoiceDeviceName;

  @NonNull
  public final BLTextView deviceStatus;

  @NonNull
  public final ImageView ivbg;

  /**
   * This is the same view as rootView, not a child; bind reuses the root for it.
   */
  @NonNull
  public final BLLinearLayout linItem;

  @NonNull
  public final ShapeableImageView searchBindDeviceAvatarIv;

  private ItemDeviceLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView deviceChoiceDeviceName, @NonNull BLTextView deviceStatus,
      @NonNull ImageView ivbg, @NonNull BLLinearLayout linItem,
      @NonNull ShapeableImageView searchBindDeviceAvatarIv) {
    this.rootView = rootView;
    this.deviceChoiceDeviceName = deviceChoiceDeviceName;
    this.deviceStatus = deviceStatus;
    this.ivbg = ivbg;
    this.linItem = linItem;
    this.searchBindDeviceAvatarIv = searchBindDeviceAvatarIv;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) passes a null parent and false. With attachToParent set to true here,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.device_choice_device_name;
      TextView deviceChoiceDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceChoiceDeviceName == null) {
        break missingId;
      }

      id = R.id.device_status;
      BLTextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.ivbg;
      ImageView ivbg = ViewBindings.findChildViewById(rootView, id);
      if (ivbg == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because lookups look only beneath the root. A
      // root that is not a BLLinearLayout throws ClassCastException.
      BLLinearLayout linItem = (BLLinearLayout) rootView;

      // This is the last required child; the binding is built only when all four lookups succeed.
      id = R.id.search_bind_device_avatar_iv;
      ShapeableImageView searchBindDeviceAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceAvatarIv == null) {
        break missingId;
      }

      return new ItemDeviceLayoutBinding((BLLinearLayout) rootView, deviceChoiceDeviceName,
          deviceStatus, ivbg, linItem, searchBindDeviceAvatarIv);
    }
    // Example: if device_status is absent, the break leaves id at R.id.device_status and the
    // message ends with that resource's full name. ivbg and the avatar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
