/*
 * Holds typed references to the views of the item_comment_child layout: four images, a head
 * container, three texts and the LinearLayout root. The inflate overloads build the tree and pass
 * its root to bind. bind looks up eight children by id in field order, stopping at the first
 * missing one. The root fills a ninth field without any lookup, so getRoot and llCommentChild
 * refer to the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ItemCommentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentThumbTag;

  @NonNull
  public final ImageView ivNoteHead;

  @NonNull
  public final ImageView ivUserRealTag;

  @NonNull
  public final ImageView ivUserRoleTag;

  @NonNull
  public final LinearLayout llCommentChild;

  @NonNull
  public final RelativeLayout llCommentHead;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvNoteUserName;

  @NonNull
  public final TextView tvUserLevel;

  private ItemCommentChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentThumbTag, @NonNull ImageView ivNoteHead,
      @NonNull ImageView ivUserRealTag, @NonNull ImageView ivUserRoleTag,
      @NonNull LinearLayout llCommentChild, @NonNull RelativeLayout llCommentHead,
      @NonNull TextView tvCommentContent, @NonNull TextView tvNoteUserName,
      @NonNull TextView tvUserLevel) {
    this.rootView = rootView;
    this.ivCommentThumbTag = ivCommentThumbTag;
    this.ivNoteHead = ivNoteHead;
    this.ivUserRealTag = ivUserRealTag;
    this.ivUserRoleTag = ivUserRoleTag;
    this.llCommentChild = llCommentChild;
    this.llCommentHead = llCommentHead;
    this.tvCommentContent = tvCommentContent;
    this.tvNoteUserName = tvNoteUserName;
    this.tvUserLevel = tvUserLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root and not parent.
    View root = inflater.inflate(R.layout.item_comment_child, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order; only llCommentChild skips a lookup.
      id = R.id.iv_comment_thumb_tag;
      ImageView ivCommentThumbTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentThumbTag == null) {
        break missingId;
      }

      id = R.id.iv_note_head;
      ImageView ivNoteHead = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteHead == null) {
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

      // llCommentChild is taken from the root itself, not found by id, so it cannot fail and id is
      // left unchanged.
      LinearLayout llCommentChild = (LinearLayout) rootView;

      // A RelativeLayout inside the LinearLayout root; it has its own id and is not the root.
      id = R.id.ll_comment_head;
      RelativeLayout llCommentHead = ViewBindings.findChildViewById(rootView, id);
      if (llCommentHead == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_note_user_name;
      TextView tvNoteUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      // rootView is cast twice, once into llCommentChild and once here, and both casts yield the
      // same object.
      return new ItemCommentChildBinding((LinearLayout) rootView, ivCommentThumbTag, ivNoteHead,
          ivUserRealTag, ivUserRoleTag, llCommentChild, llCommentHead, tvCommentContent,
          tvNoteUserName, tvUserLevel);
    }
    // id holds the first id whose lookup returned null; the view assigned without a lookup can
    // never appear here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
