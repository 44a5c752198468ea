/*
 * Inflates or wraps the item_pending_list layout and keeps typed references to its views. The root
 * BLLinearLayout is exposed twice, as the root and as itemLayout, and seven child views are also
 * required. inflate builds the tree and passes it to bind. bind checks the children in a fixed
 * order and throws on the first one it cannot find, naming that view's ID.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemPendingListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it refers to the same object as the public itemLayout field.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout itemLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvVtype;

  /**
   * Private, so instances come only from bind; rootView and itemLayout receive the same view
   * there.
   */
  private ItemPendingListBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout itemLayout, @NonNull ImageView ivAdd, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHead, @NonNull BLTextView tvAdd, @NonNull BLTextView tvDelete,
      @NonNull TextView tvName, @NonNull BLTextView tvVtype) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvVtype = tvVtype;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent layout parameters, leaving it to the caller to attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind receives the layout root; attachToParent
    // true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.item_pending_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingListBinding bind(@NonNull View rootView) {
    // Holds the ID of the child currently being looked up, so the code after the block can report
    // which one was missing.
    int id;
    missingId: {
      // The root itself fills itemLayout with no lookup, so this cast throws ClassCastException
      // before any child is searched if the root is not a BLLinearLayout.
      BLLinearLayout itemLayout = (BLLinearLayout) rootView;

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_vtype;
      BLTextView tvVtype = ViewBindings.findChildViewById(rootView, id);
      if (tvVtype == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded.
      return new ItemPendingListBinding((BLLinearLayout) rootView, itemLayout, ivAdd, ivDelete,
          ivHead, tvAdd, tvDelete, tvName, tvVtype);
    }
    // The resource name of the first missing child goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
