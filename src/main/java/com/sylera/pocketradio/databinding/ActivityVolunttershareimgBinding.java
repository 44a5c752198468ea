/*
 * Binds the activity_volunttershareimg layout, rooted in a RelativeLayout, to nine typed child
 * views drawn from several view classes. These are a Material ShapeableImageView, BL-prefixed
 * views from com.noober.background, a plain LinearLayout and a BlurView. inflate builds the layout
 * and passes its root to bind, which fetches each child by ID in a fixed order and hands them to
 * the private constructor, or throws on the first one missing. The binding only finds these views;
 * it sets no image, listener or blur on any of them.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;

import eightbitlab.com.blurview.BlurView;

public final class ActivityVolunttershareimgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivImgCover;

  @NonNull
  public final BLImageView ivQrCode;

  @NonNull
  public final BLLinearLayout linImgClose;

  @NonNull
  public final LinearLayout linImgContent;

  @NonNull
  public final BLRelativeLayout linPlacard;

  @NonNull
  public final BLLinearLayout linSaveLocal;

  @NonNull
  public final BLLinearLayout linShareWx;

  /**
   * Found like the other views and left unconfigured here, so any blur setup is up to the code
   * that holds the binding.
   */
  @NonNull
  public final BlurView mBulView;

  @NonNull
  public final BLRelativeLayout relBottom;

  private ActivityVolunttershareimgBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivImgCover, @NonNull BLImageView ivQrCode,
      @NonNull BLLinearLayout linImgClose, @NonNull LinearLayout linImgContent,
      @NonNull BLRelativeLayout linPlacard, @NonNull BLLinearLayout linSaveLocal,
      @NonNull BLLinearLayout linShareWx, @NonNull BlurView mBulView,
      @NonNull BLRelativeLayout relBottom) {
    this.rootView = rootView;
    this.ivImgCover = ivImgCover;
    this.ivQrCode = ivQrCode;
    this.linImgClose = linImgClose;
    this.linImgContent = linImgContent;
    this.linPlacard = linPlacard;
    this.linSaveLocal = linSaveLocal;
    this.linShareWx = linShareWx;
    this.mBulView = mBulView;
    this.relBottom = relBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolunttershareimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolunttershareimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned View is the layout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.activity_volunttershareimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolunttershareimgBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id first and breaks on null, so the block finishes only when all
    // nine views exist.
    missingId: {
      id = R.id.ivImgCover;
      // findChildViewById is generic, so the declared type acts as a cast; a view of another class
      // under this ID throws ClassCastException on assignment rather than returning null.
      ShapeableImageView ivImgCover = ViewBindings.findChildViewById(rootView, R.id.ivImgCover);
      if (ivImgCover == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      BLImageView ivQrCode = ViewBindings.findChildViewById(rootView, R.id.ivQrCode);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.linImgClose;
      BLLinearLayout linImgClose = ViewBindings.findChildViewById(rootView, R.id.linImgClose);
      if (linImgClose == null) {
        break missingId;
      }

      id = R.id.linImgContent;
      LinearLayout linImgContent = ViewBindings.findChildViewById(rootView, R.id.linImgContent);
      if (linImgContent == null) {
        break missingId;
      }

      id = R.id.linPlacard;
      BLRelativeLayout linPlacard = ViewBindings.findChildViewById(rootView, R.id.linPlacard);
      if (linPlacard == null) {
        break missingId;
      }

      id = R.id.linSaveLocal;
      BLLinearLayout linSaveLocal = ViewBindings.findChildViewById(rootView, R.id.linSaveLocal);
      if (linSaveLocal == null) {
        break missingId;
      }

      id = R.id.linShareWx;
      BLLinearLayout linShareWx = ViewBindings.findChildViewById(rootView, R.id.linShareWx);
      if (linShareWx == null) {
        break missingId;
      }

      id = R.id.mBulView;
      BlurView mBulView = ViewBindings.findChildViewById(rootView, R.id.mBulView);
      if (mBulView == null) {
        break missingId;
      }

      id = R.id.relBottom;
      BLRelativeLayout relBottom = ViewBindings.findChildViewById(rootView, R.id.relBottom);
      if (relBottom == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters; two BLRelativeLayout and three
      // BLLinearLayout fields share types, so swapping same-typed arguments would still compile
      // but bind the wrong views.
      return new ActivityVolunttershareimgBinding((RelativeLayout) rootView, ivImgCover, ivQrCode,
          linImgClose, linImgContent, linPlacard, linSaveLocal, linShareWx, mBulView, relBottom);
    }
    // Example: if ivImgCover and ivQrCode are found but linImgClose is not, id is R.id.linImgClose
    // and the exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
