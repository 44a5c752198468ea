/*
 * Binds a LinearLayout-rooted layout to four views: a Lottie animation view, a BLRelativeLayout, a
 * RadarViewGroup and a TextView. inflate creates the tree and always passes it to bind. bind
 * resolves each child by id in a fixed sequence and builds the binding only if none of them is
 * missing. Otherwise it throws a NullPointerException carrying the missing view's resource name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.RadarViewGroup;
import com.noober.background.view.BLRelativeLayout;

public final class ActivityEmergencyHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final BLRelativeLayout cancleRl;

  @NonNull
  public final RadarViewGroup radar;

  @NonNull
  public final TextView tvNumberAnim;

  /**
   * All four views are already non-null when this runs, because bind breaks out before
   * construction on any failed lookup.
   */
  private ActivityEmergencyHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull BLRelativeLayout cancleRl,
      @NonNull RadarViewGroup radar, @NonNull TextView tvNumberAnim) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.cancleRl = cancleRl;
    this.radar = radar;
    this.tvNumberAnim = tvNumberAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding manually keeps the view handling the same
    // whether or not a parent is supplied. When attaching is requested, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_emergency_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    // Each id assignment happens just before its lookup, so the failure path always reports the
    // most recently attempted view.
    missingId: {
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      id = R.id.cancle_rl;
      BLRelativeLayout cancleRl = ViewBindings.findChildViewById(rootView, id);
      if (cancleRl == null) {
        break missingId;
      }

      // The radar lookup runs only if audio_anim and cancle_rl were both found. An earlier miss is
      // reported instead.
      id = R.id.radar;
      RadarViewGroup radar = ViewBindings.findChildViewById(rootView, id);
      if (radar == null) {
        break missingId;
      }

      id = R.id.tv_number_anim;
      TextView tvNumberAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAnim == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException if it
      // is not.
      return new ActivityEmergencyHelpBinding((LinearLayout) rootView, audioAnim, cancleRl, radar,
          tvNumberAnim);
    }
    // The resource name makes the message identify the view, for example reporting tv_number_anim
    // when only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
