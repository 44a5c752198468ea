/*
 * Binds item_my_albumentrance_layout, a BLRelativeLayout root holding a RoundedCornerProgressBar,
 * an album image and a description TextView. inflate builds the tree, attaches it when asked, and
 * calls bind. bind checks customProgressBar, then ivAlbum, casts the root as linAlbumentranceRoot,
 * then checks tvDesc. The first absent child stops the search, and its id is named in the thrown
 * exception.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.RoundedCornerProgressBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;

public final class ItemMyAlbumentranceLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final RoundedCornerProgressBar customProgressBar;

  @NonNull
  public final ShapeableImageView ivAlbum;

  /**
   * Not a child: bind stores the root view itself here, so it is the same object getRoot returns.
   */
  @NonNull
  public final BLRelativeLayout linAlbumentranceRoot;

  @NonNull
  public final TextView tvDesc;

  private ItemMyAlbumentranceLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull RoundedCornerProgressBar customProgressBar, @NonNull ShapeableImageView ivAlbum,
      @NonNull BLRelativeLayout linAlbumentranceRoot, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.ivAlbum = ivAlbum;
    this.linAlbumentranceRoot = linAlbumentranceRoot;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAlbumentranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root comes back without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAlbumentranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is deferred so the inflated
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_my_albumentrance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAlbumentranceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customProgressBar;
      RoundedCornerProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ShapeableImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      // The cast sits between lookups. With customProgressBar and ivAlbum present, a root of the
      // wrong type throws ClassCastException before tvDesc is checked.
      BLRelativeLayout linAlbumentranceRoot = (BLRelativeLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView and linAlbumentranceRoot are both given the same cast root.
      return new ItemMyAlbumentranceLayoutBinding((BLRelativeLayout) rootView, customProgressBar,
          ivAlbum, linAlbumentranceRoot, tvDesc);
    }
    // Example message: "Missing required view with ID: com.sylera.pocketradio:id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
