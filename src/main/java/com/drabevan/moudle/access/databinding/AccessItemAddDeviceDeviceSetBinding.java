/*
 * Wraps the access_item_add_device_device_set layout, whose FrameLayout root holds one
 * RecyclerView. Callers reach the list through rvDeviceSet and the container through getRoot.
 * inflate builds the tree, and bind does the id lookup and the type checks.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessItemAddDeviceDeviceSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvDeviceSet;

  private AccessItemAddDeviceDeviceSetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDeviceSet) {
    this.rootView = rootView;
    this.rvDeviceSet = rvDeviceSet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessItemAddDeviceDeviceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessItemAddDeviceDeviceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so only the addView call below attaches the
    // root.
    View root = inflater.inflate(R.layout.access_item_add_device_device_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessItemAddDeviceDeviceSetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_device_set;
      // This lookup skips rootView and searches only its descendants.
      RecyclerView rvDeviceSet = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceSet == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new AccessItemAddDeviceDeviceSetBinding((FrameLayout) rootView, rvDeviceSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
