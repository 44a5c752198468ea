/*
 * Binds the views of the activity_audio_sleep_detail layout to typed final fields. The inflate
 * methods inflate the layout and pass its root to bind, which fetches the ten required children by
 * id. bind constructs the binding only when all of them exist, and otherwise throws with the first
 * missing id's resource name. Ids with underscores, such as iv_change and texture_view, map to
 * camelCase fields.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;
import com.noober.background.view.BLImageView;
import com.ixrotec.common.widget.countdownview.CountdownView;

public final class ActivityAudioSleepDetailBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountdownView cvSleepTime;

  @NonNull
  public final BLImageView ivAState;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivClose;

  /**
   * A plain LinearLayout here, unlike the BLLinearLayout with this id in the play detail binding;
   * the type must match this layout's view or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linSleepView;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvAState;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvSleepTitle;

  /**
   * Reached only through bind, after every view has passed its null check.
   */
  private ActivityAudioSleepDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView cvSleepTime, @NonNull BLImageView ivAState,
      @NonNull ImageView ivChange, @NonNull ImageView ivClose, @NonNull LinearLayout linSleepView,
      @NonNull LinearLayout llChange, @NonNull TextureView textureView,
      @NonNull TextView tvAState, @NonNull TextView tvSleepTime, @NonNull TextView tvSleepTitle) {
    this.rootView = rootView;
    this.cvSleepTime = cvSleepTime;
    this.ivAState = ivAState;
    this.ivChange = ivChange;
    this.ivClose = ivClose;
    this.linSleepView = linSleepView;
    this.llChange = llChange;
    this.textureView = textureView;
    this.tvAState = tvAState;
    this.tvSleepTime = tvSleepTime;
    this.tvSleepTitle = tvSleepTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityAudioSleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, which bind needs; when
    // attaching is requested it happens by hand right after.
    View root = inflater.inflate(R.layout.activity_audio_sleep_detail, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSleepDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block returns on success, so falling out of it through a break always means id names a
    // missing view.
    missingId: {
      // Lookups are ordered; only the first absent id is reported, so a layout missing both
      // cvSleepTime and tvSleepTitle reports cvSleepTime.
      id = R.id.cvSleepTime;
      CountdownView cvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (cvSleepTime == null) {
        break missingId;
      }

      id = R.id.ivAState;
      BLImageView ivAState = ViewBindings.findChildViewById(rootView, id);
      if (ivAState == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linSleepView;
      LinearLayout linSleepView = ViewBindings.findChildViewById(rootView, id);
      if (linSleepView == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tvAState;
      TextView tvAState = ViewBindings.findChildViewById(rootView, id);
      if (tvAState == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvSleepTitle;
      TextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAudioSleepDetailBinding((RelativeLayout) rootView, cvSleepTime, ivAState,
          ivChange, ivClose, linSleepView, llChange, textureView, tvAState, tvSleepTime,
          tvSleepTitle);
    }
    // Resolves the failed id to its resource name; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
