/*
 * Binds the item_morehead_layout tree: a LinearLayout root with a cover image, a square cover
 * container, an inner LinearLayout and a tag TextView. inflate builds the tree, attaches it when
 * asked, then calls bind. bind fetches the four children by id in the order ivCover, sRelCover,
 * sRelRoot, tvTagName. The first lookup that returns null ends the search, and its id is the one
 * named in the thrown exception.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.view.SquareRelativeLayout;

public final class ItemMoreheadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final SquareRelativeLayout sRelCover;

  /**
   * Found by its own id under the root, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout sRelRoot;

  @NonNull
  public final TextView tvTagName;

  private ItemMoreheadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull SquareRelativeLayout sRelCover,
      @NonNull LinearLayout sRelRoot, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.sRelCover = sRelCover;
    this.sRelRoot = sRelRoot;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreheadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreheadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false keeps the returned view as the item root while
    // letting the parent supply its layout params.
    View root = inflater.inflate(R.layout.item_morehead_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreheadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.sRelCover;
      SquareRelativeLayout sRelCover = ViewBindings.findChildViewById(rootView, id);
      if (sRelCover == null) {
        break missingId;
      }

      id = R.id.sRelRoot;
      LinearLayout sRelRoot = ViewBindings.findChildViewById(rootView, id);
      if (sRelRoot == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. All four children were checked non-null above, so
      // the constructor receives no nulls.
      return new ItemMoreheadLayoutBinding((LinearLayout) rootView, ivCover, sRelCover, sRelRoot,
          tvTagName);
    }
    // Example: a layout without sRelRoot passes the first two checks, breaks at the third, and
    // yields a message ending in id/sRelRoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
