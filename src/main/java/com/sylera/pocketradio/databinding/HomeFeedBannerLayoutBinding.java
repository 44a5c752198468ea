/*
 * Wraps an inflated banner layout whose root is a LinearLayout and holds the XBanner found beneath
 * it. inflate creates the tree and calls bind. bind stores the root twice, as rootView and as
 * rootBannerview, alongside the banner.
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

public final class HomeFeedBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner homeFeedBanner;

  /**
   * Same instance as the root, taken by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootBannerview;

  private HomeFeedBannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XBanner homeFeedBanner, @NonNull LinearLayout rootBannerview) {
    this.rootView = rootView;
    this.homeFeedBanner = homeFeedBanner;
    this.rootBannerview = rootBannerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a null parent makes the addView below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_feed_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The banner is the only lookup, so any break here means home_feed_banner is absent.
    missingId: {
      id = R.id.home_feed_banner;
      XBanner homeFeedBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeFeedBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootBannerview = (LinearLayout) rootView;

      return new HomeFeedBannerLayoutBinding((LinearLayout) rootView, homeFeedBanner,
          rootBannerview);
    }
    // The message names R.id.home_feed_banner, the only id assigned before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
