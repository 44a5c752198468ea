/*
 * Binds the view_video_control_bottom layout by inflating it into a required parent, which then
 * acts as the root. inflate adds the layout's views to parent and calls bind on parent. bind looks
 * up a SeekBar, two TextViews and a LinearLayout by id and builds the binding only if all four
 * exist. inflate has no detached form, so the root from it is always the caller's container.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

public final class ViewVideoControlBottomBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type, because bind keeps the view it is given without a
   * cast, normally the parent from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final LinearLayout viewBottom;

  private ViewVideoControlBottomBinding(@NonNull View rootView,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTotalTime, @NonNull LinearLayout viewBottom) {
    this.rootView = rootView;
    this.bottomSeekProgress = bottomSeekProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoControlBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null at run time. A null parent
    // would leave no container to attach the layout to and nothing to bind on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the layout's views directly to parent, so
    // bind can search parent for them.
    inflater.inflate(R.layout.view_video_control_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoControlBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_seek_progress, tv_current_time, tv_total_time, view_bottom.
    // When the block is left early, id holds the one that failed.
    missingId: {
      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ViewVideoControlBottomBinding(rootView, bottomSeekProgress, tvCurrentTime,
          tvTotalTime, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
