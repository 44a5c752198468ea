/*
 * Binds exerciser_top_layout, a LinearLayout root with ten required descendants: an ArcSeekBar,
 * two LinearLayouts, a BLTextView and six TextViews. Both inflate overloads inflate the layout and
 * call bind, which looks up each descendant by id in declaration order. The binding is constructed
 * only when all ten are found; otherwise bind throws a NullPointerException naming the first id
 * that failed.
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
import com.king.view.arcseekbar.ArcSeekBar;
import com.noober.background.view.BLTextView;

public final class ExerciserTopLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned by getRoot; the ten public fields
   * are views located beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final LinearLayout locationLy;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final LinearLayout stepUpContent;

  @NonNull
  public final BLTextView tvMbIcon;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTargetStep;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvcountKm;

  @NonNull
  public final TextView tvcountLike;

  private ExerciserTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull LinearLayout locationLy,
      @NonNull TextView locationTv, @NonNull LinearLayout stepUpContent,
      @NonNull BLTextView tvMbIcon, @NonNull TextView tvSteps, @NonNull TextView tvTargetStep,
      @NonNull TextView tvTime, @NonNull TextView tvcountKm, @NonNull TextView tvcountLike) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.locationLy = locationLy;
    this.locationTv = locationTv;
    this.stepUpContent = stepUpContent;
    this.tvMbIcon = tvMbIcon;
    this.tvSteps = tvSteps;
    this.tvTargetStep = tvTargetStep;
    this.tvTime = tvTime;
    this.tvcountKm = tvcountKm;
    this.tvcountLike = tvcountLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciserTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciserTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent, if any, only provides layout params; attaching
    // is left to the addView call below, which fails with a NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.exerciser_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciserTopLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // The order of lookups decides which id is reported: if both tvTime and tvcountKm are missing,
    // the block stops at tvTime and id stays R.id.tvTime.
    missingId: {
      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.location_ly;
      LinearLayout locationLy = ViewBindings.findChildViewById(rootView, id);
      if (locationLy == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.stepUpContent;
      LinearLayout stepUpContent = ViewBindings.findChildViewById(rootView, id);
      if (stepUpContent == null) {
        break missingId;
      }

      id = R.id.tvMbIcon;
      BLTextView tvMbIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMbIcon == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tvTargetStep;
      TextView tvTargetStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStep == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvcountKm;
      TextView tvcountKm = ViewBindings.findChildViewById(rootView, id);
      if (tvcountKm == null) {
        break missingId;
      }

      id = R.id.tvcountLike;
      TextView tvcountLike = ViewBindings.findChildViewById(rootView, id);
      if (tvcountLike == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ExerciserTopLayoutBinding((LinearLayout) rootView, arcSeekBar, locationLy,
          locationTv, stepUpContent, tvMbIcon, tvSteps, tvTargetStep, tvTime, tvcountKm,
          tvcountLike);
    }
    // The message uses the full resource name, for instance one ending in id/tvcountLike when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
