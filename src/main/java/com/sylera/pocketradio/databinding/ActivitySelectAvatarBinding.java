/*
 * Wraps the avatar-selection layout so callers reach its camera view, avatar images, button rows,
 * title bar and text views through typed final fields instead of repeated lookups. Both inflate
 * overloads build the tree from R.layout.activity_select_avatar and pass it to bind. bind finds
 * each required child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The title bar is kept as its own LayoutTitleBinding rather than a raw view, and
 * a successful bind fixes every reference for the life of the object.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.widget.AvatarCameraView;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivitySelectAvatarBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarCameraView avatarCameraView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCameraIcon;

  @NonNull
  public final FrameLayout linAvatarPlaceholder;

  @NonNull
  public final LinearLayout linButtonsAfterPhoto;

  @NonNull
  public final LinearLayout linButtonsInitial;

  /**
   * Nested binding built by LayoutTitleBinding.bind from the view found under R.id.rel_titlenew.
   */
  @NonNull
  public final LayoutTitleBinding relTitlenew;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final BLTextView tvError;

  @NonNull
  public final TextView tvFlip;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final BLTextView tvSuccess;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * calling this constructor.
   */
  private ActivitySelectAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarCameraView avatarCameraView, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivCameraIcon, @NonNull FrameLayout linAvatarPlaceholder,
      @NonNull LinearLayout linButtonsAfterPhoto, @NonNull LinearLayout linButtonsInitial,
      @NonNull LayoutTitleBinding relTitlenew, @NonNull TextView tvCamera,
      @NonNull TextView tvConfirm, @NonNull BLTextView tvError, @NonNull TextView tvFlip,
      @NonNull TextView tvRetake, @NonNull BLTextView tvSuccess, @NonNull TextView tvTip,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.avatarCameraView = avatarCameraView;
    this.ivAvatar = ivAvatar;
    this.ivCameraIcon = ivCameraIcon;
    this.linAvatarPlaceholder = linAvatarPlaceholder;
    this.linButtonsAfterPhoto = linButtonsAfterPhoto;
    this.linButtonsInitial = linButtonsInitial;
    this.relTitlenew = relTitlenew;
    this.tvCamera = tvCamera;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    this.tvFlip = tvFlip;
    this.tvRetake = tvRetake;
    this.tvSuccess = tvSuccess;
    this.tvTip = tvTip;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the parent only supplies layout
    // parameters. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves the id of the view that was missing.
    // For example, if avatarCameraView and ivAvatar are found but ivCameraIcon is not, id is still
    // R.id.ivCameraIcon when control leaves the block.
    missingId:
    {
      id = R.id.avatarCameraView;
      AvatarCameraView avatarCameraView = ViewBindings.findChildViewById(rootView, id);
      if (avatarCameraView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCameraIcon;
      ImageView ivCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraIcon == null) {
        break missingId;
      }

      id = R.id.linAvatarPlaceholder;
      FrameLayout linAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (linAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.linButtonsAfterPhoto;
      LinearLayout linButtonsAfterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linButtonsAfterPhoto == null) {
        break missingId;
      }

      id = R.id.linButtonsInitial;
      LinearLayout linButtonsInitial = ViewBindings.findChildViewById(rootView, id);
      if (linButtonsInitial == null) {
        break missingId;
      }

      id = R.id.rel_titlenew;
      View relTitlenew = ViewBindings.findChildViewById(rootView, id);
      if (relTitlenew == null) {
        break missingId;
      }
      // The found view is wrapped here, between lookups, so this runs before tvCamera and the
      // views after it are checked.
      LayoutTitleBinding binding_relTitlenew = LayoutTitleBinding.bind(relTitlenew);

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvError;
      BLTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFlip;
      TextView tvFlip = ViewBindings.findChildViewById(rootView, id);
      if (tvFlip == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      BLTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the root passed in to
      // be a LinearLayout; any other type throws ClassCastException here.
      return new ActivitySelectAvatarBinding((LinearLayout) rootView, avatarCameraView, ivAvatar,
          ivCameraIcon, linAvatarPlaceholder, linButtonsAfterPhoto, linButtonsInitial,
          binding_relTitlenew, tvCamera, tvConfirm, tvError, tvFlip, tvRetake, tvSuccess, tvTip,
          tvUpload);
    }
    // Reached only after a break; the integer id is turned into its resource name so the message
    // shows the layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
