/*
 * Binds the views of the activity_audio_play_detail layout to typed final fields. It covers the
 * same child ids as the album detail binding, plus blurredView, cvSleepTime, linSleepView and
 * tvSleepTime. Both inflate methods inflate the layout and hand the root to bind. bind resolves
 * all eighteen required children in a fixed order and builds the binding only when each is
 * present. Otherwise it throws, naming the first missing id, so a partly built binding never
 * exists.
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
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrotec.common.widget.blur.BlurredView;
import com.ixrotec.common.widget.countdownview.CountdownView;

public final class ActivityAudioPlayDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurredView blurredView;

  @NonNull
  public final CountdownView cvSleepTime;

  @NonNull
  public final ShapeableImageView ivAlbumCover;

  @NonNull
  public final BLImageView ivIsPlay;

  /**
   * Declared here as a BLLinearLayout; the sleep detail binding uses a plain LinearLayout for the
   * same id, so the two layouts must each use the type their own binding declares.
   */
  @NonNull
  public final BLLinearLayout linSleepView;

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
  public final BLTextView tvSleepTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityAudioPlayDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurredView blurredView, @NonNull CountdownView cvSleepTime,
      @NonNull ShapeableImageView ivAlbumCover, @NonNull BLImageView ivIsPlay,
      @NonNull BLLinearLayout linSleepView, @NonNull LinearLayout playDetailroot,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relTitle, @NonNull TextView tvAlbumDesc,
      @NonNull TextView tvAlbumName, @NonNull TextView tvAllCount, @NonNull TextView tvLeft,
      @NonNull BLLinearLayout tvPlayAll, @NonNull TextView tvPlayState, @NonNull TextView tvRight,
      @NonNull BLTextView tvSleepTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurredView = blurredView;
    this.cvSleepTime = cvSleepTime;
    this.ivAlbumCover = ivAlbumCover;
    this.ivIsPlay = ivIsPlay;
    this.linSleepView = linSleepView;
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
    this.tvSleepTime = tvSleepTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent, so the new root has no container
   * layout params and stays detached.
   */
  @NonNull
  public static ActivityAudioPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout's root rather than parent;
    // passing parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.activity_audio_play_detail, parent, false);
    // Callers asking to attach must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks to the lines after this block; a full pass returns from inside it,
    // so the throw below runs only on failure.
    missingId: {
      // Lookups run in this order; if blurredView and tvSleepTime are both absent, only
      // blurredView is named.
      id = R.id.blurredView;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException here rather than reaching the null check.
      BlurredView blurredView = ViewBindings.findChildViewById(rootView, id);
      if (blurredView == null) {
        break missingId;
      }

      id = R.id.cvSleepTime;
      CountdownView cvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (cvSleepTime == null) {
        break missingId;
      }

      id = R.id.ivAlbumCover;
      ShapeableImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.ivIsPlay;
      BLImageView ivIsPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivIsPlay == null) {
        break missingId;
      }

      id = R.id.linSleepView;
      BLLinearLayout linSleepView = ViewBindings.findChildViewById(rootView, id);
      if (linSleepView == null) {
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

      id = R.id.tvSleepTime;
      BLTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast; a root that is not a RelativeLayout throws
      // ClassCastException here after all eighteen lookups pass.
      return new ActivityAudioPlayDetailBinding((RelativeLayout) rootView, blurredView, cvSleepTime,
          ivAlbumCover, ivIsPlay, linSleepView, playDetailroot, recyclerview, refreshLayout,
          relTitle, tvAlbumDesc, tvAlbumName, tvAllCount, tvLeft, tvPlayAll, tvPlayState, tvRight,
          tvSleepTime, tvTitle);
    }
    // id still holds the value from the lookup that failed, so this resolves that view's resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes uncaught through inflate, so a layout lacking any required id fails at
    // inflation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
