/*
 * Gives typed access to five child views of the item_contact_manage layout under a BLLinearLayout
 * root. inflate inflates the layout and forwards its root to bind. bind searches for blContent,
 * tvDel, tvEditMsg, tvName and tvNum in that order and stops with a NullPointerException naming
 * the first id not found. bind is the only path to the private constructor, so every instance
 * holds all five views plus the root.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemContactManageBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout blContent;

  @NonNull
  public final BLTextView tvDel;

  @NonNull
  public final BLTextView tvEditMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Only bind calls this, after each lookup returned a view, so none of the final fields is null.
   */
  private ItemContactManageBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout blContent, @NonNull BLTextView tvDel, @NonNull BLTextView tvEditMsg,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.blContent = blContent;
    this.tvDel = tvDel;
    this.tvEditMsg = tvEditMsg;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is returned detached, with no LayoutParams built from a
   * container.
   */
  @NonNull
  public static ItemContactManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the root itself; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_contact_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.bl_content;
      BLLinearLayout blContent = ViewBindings.findChildViewById(rootView, id);
      if (blContent == null) {
        break missingId;
      }

      id = R.id.tvDel;
      BLTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvEditMsg;
      BLTextView tvEditMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemContactManageBinding((BLLinearLayout) rootView, blContent, tvDel, tvEditMsg,
          tvName, tvNum);
    }
    // For example, a layout lacking tvEditMsg leaves id at R.id.tvEditMsg, so that resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
