/*
 * Inflates or wraps the item_service_banner_layout layout and keeps a typed reference to its
 * XBanner child. The LinearLayout root is exposed both as the root and as rootBannerview. inflate
 * builds the tree and calls bind, and bind throws a NullPointerException naming the banner's ID if
 * no view with that ID is found.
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

public final class ItemServiceBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner homeServiceBanner;

  /**
   * Holds the same object as the private rootView, since bind fills both from the root.
   */
  @NonNull
  public final LinearLayout rootBannerview;

  private ItemServiceBannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XBanner homeServiceBanner, @NonNull LinearLayout rootBannerview) {
    this.rootView = rootView;
    this.homeServiceBanner = homeServiceBanner;
    this.rootBannerview = rootBannerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_service_banner;
      XBanner homeServiceBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeServiceBanner == null) {
        break missingId;
      }

      // The root fills this field with no lookup, so it cannot cause the missing-ID path; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootBannerview = (LinearLayout) rootView;

      // Reached only after the banner lookup succeeded.
      return new ItemServiceBannerLayoutBinding((LinearLayout) rootView, homeServiceBanner,
          rootBannerview);
    }
    // Only the banner lookup can break out of the block, so this message always names
    // home_service_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
