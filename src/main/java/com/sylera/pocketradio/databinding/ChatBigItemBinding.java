/*
 * Gives typed access to the views of the chat_big_item resource: a ConstraintLayout root with an
 * audio icon, a click overlay, a TXCloudVideoView and a ShadowLayout. inflate builds the tree and
 * passes the root to bind. bind looks up chat_item_audio_iv, casts the root, then looks up the
 * three video-related IDs, throwing a NullPointerException that names the first missing one. Its
 * fields, IDs and lookup order match ChatItemBinding; only the layout resource differs.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class ChatBigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatItemAudioIv;

  /**
   * Same view as rootView; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout chatItemCl;

  /**
   * Typed as plain View, so any view class can carry this ID.
   */
  @NonNull
  public final View trtcVideoClickView;

  @NonNull
  public final TXCloudVideoView trtcVideoView;

  @NonNull
  public final ShadowLayout trtcVideoViewSl;

  private ChatBigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatItemAudioIv, @NonNull ConstraintLayout chatItemCl,
      @NonNull View trtcVideoClickView, @NonNull TXCloudVideoView trtcVideoView,
      @NonNull ShadowLayout trtcVideoViewSl) {
    this.rootView = rootView;
    this.chatItemAudioIv = chatItemAudioIv;
    this.chatItemCl = chatItemCl;
    this.trtcVideoClickView = trtcVideoClickView;
    this.trtcVideoView = trtcVideoView;
    this.trtcVideoViewSl = trtcVideoViewSl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBigItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.chat_item_audio_iv;
      ImageView chatItemAudioIv = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAudioIv == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing audio icon is reported first, while a root of
      // the wrong type throws ClassCastException before the video IDs are checked.
      ConstraintLayout chatItemCl = (ConstraintLayout) rootView;

      id = R.id.trtc_video_click_view;
      View trtcVideoClickView = ViewBindings.findChildViewById(rootView, id);
      if (trtcVideoClickView == null) {
        break missingId;
      }

      id = R.id.trtc_video_view;
      TXCloudVideoView trtcVideoView = ViewBindings.findChildViewById(rootView, id);
      if (trtcVideoView == null) {
        break missingId;
      }

      id = R.id.trtc_video_view_sl;
      ShadowLayout trtcVideoViewSl = ViewBindings.findChildViewById(rootView, id);
      if (trtcVideoViewSl == null) {
        break missingId;
      }

      return new ChatBigItemBinding((ConstraintLayout) rootView, chatItemAudioIv, chatItemCl,
          trtcVideoClickView, trtcVideoView, trtcVideoViewSl);
    }
    // id holds the last ID tried, for example trtc_video_view_sl when only the ShadowLayout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
