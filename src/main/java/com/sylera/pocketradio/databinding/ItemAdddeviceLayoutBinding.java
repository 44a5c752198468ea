/*
 * Binds the item_adddevice_layout resource to a holder of two TextViews and one ShapeableImageView
 * under a LinearLayout root. inflate builds the view and hands it to bind. bind finds the three
 * children in a fixed order and either returns the holder or throws, naming the first id it could
 * not find.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAdddeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the life of the binding, because bind returns only after finding this view.
   */
  @NonNull
  public final TextView deviceChoiceDeviceName;

  @NonNull
  public final TextView itemAdddevice;

  @NonNull
  public final ShapeableImageView searchBindDeviceAvatarIv;

  private ItemAdddeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceChoiceDeviceName, @NonNull TextView itemAdddevice,
      @NonNull ShapeableImageView searchBindDeviceAvatarIv) {
    this.rootView = rootView;
    this.deviceChoiceDeviceName = deviceChoiceDeviceName;
    this.itemAdddevice = itemAdddevice;
    this.searchBindDeviceAvatarIv = searchBindDeviceAvatarIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdddeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdddeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that root is the layout root; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adddevice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdddeviceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is device_choice_device_name, item_adddevice, search_bind_device_avatar_iv. A miss at
    // item_adddevice leaves id equal to R.id.item_adddevice, and the avatar is never searched.
    missingId: {
      id = R.id.device_choice_device_name;
      TextView deviceChoiceDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceChoiceDeviceName == null) {
        break missingId;
      }

      id = R.id.item_adddevice;
      TextView itemAdddevice = ViewBindings.findChildViewById(rootView, id);
      if (itemAdddevice == null) {
        break missingId;
      }

      id = R.id.search_bind_device_avatar_iv;
      ShapeableImageView searchBindDeviceAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceAvatarIv == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise it throws ClassCastException.
      return new ItemAdddeviceLayoutBinding((LinearLayout) rootView, deviceChoiceDeviceName,
          itemAdddevice, searchBindDeviceAvatarIv);
    }
    // The message joins the fixed prefix with the package:type/entry resource name of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
