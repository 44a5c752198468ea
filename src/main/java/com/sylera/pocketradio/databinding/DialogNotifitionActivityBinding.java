/*
 * Inflates dialog_notifition_activity, or wraps an existing view, and exposes its RelativeLayout
 * root plus four typed children. Both inflate overloads end in bind, which looks up content_tv,
 * ivAvatar, look_tv and title_tv in that order and throws on the first one missing.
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

public final class DialogNotifitionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final BLTextView lookTv;

  @NonNull
  public final TextView titleTv;

  private DialogNotifitionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull ShapeableImageView ivAvatar,
      @NonNull BLTextView lookTv, @NonNull TextView titleTv) {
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
  public static DialogNotifitionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root is not given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifitionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the layout root itself is what bind receives.
    View root = inflater.inflate(R.layout.dialog_notifition_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifitionActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // content_tv, look_tv and title_tv are the same R.id constants that
    // DialogIotWarningLayoutBinding uses, but each lookup searches only under the rootView passed
    // in. If ivAvatar and title_tv are both missing, ivAvatar is the one reported.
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

      // The root is cast last; a root that is not a RelativeLayout throws ClassCastException here.
      return new DialogNotifitionActivityBinding((RelativeLayout) rootView, contentTv, ivAvatar,
          lookTv, titleTv);
    }
    // The missing id's resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
