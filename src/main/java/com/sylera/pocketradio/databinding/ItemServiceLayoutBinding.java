/*
 * Inflates or wraps the item_service_layout layout and keeps typed references to seven required
 * child views under a RelativeLayout root: a ShapeableImageView cover, a BLRelativeLayout content
 * area, four BLTextViews and one plain TextView. inflate builds the tree and passes it to bind.
 * bind searches for the children in order and throws on the first one that is missing, naming its
 * ID.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class ItemServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final BLRelativeLayout relContent;

  @NonNull
  public final BLTextView tvMediaRecords;

  @NonNull
  public final BLTextView tvName;

  @NonNull
  public final BLTextView tvNameDesc;

  @NonNull
  public final BLTextView tvServiceTag;

  @NonNull
  public final TextView tvTypeDesc;

  /**
   * Private; only bind calls it, after all seven children have been found.
   */
  private ItemServiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull BLRelativeLayout relContent,
      @NonNull BLTextView tvMediaRecords, @NonNull BLTextView tvName,
      @NonNull BLTextView tvNameDesc, @NonNull BLTextView tvServiceTag,
      @NonNull TextView tvTypeDesc) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.relContent = relContent;
    this.tvMediaRecords = tvMediaRecords;
    this.tvName = tvName;
    this.tvNameDesc = tvNameDesc;
    this.tvServiceTag = tvServiceTag;
    this.tvTypeDesc = tvTypeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added manually, so bind always receives the layout root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the ID of the missing view survives the break.
    int id;
    // Lookups go from ivCover to tvTypeDesc, and any null ends the block at once, so later views
    // are not searched once one is missing.
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.relContent;
      BLRelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.tvMediaRecords;
      BLTextView tvMediaRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaRecords == null) {
        break missingId;
      }

      id = R.id.tvName;
      BLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameDesc;
      BLTextView tvNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDesc == null) {
        break missingId;
      }

      id = R.id.tvServiceTag;
      BLTextView tvServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTag == null) {
        break missingId;
      }

      id = R.id.tvTypeDesc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new ItemServiceLayoutBinding((RelativeLayout) rootView, ivCover, relContent,
          tvMediaRecords, tvName, tvNameDesc, tvServiceTag, tvTypeDesc);
    }
    // Converts the missing numeric ID into its resource name so the thrown message names the
    // absent view, such as one ending in id/tvTypeDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
