/*
 * Binds the dialog_feed_msg_comming layout, a RelativeLayout root holding title and content text
 * views, a ShapeableImageView and a BLTextView. inflate hands the tree to bind, which resolves the
 * four children in order and throws on the first one absent, so the private constructor only
 * receives non-null views.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class DialogFeedMsgCommingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Typed as the Material ShapeableImageView, so the view under ivAvatar must be of that type or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final BLTextView lookTv;

  @NonNull
  public final TextView titleTv;

  private DialogFeedMsgCommingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull ShapeableImageView ivAvatar, @NonNull BLTextView lookTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.ivAvatar = ivAvatar;
    this.lookTv = lookTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedMsgCommingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedMsgCommingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; a true attachToParent makes the next
    // step add the root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feed_msg_comming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedMsgCommingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Checked in the order content_tv, ivAvatar, look_tv, title_tv; if only title_tv is missing,
    // the three earlier lookups all run before the break.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.look_tv;
      BLTextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type shows up as a
      // ClassCastException, not a missing-view error.
      return new DialogFeedMsgCommingBinding((RelativeLayout) rootView, contentTv, ivAvatar, lookTv,
          titleTv);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
