/*
 * Binds layout_albumbanner_headview, a LinearLayout root holding the required XBanner bannerAlbum,
 * and exposes the root both through getRoot() and as rootBannerview. Both inflate overloads
 * inflate unattached, optionally add the root to the parent, and pass it to bind. bind throws a
 * NullPointerException naming bannerAlbum's id when that child is absent.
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

public final class LayoutAlbumbannerHeadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner bannerAlbum;

  /**
   * This is the root itself rather than a child; bind assigns it by cast, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootBannerview;

  private LayoutAlbumbannerHeadviewBinding(@NonNull LinearLayout rootView,
      @NonNull XBanner bannerAlbum, @NonNull LinearLayout rootBannerview) {
    this.rootView = rootView;
    this.bannerAlbum = bannerAlbum;
    this.rootBannerview = rootBannerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumbannerHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumbannerHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater, so bind receives the
    // root and not the parent. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_albumbanner_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumbannerHeadviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerAlbum;
      XBanner bannerAlbum = ViewBindings.findChildViewById(rootView, id);
      if (bannerAlbum == null) {
        break missingId;
      }

      // This cast follows the bannerAlbum lookup, so a missing banner is reported before a wrong
      // root class would throw ClassCastException.
      LinearLayout rootBannerview = (LinearLayout) rootView;

      return new LayoutAlbumbannerHeadviewBinding((LinearLayout) rootView, bannerAlbum,
          rootBannerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
