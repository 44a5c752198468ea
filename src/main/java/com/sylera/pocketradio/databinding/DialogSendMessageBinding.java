/*
 * Gives typed access to the views of the dialog_send_message layout so callers avoid their own
 * findViewById calls. The inflate overloads build the tree and pass it to bind, and bind can also
 * be called directly on a tree that is already inflated. bind looks up each required child by id
 * in a fixed order. It either builds the holder from all of them or throws with the first id it
 * could not find, so a holder is never partly filled.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class DialogSendMessageBinding implements ViewBinding {
  /**
   * Root of the tree; bind passes the same cast object as rlComment, so these two fields always
   * hold one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSpaceChain;

  @NonNull
  public final CheckBox cbSpaceSyncscreen;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBossDanmu;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivReplyHead;

  @NonNull
  public final LinearLayout linTextInput;

  @NonNull
  public final LinearLayout llMessageReply;

  @NonNull
  public final LinearLayout llSetUsername;

  @NonNull
  public final LinearLayout rlComment;

  private DialogSendMessageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSpaceChain,
      @NonNull CheckBox cbSpaceSyncscreen, @NonNull EditText etInputMessage,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBossDanmu, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivReplyHead, @NonNull LinearLayout linTextInput,
      @NonNull LinearLayout llMessageReply, @NonNull LinearLayout llSetUsername,
      @NonNull LinearLayout rlComment) {
    this.rootView = rootView;
    this.cbSpaceChain = cbSpaceChain;
    this.cbSpaceSyncscreen = cbSpaceSyncscreen;
    this.etInputMessage = etInputMessage;
    this.ivAudio = ivAudio;
    this.ivBossDanmu = ivBossDanmu;
    this.ivConfirm = ivConfirm;
    this.ivReplyHead = ivReplyHead;
    this.linTextInput = linTextInput;
    this.llMessageReply = llMessageReply;
    this.llSetUsername = llSetUsername;
    this.rlComment = rlComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root and not parent; parent
    // only supplies LayoutParams for root, and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.dialog_send_message, parent, false);
    // A true attachToParent needs a non-null parent, because otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMessageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. On a break it still names the view that failed; for example,
    // if both check boxes resolve but et_input_message does not, id equals R.id.et_input_message.
    int id;
    // Each failed lookup breaks to the throw below, and only a full pass reaches the return.
    // Checking stops at the first miss, so if iv_audio and iv_confirm are both absent, only
    // iv_audio is reported.
    missingId: {
      id = R.id.cb_space_chain;
      CheckBox cbSpaceChain = ViewBindings.findChildViewById(rootView, id);
      if (cbSpaceChain == null) {
        break missingId;
      }

      id = R.id.cb_space_syncscreen;
      CheckBox cbSpaceSyncscreen = ViewBindings.findChildViewById(rootView, id);
      if (cbSpaceSyncscreen == null) {
        break missingId;
      }

      id = R.id.et_input_message;
      EditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_boss_danmu;
      ImageView ivBossDanmu = ViewBindings.findChildViewById(rootView, id);
      if (ivBossDanmu == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_reply_head;
      ImageView ivReplyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyHead == null) {
        break missingId;
      }

      id = R.id.lin_text_input;
      LinearLayout linTextInput = ViewBindings.findChildViewById(rootView, id);
      if (linTextInput == null) {
        break missingId;
      }

      id = R.id.ll_message_reply;
      LinearLayout llMessageReply = ViewBindings.findChildViewById(rootView, id);
      if (llMessageReply == null) {
        break missingId;
      }

      id = R.id.ll_set_username;
      LinearLayout llSetUsername = ViewBindings.findChildViewById(rootView, id);
      if (llSetUsername == null) {
        break missingId;
      }

      // rlComment is the root itself, so it comes from a cast and not an id lookup; a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout rlComment = (LinearLayout) rootView;

      return new DialogSendMessageBinding((LinearLayout) rootView, cbSpaceChain, cbSpaceSyncscreen,
          etInputMessage, ivAudio, ivBossDanmu, ivConfirm, ivReplyHead, linTextInput,
          llMessageReply, llSetUsername, rlComment);
    }
    // Reached only through a break above. The resource name has the form
    // "com.sylera.pocketradio:id/cb_space_chain", so the message points straight at the layout id
    // to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
