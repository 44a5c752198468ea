/*
 * Wraps the access_scan_qr_fragment layout. inflate creates the view tree, and bind finds the
 * btnFlash ImageButton, the scanContentLayout FrameLayout and the tvScanDesc TextView, storing
 * them with the root cast to ConstraintLayout. getRoot returns the view to display, and the public
 * fields give direct access to the three children. The lookups run in a fixed order, and the first
 * missing id ends binding with a NullPointerException.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessScanQrFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final FrameLayout scanContentLayout;

  @NonNull
  public final TextView tvScanDesc;

  /**
   * Reached only from bind once all three lookups succeeded, so the fields are non-null.
   */
  private AccessScanQrFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFlash, @NonNull FrameLayout scanContentLayout,
      @NonNull TextView tvScanDesc) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.scanContentLayout = scanContentLayout;
    this.tvScanDesc = tvScanDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessScanQrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessScanQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_scan_qr_fragment, parent, false);
    // The root was inflated with attachToRoot false, so it is added here by hand only when asked,
    // and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessScanQrFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A break skips the return and leaves id at the failed lookup; e.g. with btn_flash and
    // scan_content_layout found but tv_scan_desc absent, R.id.tv_scan_desc is reported.
    missingId: {
      id = R.id.btn_flash;
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.scan_content_layout;
      FrameLayout scanContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_scan_desc;
      TextView tvScanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDesc == null) {
        break missingId;
      }

      return new AccessScanQrFragmentBinding((ConstraintLayout) rootView, btnFlash,
          scanContentLayout, tvScanDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
