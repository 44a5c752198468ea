/*
 * Binds the item_more_multiple_layout tree, whose root is a SquareRelativeLayout holding one
 * XBanner. inflate creates the tree without attaching it, adds it to the given parent when asked,
 * then hands it to bind. bind fetches the banner by id and throws naming that id if it is absent.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.stx.xhb.xbanner.XBanner;
import com.ixrotec.common.view.SquareRelativeLayout;

public final class ItemMoreMultipleLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final XBanner videoSecondsBanner;

  private ItemMoreMultipleLayoutBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull XBanner videoSecondsBanner) {
    this.rootView = rootView;
    this.videoSecondsBanner = videoSecondsBanner;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build the root's
    // layout params from the parent. Attaching is done in the next step instead.
    View root = inflater.inflate(R.layout.item_more_multiple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreMultipleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.video_seconds_banner;
      XBanner videoSecondsBanner = ViewBindings.findChildViewById(rootView, id);
      if (videoSecondsBanner == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a SquareRelativeLayout; any other root type
      // throws ClassCastException.
      return new ItemMoreMultipleLayoutBinding((SquareRelativeLayout) rootView, videoSecondsBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
