/*
 * Gives typed access to fifteen child views of the item_contactlist layout, whose root is a
 * BLRelativeLayout. inflate inflates that layout and hands its root to bind. bind, which can also
 * be called on an existing view, looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Because the constructor is private and
 * only bind calls it, an instance exists only when every listed view is present. Each field is
 * final, so a binding always refers to the views of the one root it was built from.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class ItemContactlistBinding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns it as a BLRelativeLayout, which the cast in bind
   * requires.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final BLLinearLayout blContent;

  @NonNull
  public final BLLinearLayout blContentedit;

  @NonNull
  public final TextView itCancle;

  @NonNull
  public final TextView itDelete;

  @NonNull
  public final TextView itRemark;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivVoip;

  @NonNull
  public final BLTextView tvCall;

  @NonNull
  public final BLTextView tvCapp;

  @NonNull
  public final BLTextView tvCv10;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final BLTextView tvVtype;

  /**
   * Receives views that bind has already checked for null, and stores them without further checks.
   */
  private ItemContactlistBinding(@NonNull BLRelativeLayout rootView,
      @NonNull BLLinearLayout blContent, @NonNull BLLinearLayout blContentedit,
      @NonNull TextView itCancle, @NonNull TextView itDelete, @NonNull TextView itRemark,
      @NonNull ShapeableImageView ivHead, @NonNull ImageView ivPhone, @NonNull ImageView ivVoip,
      @NonNull BLTextView tvCall, @NonNull BLTextView tvCapp, @NonNull BLTextView tvCv10,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvVipDesc,
      @NonNull BLTextView tvVtype) {
    this.rootView = rootView;
    this.blContent = blContent;
    this.blContentedit = blContentedit;
    this.itCancle = itCancle;
    this.itDelete = itDelete;
    this.itRemark = itRemark;
    this.ivHead = ivHead;
    this.ivPhone = ivPhone;
    this.ivVoip = ivVoip;
    this.tvCall = tvCall;
    this.tvCapp = tvCapp;
    this.tvCv10 = tvCv10;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvVipDesc = tvVipDesc;
    this.tvVtype = tvVtype;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached and has no
   * container LayoutParams.
   */
  @NonNull
  public static ItemContactlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent; a non-null
    // parent lets the inflater create matching LayoutParams, and attachToParent true requires one
    // for addView.
    View root = inflater.inflate(R.layout.item_contactlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers may pass a view inflated elsewhere; it must carry the ids and view types looked up
   * below, and its root must be a BLRelativeLayout.
   */
  @NonNull
  public static ItemContactlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups search beneath the root in this order; when several views are missing only the
      // first in this order is reported, and a view of the wrong type under a matching id throws
      // ClassCastException instead.
      id = R.id.bl_content;
      BLLinearLayout blContent = ViewBindings.findChildViewById(rootView, id);
      if (blContent == null) {
        break missingId;
      }

      id = R.id.bl_contentedit;
      BLLinearLayout blContentedit = ViewBindings.findChildViewById(rootView, id);
      if (blContentedit == null) {
        break missingId;
      }

      id = R.id.it_cancle;
      TextView itCancle = ViewBindings.findChildViewById(rootView, id);
      if (itCancle == null) {
        break missingId;
      }

      id = R.id.it_delete;
      TextView itDelete = ViewBindings.findChildViewById(rootView, id);
      if (itDelete == null) {
        break missingId;
      }

      id = R.id.it_remark;
      TextView itRemark = ViewBindings.findChildViewById(rootView, id);
      if (itRemark == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_voip;
      ImageView ivVoip = ViewBindings.findChildViewById(rootView, id);
      if (ivVoip == null) {
        break missingId;
      }

      id = R.id.tvCall;
      BLTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCapp;
      BLTextView tvCapp = ViewBindings.findChildViewById(rootView, id);
      if (tvCapp == null) {
        break missingId;
      }

      id = R.id.tvCv10;
      BLTextView tvCv10 = ViewBindings.findChildViewById(rootView, id);
      if (tvCv10 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vtype;
      BLTextView tvVtype = ViewBindings.findChildViewById(rootView, id);
      if (tvVtype == null) {
        break missingId;
      }

      // Returning from inside the labeled block is the only way to skip the throw that follows it.
      return new ItemContactlistBinding((BLRelativeLayout) rootView, blContent, blContentedit,
          itCancle, itDelete, itRemark, ivHead, ivPhone, ivVoip, tvCall, tvCapp, tvCv10, tvName,
          tvStatus, tvVipDesc, tvVtype);
    }
    // For example, without iv_voip the lookups up to ivPhone succeed, id then holds R.id.iv_voip,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
