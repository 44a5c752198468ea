/*
 * Holds typed references to the views of the item_address_layout resource. The root is a
 * BLLinearLayout holding three BLTextView controls, a BLImageView and two plain TextViews. Either
 * inflate overload builds the layout without attaching it, adds it to the parent if asked, and
 * passes the root to bind. bind looks up each child by id and throws on the first one it cannot
 * find.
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
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView_;

  @NonNull
  public final BLTextView defaultTv;

  @NonNull
  public final BLTextView deleteTv;

  @NonNull
  public final BLImageView ivCover;

  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView updateTv;

  private ItemAddressLayoutBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView defaultTv,
      @NonNull BLTextView deleteTv, @NonNull BLImageView ivCover,
      @NonNull BLLinearLayout rootView2, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull BLTextView updateTv) {
    this.rootView_ = rootView;
    this.defaultTv = defaultTv;
    this.deleteTv = deleteTv;
    this.ivCover = ivCover;
    this.rootView = rootView2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent, while addView attaches it exactly once. parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of the checks decides which id is reported when several views are absent. For
    // example, if both default_tv and update_tv are missing, only default_tv is named.
    missingId: {
      id = R.id.default_tv;
      BLTextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      BLTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.ivCover;
      BLImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so it needs no lookup. This cast, like the one
      // in the return, throws ClassCastException if the layout root is not a BLLinearLayout.
      BLLinearLayout rootView2 = (BLLinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_tv;
      BLTextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      return new ItemAddressLayoutBinding((BLLinearLayout) rootView, defaultTv, deleteTv, ivCover,
          rootView2, tvContent, tvTitle, updateTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name such as the one for delete_tv instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
