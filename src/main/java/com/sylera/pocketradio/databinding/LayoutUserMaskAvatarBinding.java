/*
 * Binds the avatar mask layout. inflate builds the view tree from R.layout.layout_user_mask_avatar
 * and hands its root to bind. bind looks up each required child by id and packs the results into a
 * holder of final fields, which callers read directly or reach through getRoot. The layout's root
 * also serves as the mask container, so getRoot and livingAvatarMaskCl return the same
 * ConstraintLayout. If a child is missing, binding stops with a NullPointerException that names
 * the first id not found.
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
import com.google.android.material.imageview.ShapeableImageView;

import eightbitlab.com.blurview.BlurView;

public final class LayoutUserMaskAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView livingActionAvatarIv;

  @NonNull
  public final ImageView livingAvatarBgIv;

  @NonNull
  public final BlurView livingAvatarBv;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout livingAvatarMaskCl;

  private LayoutUserMaskAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView livingActionAvatarIv, @NonNull ImageView livingAvatarBgIv,
      @NonNull BlurView livingAvatarBv, @NonNull ConstraintLayout livingAvatarMaskCl) {
    this.rootView = rootView;
    this.livingActionAvatarIv = livingActionAvatarIv;
    this.livingAvatarBgIv = livingAvatarBgIv;
    this.livingAvatarBv = livingAvatarBv;
    this.livingAvatarMaskCl = livingAvatarMaskCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserMaskAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserMaskAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. The explicit addView below does the attaching, so passing true also needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_user_mask_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserMaskAvatarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; only a complete set of
    // views reaches the return inside.
    missingId: {
      id = R.id.living_action_avatar_iv;
      ShapeableImageView livingActionAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (livingActionAvatarIv == null) {
        break missingId;
      }

      id = R.id.living_avatar_bg_iv;
      ImageView livingAvatarBgIv = ViewBindings.findChildViewById(rootView, id);
      if (livingAvatarBgIv == null) {
        break missingId;
      }

      id = R.id.living_avatar_bv;
      BlurView livingAvatarBv = ViewBindings.findChildViewById(rootView, id);
      if (livingAvatarBv == null) {
        break missingId;
      }

      ConstraintLayout livingAvatarMaskCl = (ConstraintLayout) rootView;

      return new LayoutUserMaskAvatarBinding((ConstraintLayout) rootView, livingActionAvatarIv,
          livingAvatarBgIv, livingAvatarBv, livingAvatarMaskCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
