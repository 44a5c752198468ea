/*
 * Binds the item_comment_voice layout to typed view references, following the same
 * inflate-then-bind path as the other comment item bindings. Both inflate overloads inflate the
 * layout without attaching it and hand the root to bind. bind resolves sixteen children by id in a
 * fixed order, including an audio control image, an audio time label and a BLLinearLayout stored
 * as tvVoiceContent. The root must be a RelativeLayout and doubles as rlCommentParent. Binding
 * either yields a fully populated object or throws a NullPointerException naming the first id it
 * could not find.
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
import com.noober.background.view.BLLinearLayout;

/**
 * Only bind can create an instance, since the constructor is private. Each reference is final, so
 * the object always describes the one view tree passed to bind.
 */
public final class ItemCommentVoiceBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it holds the same object as rlCommentParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bicAudioCtrlIv;

  @NonNull
  public final TextView bicAudioTime;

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
   * Filled from the root itself rather than from a child lookup, so it cannot be missing once bind
   * gets past the cast.
   */
  @NonNull
  public final RelativeLayout rlCommentParent;

  @NonNull
  public final TextView tvComment;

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

  /**
   * Declared as BLLinearLayout, so the view under tvVoiceContent must be of that class. Another
   * view type under that id fails at the assignment in bind with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  public final BLLinearLayout tvVoiceContent;

  private ItemCommentVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bicAudioCtrlIv, @NonNull TextView bicAudioTime,
      @NonNull FrameLayout flHead, @NonNull ShapeableImageView ivNoteHead,
      @NonNull ImageView ivThumbTag, @NonNull ImageView ivUserRealTag,
      @NonNull ImageView ivUserRoleTag, @NonNull LinearLayout linTit,
      @NonNull RelativeLayout llCommentHead, @NonNull RelativeLayout rlCommentParent,
      @NonNull TextView tvComment, @NonNull LinearLayout tvCommentLy, @NonNull TextView tvDel,
      @NonNull TextView tvNoteUserName, @NonNull TextView tvTime, @NonNull TextView tvUserLevel,
      @NonNull BLLinearLayout tvVoiceContent) {
    this.rootView = rootView;
    this.bicAudioCtrlIv = bicAudioCtrlIv;
    this.bicAudioTime = bicAudioTime;
    this.flHead = flHead;
    this.ivNoteHead = ivNoteHead;
    this.ivThumbTag = ivThumbTag;
    this.ivUserRealTag = ivUserRealTag;
    this.ivUserRoleTag = ivUserRoleTag;
    this.linTit = linTit;
    this.llCommentHead = llCommentHead;
    this.rlCommentParent = rlCommentParent;
    this.tvComment = tvComment;
    this.tvCommentLy = tvCommentLy;
    this.tvDel = tvDel;
    this.tvNoteUserName = tvNoteUserName;
    this.tvTime = tvTime;
    this.tvUserLevel = tvUserLevel;
    this.tvVoiceContent = tvVoiceContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent is given, so the root gets no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind searches;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_comment_voice, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: the first absent id in this sequence is the one reported. For
      // example, with bic_audio_time and tvVoiceContent both missing, the message names
      // bic_audio_time.
      id = R.id.bic_audio_ctrl_iv;
      ImageView bicAudioCtrlIv = ViewBindings.findChildViewById(rootView, id);
      if (bicAudioCtrlIv == null) {
        break missingId;
      }

      id = R.id.bic_audio_time;
      TextView bicAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (bicAudioTime == null) {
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

      // Cast only after nine successful lookups, so a missing child among them is reported before
      // a wrong root type would throw ClassCastException.
      RelativeLayout rlCommentParent = (RelativeLayout) rootView;

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      // Final lookup; the binding is built only after it succeeds.
      id = R.id.tvVoiceContent;
      BLLinearLayout tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent == null) {
        break missingId;
      }

      return new ItemCommentVoiceBinding((RelativeLayout) rootView, bicAudioCtrlIv, bicAudioTime,
          flHead, ivNoteHead, ivThumbTag, ivUserRealTag, ivUserRoleTag, linTit, llCommentHead,
          rlCommentParent, tvComment, tvCommentLy, tvDel, tvNoteUserName, tvTime, tvUserLevel,
          tvVoiceContent);
    }
    // id is the one whose lookup failed; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
