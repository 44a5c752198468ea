/*
 * Holds typed references to the views of the item_commentj_voice layout so callers can read and
 * update them without their own id lookups. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up fourteen child views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only bind calls the private
 * constructor, so each instance has all its view fields set. The RelativeLayout root serves as
 * both rootView and rlCommentParent, and instances carry no other state.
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
 * Implementing ViewBinding lets code that holds any binding get the item's view through getRoot.
 */
public final class ItemCommentjVoiceBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bicAudioCtrlIv;

  @NonNull
  public final TextView bicAudioTime;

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
   * Not found by id: bind casts the root into this field, so it is the same object as rootView.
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
  public final BLLinearLayout tvVoiceContent;

  /**
   * Private, so instances come only from bind, which passes views only after every lookup has
   * succeeded.
   */
  private ItemCommentjVoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bicAudioCtrlIv,
      @NonNull TextView bicAudioTime, @NonNull RelativeLayout bicNickRl,
      @NonNull TextView bicNickTv, @NonNull TextView bicTimeTv, @NonNull TextView bicTonickTv,
      @NonNull FrameLayout flHead, @NonNull ShapeableImageView ivNoteHead,
      @NonNull ImageView ivThumbTag, @NonNull RelativeLayout llCommentHead,
      @NonNull RelativeLayout rlCommentParent, @NonNull TextView tvComment,
      @NonNull LinearLayout tvCommentLy, @NonNull TextView tvDel,
      @NonNull BLLinearLayout tvVoiceContent) {
    this.rootView = rootView;
    this.bicAudioCtrlIv = bicAudioCtrlIv;
    this.bicAudioTime = bicAudioTime;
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
    this.tvCommentLy = tvCommentLy;
    this.tvDel = tvDel;
    this.tvVoiceContent = tvVoiceContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root comes back detached and the inflater builds
   * no LayoutParams for it.
   */
  @NonNull
  public static ItemCommentjVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentjVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, while
    // a non-null parent still supplies matching LayoutParams; a true attachToParent therefore
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_commentj_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated item_commentj_voice view; the root must be a RelativeLayout, or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemCommentjVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The search stops at the first miss, so if several views are absent only the earliest in
      // this order is reported; a view that has the id but is of another type fails its assignment
      // with ClassCastException.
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

      // Needs no id update here: every later lookup reassigns id before searching, so a failure
      // there still reports its own id.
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

      id = R.id.tvVoiceContent;
      BLLinearLayout tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent == null) {
        break missingId;
      }

      return new ItemCommentjVoiceBinding((RelativeLayout) rootView, bicAudioCtrlIv, bicAudioTime,
          bicNickRl, bicNickTv, bicTimeTv, bicTonickTv, flHead, ivNoteHead, ivThumbTag,
          llCommentHead, rlCommentParent, tvComment, tvCommentLy, tvDel, tvVoiceContent);
    }
    // Reached only through a break; for example, if tvDel is missing, id still holds R.id.tvDel
    // and the message ends with its full resource name, of the form package:id/tvDel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
