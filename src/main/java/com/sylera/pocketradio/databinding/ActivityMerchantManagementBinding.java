/*
 * Holds typed references to the views of the activity_merchant_management layout, so callers reach
 * them without their own findViewById calls. Either inflate overload loads the layout and hands
 * its root to bind. bind looks up right_tv, tvConnState, tv_web_back and webview_container in that
 * order and builds an instance only when all four are found. The fields are final and set once, so
 * a binding stays tied to the view tree it was built from.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ActivityMerchantManagementBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given root to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView tvConnState;

  @NonNull
  public final TextView tvWebBack;

  /**
   * Typed as RelativeLayout, so a view of another class under webview_container makes bind fail
   * with a ClassCastException at the lookup.
   */
  @NonNull
  public final RelativeLayout webviewContainer;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMerchantManagementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rightTv, @NonNull TextView tvConnState, @NonNull TextView tvWebBack,
      @NonNull RelativeLayout webviewContainer) {
    this.rootView = rootView;
    this.rightTv = rightTv;
    this.tvConnState = tvConnState;
    this.tvWebBack = tvWebBack;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it makes
    // inflate return the layout's own root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_merchant_management, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantManagementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.right_tv;
      // findChildViewById searches rootView's descendants and returns null when none has the id,
      // which ends the block early.
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tvConnState;
      TextView tvConnState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnState == null) {
        break missingId;
      }

      id = R.id.tv_web_back;
      TextView tvWebBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWebBack == null) {
        break missingId;
      }

      id = R.id.webview_container;
      RelativeLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityMerchantManagementBinding((LinearLayout) rootView, rightTv, tvConnState,
          tvWebBack, webviewContainer);
    }
    // Lookups stop at the first gap, so only one view is named; for right_tv the name has the form
    // package:id/right_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
