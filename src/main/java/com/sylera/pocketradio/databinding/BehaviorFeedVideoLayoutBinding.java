/*
 * Gives typed access to the views of the behavior_feed_video_layout resource: a LinearLayout root
 * with a play icon and a ShapeableImageView. inflate builds the tree and passes the root to bind.
 * bind looks up ivPlay, then ivVideoTum, and only then casts the root. The first missing child is
 * reported in a NullPointerException with its resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BehaviorFeedVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivVideoTum;

  /**
   * Same view as rootView; the layout's root is exposed under this name too.
   */
  @NonNull
  public final LinearLayout linVideoView;

  private BehaviorFeedVideoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ShapeableImageView ivVideoTum, @NonNull LinearLayout linVideoView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVideoTum = ivVideoTum;
    this.linVideoView = linVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorFeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorFeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.behavior_feed_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorFeedVideoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoTum;
      ShapeableImageView ivVideoTum = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTum == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a root of the
      // wrong type can raise ClassCastException.
      LinearLayout linVideoView = (LinearLayout) rootView;

      return new BehaviorFeedVideoLayoutBinding((LinearLayout) rootView, ivPlay, ivVideoTum,
          linVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
