/*
 * Binds the layout activity_lumi_iot_devices_log to a nested LayoutTitleBinding and a
 * RelativeLayout named webviewContainer. inflate delegates to bind. bind checks title first and
 * then the container, and throws a NullPointerException naming whichever one is missing first.
 */
package com.drabevan.control.sylera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.control.sylera.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityLumiIotDevicesLogBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final RelativeLayout webviewContainer;

  private ActivityLumiIotDevicesLogBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding title, @NonNull RelativeLayout webviewContainer) {
    this.rootView = rootView;
    this.title = title;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLumiIotDevicesLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLumiIotDevicesLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_lumi_iot_devices_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLumiIotDevicesLogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports that view's id.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created before webview_container is checked. If that container is
      // missing, this binding is discarded and the exception names webview_container.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.webview_container;
      RelativeLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new ActivityLumiIotDevicesLogBinding((LinearLayout) rootView, binding_title,
          webviewContainer);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
