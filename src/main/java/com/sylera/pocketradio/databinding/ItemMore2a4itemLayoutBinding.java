/*
 * Maps the item_more2a4item_layout view tree, rooted at a LinearLayout, onto typed fields. inflate
 * produces the tree and passes it to bind. bind resolves the children by id and treats the root
 * itself as the itemRoot view. A failed lookup aborts construction with an exception that names
 * the missing id, so every binding returned has all of its references set.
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
public final class ItemMore2a4itemLayoutBinding implements ViewBinding {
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
  public final TextView tvName;

  /**
   * Both rootView and itemRoot receive the same object from bind.
   */
  private ItemMore2a4itemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivAlbumlist, @NonNull ShapeableImageView ivCover,
      @NonNull SquareRelativeLayout sRelCover, @NonNull LinearLayout sRelRoot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.itemRoot = itemRoot;
    this.ivAlbumlist = ivAlbumlist;
    this.ivCover = ivCover;
    this.sRelCover = sRelCover;
    this.sRelRoot = sRelRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMore2a4itemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMore2a4itemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The actual attach, if requested, happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more2a4item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMore2a4itemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids such as audio_anim and tv_name use underscores, while the fields use camelCase, so
      // searching the code by field name will not find the layout id.
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // itemRoot is the cast root rather than a lookup, so it is the same object getRoot returns.
      // The cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if later children are absent.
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
      // sRelRoot is a separate descendant found by id and is not the same view as itemRoot.
      LinearLayout sRelRoot = ViewBindings.findChildViewById(rootView, id);
      if (sRelRoot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // At this point all six children are non-null, and the root has already passed the
      // LinearLayout cast.
      return new ItemMore2a4itemLayoutBinding((LinearLayout) rootView, audioAnim, itemRoot,
          ivAlbumlist, ivCover, sRelCover, sRelRoot, tvName);
    }
    // id still holds the value from the lookup that broke out, for example the id of sRelCover if
    // that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
