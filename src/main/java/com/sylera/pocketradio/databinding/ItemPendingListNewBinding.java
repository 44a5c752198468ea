/*
 * Inflates or wraps the item_pending_list_new layout and keeps typed references to five required
 * child views, among them a ShapeableImageView head image and two BLTextView actions. inflate
 * creates the tree and passes it to bind. bind searches for the children in order and throws on
 * the first one it cannot find. The root must be a BLLinearLayout.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemPendingListNewBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout blContent;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind calls it only after every child has been found, so none of the public fields are
   * ever null.
   */
  private ItemPendingListNewBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout blContent, @NonNull ShapeableImageView ivHead,
      @NonNull BLTextView tvAdd, @NonNull BLTextView tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.blContent = blContent;
    this.ivHead = ivHead;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view inflated with no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added manually when asked; a null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_pending_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingListNewBinding bind(@NonNull View rootView) {
    // id keeps the last ID that was searched, which is the missing one when the block is left
    // through a break.
    int id;
    // The lookups run in field order, bl_content first and tv_name last, and the first null ends
    // the search.
    missingId: {
      id = R.id.bl_content;
      BLLinearLayout blContent = ViewBindings.findChildViewById(rootView, id);
      if (blContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_add;
      BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree was not built from a BLLinearLayout
      // root.
      return new ItemPendingListNewBinding((BLLinearLayout) rootView, blContent, ivHead, tvAdd,
          tvDelete, tvName);
    }
    // Looks up the resource name of the missing ID so the exception names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
