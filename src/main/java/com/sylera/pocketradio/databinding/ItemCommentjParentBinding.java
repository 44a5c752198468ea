/*
 * Binds the item_commentj_parent layout to typed view references using the same inflate-then-bind
 * path as the other comment item bindings. The inflate overloads inflate the layout unattached and
 * pass the root to bind. bind resolves thirteen children by id in a fixed order, including
 * nickname, time and reply-name labels, and passes them to the private constructor. The root must
 * be a RelativeLayout and is exposed both through getRoot and as rlCommentParent. If any lookup
 * fails, bind throws a NullPointerException naming that id instead of returning a partial object.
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
 * The constructor is private, so bind is the only way to get an instance. All view references are
 * final, and each instance refers to one fixed view tree.
 */
public final class ItemCommentjParentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is identical to rlCommentParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bicNickRl;

  @NonNull
  public final TextView bicNickTv;

  @NonNull
  public final TextView bicTimeTv;

  @NonNull
  public final TextView bicTonickTv;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ShapeableImageView ivNoteHead;

  @NonNull
  public final ImageView ivThumbTag;

  @NonNull
  public final RelativeLayout llCommentHead;

  /**
   * Set from the root view itself, not from a child lookup, so it always equals getRoot.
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

  /**
   * Declared as plain View, so any view class found under viewItemDecoration is accepted.
   */
  @NonNull
  public final View viewItemDecoration;

  private ItemCommentjParentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bicNickRl, @NonNull TextView bicNickTv, @NonNull TextView bicTimeTv,
      @NonNull TextView bicTonickTv, @NonNull FrameLayout flHead,
      @NonNull ShapeableImageView ivNoteHead, @NonNull ImageView ivThumbTag,
      @NonNull RelativeLayout llCommentHead, @NonNull RelativeLayout rlCommentParent,
      @NonNull TextView tvComment, @NonNull TextView tvCommentContent,
      @NonNull LinearLayout tvCommentLy, @NonNull TextView tvDel, @NonNull View viewItemDecoration) {
    this.rootView = rootView;
    this.bicNickRl = bicNickRl;
    this.bicNickTv = bicNickTv;
    this.bicTimeTv = bicTimeTv;
    this.bicTonickTv = bicTonickTv;
    this.flHead = flHead;
    this.ivNoteHead = ivNoteHead;
    this.ivThumbTag = ivThumbTag;
    this.llCommentHead = llCommentHead;
    this.rlCommentParent = rlCommentParent;
    this.tvComment = tvComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentLy = tvCommentLy;
    this.tvDel = tvDel;
    this.viewItemDecoration = viewItemDecoration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentjParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentjParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself for bind to search;
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.item_commentj_parent, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentjParentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported. If bic_nick_tv and tvDel were
      // both missing, the message would name bic_nick_tv.
      id = R.id.bic_nick_rl;
      RelativeLayout bicNickRl = ViewBindings.findChildViewById(rootView, id);
      if (bicNickRl == null) {
        break missingId;
      }

      id = R.id.bic_nick_tv;
      TextView bicNickTv = ViewBindings.findChildViewById(rootView, id);
      if (bicNickTv == null) {
        break missingId;
      }

      id = R.id.bic_time_tv;
      TextView bicTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (bicTimeTv == null) {
        break missingId;
      }

      id = R.id.bic_tonick_tv;
      TextView bicTonickTv = ViewBindings.findChildViewById(rootView, id);
      if (bicTonickTv == null) {
        break missingId;
      }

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

      id = R.id.ll_comment_head;
      RelativeLayout llCommentHead = ViewBindings.findChildViewById(rootView, id);
      if (llCommentHead == null) {
        break missingId;
      }

      // This cast runs only after eight lookups succeed, so an earlier missing child throws the
      // NullPointerException before a wrong root type can throw ClassCastException.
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

      id = R.id.viewItemDecoration;
      View viewItemDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDecoration == null) {
        break missingId;
      }

      return new ItemCommentjParentBinding((RelativeLayout) rootView, bicNickRl, bicNickTv,
          bicTimeTv, bicTonickTv, flHead, ivNoteHead, ivThumbTag, llCommentHead, rlCommentParent,
          tvComment, tvCommentContent, tvCommentLy, tvDel, viewItemDecoration);
    }
    // id holds the id whose lookup failed; getResourceName expands it to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
