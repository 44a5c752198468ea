/*
 * Binds the activity_feedvideopreview layout, holding its RelativeLayout root and six required
 * children, among them two BLTextViews and a VideoView. inflate creates the view tree and always
 * finishes in bind. bind searches for each id in turn and creates the object only when every child
 * exists. If a child is missing, bind throws a NullPointerException naming that child.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

import org.salient.artplayer.VideoView;

public final class ActivityFeedvideopreviewBinding implements ViewBinding {
  /**
   * The view passed to bind; it is cast to RelativeLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flTop;

  @NonNull
  public final BLTextView ivClose;

  @NonNull
  public final BLTextView ivConfirm;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView tvCur;

  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, after a null check on each of the six children.
   */
  private ActivityFeedvideopreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flTop, @NonNull BLTextView ivClose, @NonNull BLTextView ivConfirm,
      @NonNull LinearLayout linBottom, @NonNull TextView tvCur, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.linBottom = linBottom;
    this.tvCur = tvCur;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and attachToParent false.
   */
  @NonNull
  public static ActivityFeedvideopreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls addView on parent directly, so parent must then be non-null.
   */
  @NonNull
  public static ActivityFeedvideopreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind then inspects.
    View root = inflater.inflate(R.layout.activity_feedvideopreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids lin_bottom and the camel-case ones such as flTop both end up as camel-case fields.
   */
  @NonNull
  public static ActivityFeedvideopreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the child that was
    // not found.
    missingId: {
      id = R.id.flTop;
      RelativeLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      BLTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      BLTextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.tvCur;
      TextView tvCur = ViewBindings.findChildViewById(rootView, id);
      if (tvCur == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The lookup's type comes from this variable, so a different view class under videoView
      // raises ClassCastException.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new ActivityFeedvideopreviewBinding((RelativeLayout) rootView, flTop, ivClose,
          ivConfirm, linBottom, tvCur, videoView);
    }
    // Resolves the numeric id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
