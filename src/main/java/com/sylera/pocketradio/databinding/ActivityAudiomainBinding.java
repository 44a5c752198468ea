/*
 * Wraps the audio-main layout, exposing a FrameLayout container and a TextView. inflate builds
 * R.layout.activity_audiomain and passes the root to bind. bind finds both children by id and
 * throws a NullPointerException naming the first one missing. The root is cast to RelativeLayout.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ActivityAudiomainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMianView;

  @NonNull
  public final TextView tvLeft;

  private ActivityAudiomainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMianView, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.flMianView = flMianView;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudiomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudiomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done manually below. This way bind
    // receives the layout root rather than the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_audiomain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudiomainBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      // Looked up first, so if both views are absent the error names flMianView. id keeps
      // whichever value was set last before the break.
      id = R.id.flMianView;
      FrameLayout flMianView = ViewBindings.findChildViewById(rootView, id);
      if (flMianView == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // Reached only with both views found. A root of another type throws ClassCastException at
      // this cast.
      return new ActivityAudiomainBinding((RelativeLayout) rootView, flMianView, tvLeft);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
