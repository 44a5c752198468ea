/*
 * Wraps the views of the add-gateway layout in typed fields, so callers reach them without their
 * own lookups. Both inflate overloads end in bind, which checks that each required child exists,
 * casts the root to LinearLayout and builds one instance whose fields are all final. A fragment
 * can then use getRoot as its content view and the public fields for listeners and text.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessAddGatewayFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View clikeCloseView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AccessAddGatewayFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull View clikeCloseView, @NonNull RecyclerView rvItems, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clikeCloseView = clikeCloseView;
    this.rvItems = rvItems;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessAddGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessAddGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater never adds the view itself; a null
    // parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.access_add_gateway_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessAddGatewayFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clike_close_view;
      View clikeCloseView = ViewBindings.findChildViewById(rootView, id);
      if (clikeCloseView == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new AccessAddGatewayFragmentBinding((LinearLayout) rootView, btnNext, clikeCloseView,
          rvItems, tvDesc);
    }
    // Reached only via a break, so id holds the first lookup that failed; if clike_close_view is
    // absent, the message names that id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
