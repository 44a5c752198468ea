/*
 * Binds layout_album_empty, rooted at a BLRelativeLayout, and exposes the LinearLayout
 * linEmptyView and the BLTextView tvToSend. bind looks up linEmptyView, then tvToSend, and builds
 * the holder only if both are found. Otherwise it throws a NullPointerException whose message
 * carries the resource name of the first missing view.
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
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class LayoutAlbumEmptyBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final LinearLayout linEmptyView;

  @NonNull
  public final BLTextView tvToSend;

  private LayoutAlbumEmptyBinding(@NonNull BLRelativeLayout rootView,
      @NonNull LinearLayout linEmptyView, @NonNull BLTextView tvToSend) {
    this.rootView = rootView;
    this.linEmptyView = linEmptyView;
    this.tvToSend = tvToSend;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is its top view. The parent only contributes
    // layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.layout_album_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.linEmptyView;
      LinearLayout linEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linEmptyView == null) {
        break missingId;
      }

      // This lookup runs only once linEmptyView exists, so with both views missing the error names
      // linEmptyView.
      id = R.id.tvToSend;
      BLTextView tvToSend = ViewBindings.findChildViewById(rootView, id);
      if (tvToSend == null) {
        break missingId;
      }

      // The BLRelativeLayout cast comes after both lookups, so missing children are reported
      // before a wrong root class is.
      return new LayoutAlbumEmptyBinding((BLRelativeLayout) rootView, linEmptyView, tvToSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
