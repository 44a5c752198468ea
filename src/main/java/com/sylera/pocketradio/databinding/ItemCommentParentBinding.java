/*
 * Wraps a view tree inflated from the item_comment_parent layout in an object with one typed,
 * final reference per view that callers use, so they need no repeated id lookups. Both inflate
 * overloads inflate the layout unattached and pass the root to bind. bind looks up each of fifteen
 * children by id in a fixed order and gives them to the private constructor. The root must be a
 * RelativeLayout: getRoot returns it, and it is also exposed as rlCommentParent. If any child is
 * absent, bind throws a NullPointerException naming that id, so a partly filled binding is never
 * built.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Only bind creates instances, since the constructor is private. Every field is final and set
 * once, so a binding stays tied to the single view tree it was built from.
 */
public final class ItemCommentParentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as rlCommentParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ShapeableImageView ivNoteHead;

  @NonNull
  public final ImageView ivThumbTag;

  @NonNull
  public final ImageView ivUserRealTag;

  @NonNull
  public final ImageView ivUserRoleTag;

  @NonNull
  public final LinearLayout linTit;

  @NonNull
  public final RelativeLayout llCommentHead;

  /**
   * This view is not found by id: bind assigns the root itself here, so this field and getRoot
   * always return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlCommentParent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final LinearLayout tvCommentLy;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvNoteUserName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final View viewItemDecoration;

  private ItemCommentParentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flHead,
      @NonNull ShapeableImageView ivNoteHead, @NonNull ImageView ivThumbTag,
      @NonNull ImageView ivUserRealTag, @NonNull ImageView ivUserRoleTag,
      @NonNull LinearLayout linTit, @NonNull RelativeLayout llCommentHead,
      @NonNull RelativeLayout rlCommentParent, @NonNull TextView tvComment,
      @NonNull TextView tvCommentContent, @NonNull LinearLayout tvCommentLy,
      @NonNull TextView tvDel, @NonNull TextView tvNoteUserName, @NonNull TextView tvTime,
      @NonNull TextView tvUserLevel, @NonNull View viewItemDecoration) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivNoteHead = ivNoteHead;
    this.ivThumbTag = ivThumbTag;
    this.ivUserRealTag = ivUserRealTag;
    this.ivUserRoleTag = ivUserRoleTag;
    this.linTit = linTit;
    this.llCommentHead = llCommentHead;
    this.rlCommentParent = rlCommentParent;
    this.tvComment = tvComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentLy = tvCommentLy;
    this.tvDel = tvDel;
    this.tvNoteUserName = tvNoteUserName;
    this.tvTime = tvTime;
    this.tvUserLevel = tvUserLevel;
    this.viewItemDecoration = viewItemDecoration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the result is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which is what bind needs to search from; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_comment_parent, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentParentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are absent the exception names the
      // earliest in the sequence; with both tvDel and tvTime missing, it reports tvDel.
      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_note_head;
      ShapeableImageView ivNoteHead = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteHead == null) {
        break missingId;
      }

      id = R.id.iv_thumb_tag;
      ImageView ivThumbTag = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbTag == null) {
        break missingId;
      }

      id = R.id.iv_user_real_tag;
      ImageView ivUserRealTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRealTag == null) {
        break missingId;
      }

      id = R.id.iv_user_role_tag;
      ImageView ivUserRoleTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRoleTag == null) {
        break missingId;
      }

      id = R.id.linTit;
      LinearLayout linTit = ViewBindings.findChildViewById(rootView, id);
      if (linTit == null) {
        break missingId;
      }

      id = R.id.ll_comment_head;
      RelativeLayout llCommentHead = ViewBindings.findChildViewById(rootView, id);
      if (llCommentHead == null) {
        break missingId;
      }

      // The root is cast only after the seven children above are found, so a missing earlier child
      // produces the NullPointerException before a root that is not a RelativeLayout could raise
      // ClassCastException.
      RelativeLayout rlCommentParent = (RelativeLayout) rootView;

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_ly;
      LinearLayout tvCommentLy = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLy == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_note_user_name;
      TextView tvNoteUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteUserName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.viewItemDecoration;
      View viewItemDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDecoration == null) {
        break missingId;
      }

      return new ItemCommentParentBinding((RelativeLayout) rootView, flHead, ivNoteHead,
          ivThumbTag, ivUserRealTag, ivUserRoleTag, linTit, llCommentHead, rlCommentParent,
          tvComment, tvCommentContent, tvCommentLy, tvDel, tvNoteUserName, tvTime, tvUserLevel,
          viewItemDecoration);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its full
    // package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
