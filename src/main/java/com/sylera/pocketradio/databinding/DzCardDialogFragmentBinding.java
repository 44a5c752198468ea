/*
 * Wraps the dialog layout dz_card_dialog_fragment: two ShapeableImageViews, two BLTextViews, two
 * TextViews and the LinearLayout root, the root also being exposed as fpmRootLl. inflate produces
 * the view tree and passes it to bind, which resolves each required child by id and throws as soon
 * as one is absent. The caller then uses the fields directly, for example to set text or click
 * listeners on confirmTv and cancleTv.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class DzCardDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatorImg;

  @NonNull
  public final BLTextView cancleTv;

  @NonNull
  public final BLTextView confirmTv;

  @NonNull
  public final TextView contentTv;

  /**
   * Refers to the same object as the private rootView, because bind assigns both from one cast of
   * the root view.
   */
  @NonNull
  public final LinearLayout fpmRootLl;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView nickName;

  private DzCardDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatorImg, @NonNull BLTextView cancleTv,
      @NonNull BLTextView confirmTv, @NonNull TextView contentTv, @NonNull LinearLayout fpmRootLl,
      @NonNull ShapeableImageView img, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatorImg = avatorImg;
    this.cancleTv = cancleTv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.fpmRootLl = fpmRootLl;
    this.img = img;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DzCardDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; the caller is responsible for placing getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DzCardDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below when
    // requested, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dz_card_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DzCardDialogFragmentBinding bind(@NonNull View rootView) {
    // On a break, id holds the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.avator_img;
      ShapeableImageView avatorImg = ViewBindings.findChildViewById(rootView, id);
      if (avatorImg == null) {
        break missingId;
      }

      id = R.id.cancle_tv;
      BLTextView cancleTv = ViewBindings.findChildViewById(rootView, id);
      if (cancleTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      BLTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The root is not searched for; it is cast in place, so a non-LinearLayout root throws
      // ClassCastException here, after content_tv has been found but before img and nick_name are
      // checked.
      LinearLayout fpmRootLl = (LinearLayout) rootView;

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // fpmRootLl and the first argument are the same root object, cast twice.
      return new DzCardDialogFragmentBinding((LinearLayout) rootView, avatorImg, cancleTv,
          confirmTv, contentTv, fpmRootLl, img, nickName);
    }
    // The missing id becomes its full resource name, e.g. a message ending in id/nick_name when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
