/*
 * Binds the item_more5item_layout tree, whose root is a LinearLayout, to final typed references.
 * Callers use inflate to create the tree or call bind on an existing one; inflate always delegates
 * to bind. bind treats the root as itemRoot and finds the seven other required views by id. It
 * throws as soon as one lookup returns null, reporting that id's resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.view.SquareRelativeLayout;

@SuppressWarnings("ALL")
public final class ItemMore5itemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivAlbumlist;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final SquareRelativeLayout sRelCover;

  @NonNull
  public final LinearLayout sRelRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is reachable only from bind, so callers cannot build a binding with views
   * taken from different trees.
   */
  private ItemMore5itemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivAlbumlist, @NonNull ShapeableImageView ivCover,
      @NonNull SquareRelativeLayout sRelCover, @NonNull LinearLayout sRelRoot,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.itemRoot = itemRoot;
    this.ivAlbumlist = ivAlbumlist;
    this.ivCover = ivCover;
    this.sRelCover = sRelCover;
    this.sRelRoot = sRelRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMore5itemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMore5itemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching to
    // the parent is handled by the addView call below.
    View root = inflater.inflate(R.layout.item_more5item_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent cannot be null here; with null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMore5itemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_anim;
      // This is the first check. If the root is not a ViewGroup, findChildViewById finds nothing,
      // and the error names audio_anim.
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // itemRoot is the root itself, cast without a lookup, so itemRoot and getRoot refer to one
      // object. A root of the wrong type fails here with ClassCastException.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.iv_albumlist;
      ImageView ivAlbumlist = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumlist == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.sRelCover;
      SquareRelativeLayout sRelCover = ViewBindings.findChildViewById(rootView, id);
      if (sRelCover == null) {
        break missingId;
      }

      id = R.id.sRelRoot;
      LinearLayout sRelRoot = ViewBindings.findChildViewById(rootView, id);
      if (sRelRoot == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      // findChildViewById's generic result is cast to TextView at this assignment. A view with
      // this id but an unrelated class throws ClassCastException instead of being reported as
      // missing.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the root and once through itemRoot.
      return new ItemMore5itemLayoutBinding((LinearLayout) rootView, audioAnim, itemRoot, ivAlbumlist,
          ivCover, sRelCover, sRelRoot, tvDesc, tvTitle);
    }
    // For a layout missing only tvDesc, the message ends in id/tvDesc. Views later in the order,
    // such as tvTitle, are not checked once an earlier lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
