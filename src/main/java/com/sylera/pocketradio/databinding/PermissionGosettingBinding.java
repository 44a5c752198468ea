/*
 * Inflates or wraps the permission_gosetting tree and keeps typed references to its LinearLayout
 * root and four views. bind looks up three of them by ID. It takes the fourth, permissionFloatLl,
 * to be the root itself, so that field and getRoot return the same object. A missing ID ends bind
 * with an exception naming it.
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

public final class PermissionGosettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout permissionCancel;

  @NonNull
  public final TextView permissionDetailTv;

  @NonNull
  public final LinearLayout permissionFloatLl;

  @NonNull
  public final LinearLayout permissionGosetting;

  private PermissionGosettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout permissionCancel, @NonNull TextView permissionDetailTv,
      @NonNull LinearLayout permissionFloatLl, @NonNull LinearLayout permissionGosetting) {
    this.rootView = rootView;
    this.permissionCancel = permissionCancel;
    this.permissionDetailTv = permissionDetailTv;
    this.permissionFloatLl = permissionFloatLl;
    this.permissionGosetting = permissionGosetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionGosettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionGosettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with false keeps the parent's layout params for the root
    // without attaching it; attachment is done by hand only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.permission_gosetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionGosettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If permission_detail_tv is absent, the second check breaks with id holding that ID and
    // permission_gosetting is never looked up.
    missingId: {
      id = R.id.permission_cancel;
      LinearLayout permissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (permissionCancel == null) {
        break missingId;
      }

      id = R.id.permission_detail_tv;
      TextView permissionDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetailTv == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so this step cannot break and leaves id as it
      // was; the cast makes the same LinearLayout assumption as the return below.
      LinearLayout permissionFloatLl = (LinearLayout) rootView;

      id = R.id.permission_gosetting;
      LinearLayout permissionGosetting = ViewBindings.findChildViewById(rootView, id);
      if (permissionGosetting == null) {
        break missingId;
      }

      return new PermissionGosettingBinding((LinearLayout) rootView, permissionCancel,
          permissionDetailTv, permissionFloatLl, permissionGosetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
