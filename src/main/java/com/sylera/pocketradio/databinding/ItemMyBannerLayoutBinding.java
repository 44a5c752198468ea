/*
 * Binds item_my_banner_layout, a LinearLayout root containing an XBanner and an inner
 * LinearLayout. Both inflate overloads end in bind. bind finds home_my_banner and then
 * linBannerView by id, stops at the first one missing, and throws a NullPointerException with its
 * resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.stx.xhb.xbanner.XBanner;

public final class ItemMyBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner homeMyBanner;

  /**
   * Found by id under the root, so it is a distinct view from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout linBannerView;

  private ItemMyBannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XBanner homeMyBanner, @NonNull LinearLayout linBannerView) {
    this.rootView = rootView;
    this.homeMyBanner = homeMyBanner;
    this.linBannerView = linBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root. With true it would return the
    // parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.item_my_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBannerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_my_banner;
      XBanner homeMyBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeMyBanner == null) {
        break missingId;
      }

      id = R.id.linBannerView;
      LinearLayout linBannerView = ViewBindings.findChildViewById(rootView, id);
      if (linBannerView == null) {
        break missingId;
      }

      return new ItemMyBannerLayoutBinding((LinearLayout) rootView, homeMyBanner, linBannerView);
    }
    // Example: if both children are absent, id still holds R.id.home_my_banner, so the message
    // names home_my_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
