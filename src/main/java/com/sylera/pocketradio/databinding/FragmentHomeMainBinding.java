/*
 * Inflates the fragment_home_main layout and keeps typed references to sixteen of its child views
 * plus its RelativeLayout root, so callers reach them without repeated lookups. Both inflate
 * overloads hand the inflated tree to bind. bind looks up every required id under the root in a
 * fixed order and builds the object through the private constructor only when all sixteen are
 * found. A missing id ends the lookup at once and surfaces as a NullPointerException naming that
 * id's resource. Once built, the references are final and never change.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null by construction: bind refuses to build the binding unless
   * that field's lookup succeeded, so callers can use these fields without null checks.
   */
  @NonNull
  public final ImageView ivReversalBg;

  @NonNull
  public final ImageView ivSharePhoto;

  @NonNull
  public final ImageView moreTv;

  @NonNull
  public final LinearLayout myHomeLy;

  @NonNull
  public final ShapeableImageView newCommentMsgImg;

  @NonNull
  public final BLLinearLayout newCommentMsgLy;

  @NonNull
  public final TextView newCommentMsgTv;

  @NonNull
  public final BLLinearLayout newMsgLy;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relConecnt;

  @NonNull
  public final RelativeLayout relRc;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvReversalContent;

  @NonNull
  public final BLImageView tvUnread;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; it assigns its
   * arguments to fields one-to-one and does no checking of its own.
   */
  private FragmentHomeMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReversalBg,
      @NonNull ImageView ivSharePhoto, @NonNull ImageView moreTv, @NonNull LinearLayout myHomeLy,
      @NonNull ShapeableImageView newCommentMsgImg, @NonNull BLLinearLayout newCommentMsgLy,
      @NonNull TextView newCommentMsgTv, @NonNull BLLinearLayout newMsgLy,
      @NonNull ImageView photoImg, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relConecnt,
      @NonNull RelativeLayout relRc, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvReversalContent, @NonNull BLImageView tvUnread) {
    this.rootView = rootView;
    this.ivReversalBg = ivReversalBg;
    this.ivSharePhoto = ivSharePhoto;
    this.moreTv = moreTv;
    this.myHomeLy = myHomeLy;
    this.newCommentMsgImg = newCommentMsgImg;
    this.newCommentMsgLy = newCommentMsgLy;
    this.newCommentMsgTv = newCommentMsgTv;
    this.newMsgLy = newMsgLy;
    this.photoImg = photoImg;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.relConecnt = relConecnt;
    this.relRc = relRc;
    this.relTitle = relTitle;
    this.tvReversalContent = tvReversalContent;
    this.tvUnread = tvUnread;
  }

  /**
   * Satisfies ViewBinding by returning the same root instance that bind received, typed as
   * RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached, so its layout params are not derived from any
   * container and it is not attached anywhere.
   */
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build the root's
    // layout params from that parent; attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the view is added before binding, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; rootView must be a RelativeLayout, or the cast at the end
   * throws ClassCastException, but that cast runs only after all sixteen lookups succeed.
   */
  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order the fields are declared; for example, if ivReversalBg is found but
    // ivSharePhoto is not, id holds R.id.ivSharePhoto at the break, that name is reported, and no
    // later view is searched.
    missingId: {
      id = R.id.ivReversalBg;
      ImageView ivReversalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivReversalBg == null) {
        break missingId;
      }

      id = R.id.ivSharePhoto;
      ImageView ivSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePhoto == null) {
        break missingId;
      }

      id = R.id.more_tv;
      ImageView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.my_home_ly;
      LinearLayout myHomeLy = ViewBindings.findChildViewById(rootView, id);
      if (myHomeLy == null) {
        break missingId;
      }

      id = R.id.new_comment_msg_img;
      ShapeableImageView newCommentMsgImg = ViewBindings.findChildViewById(rootView, id);
      if (newCommentMsgImg == null) {
        break missingId;
      }

      id = R.id.new_comment_msg_ly;
      BLLinearLayout newCommentMsgLy = ViewBindings.findChildViewById(rootView, id);
      if (newCommentMsgLy == null) {
        break missingId;
      }

      id = R.id.new_comment_msg_tv;
      TextView newCommentMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (newCommentMsgTv == null) {
        break missingId;
      }

      id = R.id.new_msg_ly;
      BLLinearLayout newMsgLy = ViewBindings.findChildViewById(rootView, id);
      if (newMsgLy == null) {
        break missingId;
      }

      id = R.id.photo_img;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relConecnt;
      RelativeLayout relConecnt = ViewBindings.findChildViewById(rootView, id);
      if (relConecnt == null) {
        break missingId;
      }

      id = R.id.relRc;
      RelativeLayout relRc = ViewBindings.findChildViewById(rootView, id);
      if (relRc == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvReversalContent;
      TextView tvReversalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReversalContent == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      BLImageView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new FragmentHomeMainBinding((RelativeLayout) rootView, ivReversalBg, ivSharePhoto,
          moreTv, myHomeLy, newCommentMsgImg, newCommentMsgLy, newCommentMsgTv, newMsgLy, photoImg,
          recyclerview, refreshLayout, relConecnt, relRc, relTitle, tvReversalContent, tvUnread);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
