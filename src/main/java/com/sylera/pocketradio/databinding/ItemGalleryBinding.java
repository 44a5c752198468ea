/*
 * Binds the item_gallery layout, a RelativeLayout root holding a PhotoView, a
 * SubsamplingScaleImageView and a VideoView. inflate builds the tree and calls bind. bind requires
 * all three children to exist and checks them in that order. The first absent one ends bind with a
 * NullPointerException naming its id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.PhotoView;

import org.salient.artplayer.VideoView;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final SubsamplingScaleImageView subsamplingScaleImageView;

  @NonNull
  public final VideoView videoView;

  private ItemGalleryBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView previewImage,
      @NonNull SubsamplingScaleImageView subsamplingScaleImageView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.subsamplingScaleImageView = subsamplingScaleImageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The root is added afterwards if
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All three views are required, so a layout that drops any one of them cannot be bound here.
    missingId: {
      PhotoView previewImage;
      id = R.id.preview_image;
      previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      SubsamplingScaleImageView subsamplingScaleImageView;
      // The assigned type matters: a view with this id that is not a SubsamplingScaleImageView
      // throws ClassCastException instead of the missing-id error.
      id = R.id.subsamplingScaleImageView;
      subsamplingScaleImageView = ViewBindings.findChildViewById(rootView, id);
      if (subsamplingScaleImageView == null) {
        break missingId;
      }

      VideoView videoView;
      id = R.id.videoView;
      videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemGalleryBinding((RelativeLayout) rootView, previewImage, subsamplingScaleImageView,
          videoView);
    }
    // getResourceName yields the full package:id/name form, so the message ends in id/videoView
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
