/*
 * Binds the views of the activity_album_detail layout to typed final fields, so callers reach them
 * without repeated id lookups. Both inflate methods end in bind, and bind can also be handed a
 * root that was inflated elsewhere. bind looks up the fourteen required child views by id in a
 * fixed order and builds the object only when every one is found; otherwise it throws, naming the
 * first absent id. The root must be a RelativeLayout, and because the fields are final, one
 * binding stays tied to one view tree for its whole life.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAlbumDetailBinding implements ViewBinding {
  /**
   * The root of the view tree, returned by getRoot; it is the View given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivAlbumCover;

  @NonNull
  public final BLImageView ivIsPlay;

  @NonNull
  public final LinearLayout playDetailroot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvAlbumDesc;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final BLLinearLayout tvPlayAll;

  @NonNull
  public final TextView tvPlayState;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private ActivityAlbumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivAlbumCover, @NonNull BLImageView ivIsPlay,
      @NonNull LinearLayout playDetailroot, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvAlbumDesc, @NonNull TextView tvAlbumName, @NonNull TextView tvAllCount,
      @NonNull TextView tvLeft, @NonNull BLLinearLayout tvPlayAll, @NonNull TextView tvPlayState,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAlbumCover = ivAlbumCover;
    this.ivIsPlay = ivIsPlay;
    this.playDetailroot = playDetailroot;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.relTitle = relTitle;
    this.tvAlbumDesc = tvAlbumDesc;
    this.tvAlbumName = tvAlbumName;
    this.tvAllCount = tvAllCount;
    this.tvLeft = tvLeft;
    this.tvPlayAll = tvPlayAll;
    this.tvPlayState = tvPlayState;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The same as inflate(inflater, null, false): the root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and that root is what bind needs; a non-null parent still supplies layout params.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block always ends in a return, so control only reaches the lines after it through a
    // break from a failed lookup.
    missingId: {
      // The lookup order decides which id gets reported: if both ivAlbumCover and tvTitle are
      // absent, only ivAlbumCover appears in the message.
      id = R.id.ivAlbumCover;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has this id.
      ShapeableImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.ivIsPlay;
      BLImageView ivIsPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivIsPlay == null) {
        break missingId;
      }

      id = R.id.play_detailroot;
      LinearLayout playDetailroot = ViewBindings.findChildViewById(rootView, id);
      if (playDetailroot == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvAlbumDesc;
      TextView tvAlbumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDesc == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvAllCount;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvPlayAll;
      BLLinearLayout tvPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAll == null) {
        break missingId;
      }

      id = R.id.tvPlayState;
      TextView tvPlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayState == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ActivityAlbumDetailBinding((RelativeLayout) rootView, ivAlbumCover, ivIsPlay,
          playDetailroot, recyclerview, refreshLayout, relTitle, tvAlbumDesc, tvAlbumName,
          tvAllCount, tvLeft, tvPlayAll, tvPlayState, tvRight, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also passes unchanged out of both inflate methods to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
