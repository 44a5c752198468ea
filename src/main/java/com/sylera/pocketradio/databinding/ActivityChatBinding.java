/*
 * Binds the activity_chat layout, rooted in a ConstraintLayout, to six named children and to the
 * root itself. inflate creates the tree detached, adds it to a parent only on request, and passes
 * the root to bind. bind looks up each child by ID in order and throws a NullPointerException that
 * names the first one missing. When all six children are found, the root is cast and stored twice,
 * once for getRoot and once as clRootView.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

/**
 * A view binding for the {@code activity_chat.xml} layout file,
 * providing access to the contained views via convenient field names and IDs for safe interaction.
 */
@SuppressWarnings("ALL")
public final class ActivityChatBinding implements ViewBinding {
  /**
   * This is the same object as clRootView, and getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatBigLl;

  @NonNull
  public final ImageView chatCameraIv;

  @NonNull
  public final TextView chatExitTv;

  @NonNull
  public final ImageView chatMicIv;

  @NonNull
  public final ScrollView chatRightSv;

  @NonNull
  public final LinearLayout chatSmallLl;

  /**
   * This is not a child view: bind assigns the root itself here after casting it to
   * ConstraintLayout, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout chatBigLl,
      @NonNull ImageView chatCameraIv, @NonNull TextView chatExitTv, @NonNull ImageView chatMicIv,
      @NonNull ScrollView chatRightSv, @NonNull LinearLayout chatSmallLl,
      @NonNull ConstraintLayout clRootView) {
    this.rootView = rootView;
    this.chatBigLl = chatBigLl;
    this.chatCameraIv = chatCameraIv;
    this.chatExitTv = chatExitTv;
    this.chatMicIv = chatMicIv;
    this.chatRightSv = chatRightSv;
    this.chatSmallLl = chatSmallLl;
    this.clRootView = clRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the tree, so parent only lends layout params and the
    // view passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. For example, if chat_mic_iv is missing, id still
    // equals R.id.chat_mic_iv after the break, and chat_right_sv and chat_small_ll are never
    // looked up.
    int id;
    missingId: {
      id = R.id.chat_big_ll;
      LinearLayout chatBigLl = ViewBindings.findChildViewById(rootView, id);
      if (chatBigLl == null) {
        break missingId;
      }

      id = R.id.chat_camera_iv;
      ImageView chatCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (chatCameraIv == null) {
        break missingId;
      }

      id = R.id.chat_exit_tv;
      TextView chatExitTv = ViewBindings.findChildViewById(rootView, id);
      if (chatExitTv == null) {
        break missingId;
      }

      id = R.id.chat_mic_iv;
      ImageView chatMicIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMicIv == null) {
        break missingId;
      }

      id = R.id.chat_right_sv;
      ScrollView chatRightSv = ViewBindings.findChildViewById(rootView, id);
      if (chatRightSv == null) {
        break missingId;
      }

      id = R.id.chat_small_ll;
      LinearLayout chatSmallLl = ViewBindings.findChildViewById(rootView, id);
      if (chatSmallLl == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a root of the wrong type can surface as a ClassCastException.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      return new ActivityChatBinding((ConstraintLayout) rootView, chatBigLl, chatCameraIv,
          chatExitTv, chatMicIv, chatRightSv, chatSmallLl, clRootView);
    }
    // This line is reached only by a break. It converts the stored numeric ID into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
