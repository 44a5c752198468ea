/*
 * Binds the activity_goodscateringdetail layout: its root RelativeLayout, six direct views and one
 * included title layout wrapped in its own nested binding. Either inflate overload leads to bind,
 * which checks the views in a fixed order and builds the binding only when all are present.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityGoodscateringdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the title's own children are reached through
   * relTitle.
   */
  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final BLLinearLayout relBottomView;

  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvDeliveryAmount;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final BLTextView tvYyff;

  @NonNull
  public final RelativeLayout webviewContainer;

  private ActivityGoodscateringdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRl, @NonNull BLLinearLayout relBottomView,
      @NonNull LayoutTitleBinding relTitle, @NonNull TextView tvDeliveryAmount,
      @NonNull TextView tvGoodsPrice, @NonNull BLTextView tvYyff,
      @NonNull RelativeLayout webviewContainer) {
    this.rootView = rootView;
    this.bottomRl = bottomRl;
    this.relBottomView = relBottomView;
    this.relTitle = relTitle;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvYyff = tvYyff;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodscateringdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodscateringdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is what bind receives; the parent,
    // if given, supplies layout params.
    View root = inflater.inflate(R.layout.activity_goodscateringdetail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodscateringdetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it on the view that was missing,
      // which the message below names.
      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.relBottomView;
      BLLinearLayout relBottomView = ViewBindings.findChildViewById(rootView, id);
      if (relBottomView == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // Looked up as a plain View because it is the root of an included layout; it is only checked
      // for null here before being wrapped.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // The nested binding is built from the included view, so the title's children are searched
      // inside that view and not across the whole screen.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvDeliveryAmount;
      TextView tvDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvYyff;
      BLTextView tvYyff = ViewBindings.findChildViewById(rootView, id);
      if (tvYyff == null) {
        break missingId;
      }

      id = R.id.webview_container;
      RelativeLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the cast needs the layout root to be a
      // RelativeLayout.
      return new ActivityGoodscateringdetailBinding((RelativeLayout) rootView, bottomRl,
          relBottomView, binding_relTitle, tvDeliveryAmount, tvGoodsPrice, tvYyff, webviewContainer);
    }
    // Converts the int id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
