/*
 * Holds typed references to the nine required views of the class_room_control_layout under a
 * RelativeLayout root: a SeekBar, two ImageViews, a LinearLayout, a ProgressBar, three TextViews
 * and a plain View. Callers get an instance from one of the inflate overloads or by passing an
 * existing tree to bind. bind checks the children one by one in a fixed order and constructs the
 * object only when all are present, so each field is non-null afterwards. The first absent id
 * raises a NullPointerException carrying its resource name.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

public final class ClassRoomControlLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Declared as plain View, so any view carrying the v_shade id satisfies the lookup, whatever its
   * class.
   */
  @NonNull
  public final View vShade;

  private ClassRoomControlLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar bottomSeekProgress, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivPlay, @NonNull LinearLayout layoutBottom, @NonNull ProgressBar loading,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvLeft, @NonNull TextView tvTotalTime,
      @NonNull View vShade) {
    this.rootView = rootView;
    this.bottomSeekProgress = bottomSeekProgress;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.layoutBottom = layoutBottom;
    this.loading = loading;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLeft = tvLeft;
    this.tvTotalTime = tvTotalTime;
    this.vShade = vShade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassRoomControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params, the same as passing a null
    // parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassRoomControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the root, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.class_room_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassRoomControlLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bottom_seek_progress;
      // A view with this id that is not a SeekBar fails the implicit cast here with
      // ClassCastException rather than reaching the missing-view message.
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      // The id is the mixed-case tv_Left, which is distinct from any lowercase tv_left entry; a
      // layout using only the lowercase form would be reported missing here.
      id = R.id.tv_Left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.v_shade;
      View vShade = ViewBindings.findChildViewById(rootView, id);
      if (vShade == null) {
        break missingId;
      }

      // All nine lookups passed; the cast still requires the layout root to be a RelativeLayout
      // and throws ClassCastException otherwise.
      return new ClassRoomControlLayoutBinding((RelativeLayout) rootView, bottomSeekProgress,
          ivFullScreen, ivPlay, layoutBottom, loading, tvCurrentTime, tvLeft, tvTotalTime, vShade);
    }
    // For example, if tv_current_time and v_shade are both absent, id holds tv_current_time's
    // value when the break fires, and that name alone appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
