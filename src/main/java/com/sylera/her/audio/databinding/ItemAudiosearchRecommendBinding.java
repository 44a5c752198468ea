/*
 * Binds the item_audiosearch_recommend row layout, exposing its animation, cover image and name
 * text plus the root LinearLayout under the field tvSearchHistoryContent. inflate builds the tree
 * and hands it to bind, which looks the three children up in a fixed order and throws a
 * NullPointerException naming the first one absent. The root is cast only after those lookups
 * succeed, so getRoot and tvSearchHistoryContent return the same object.
 */
package com.sylera.her.audio.databinding;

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
import com.sylera.her.audio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAudiosearchRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvName;

  /**
   * Not a child view: bind fills it with the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout tvSearchHistoryContent;

  private ItemAudiosearchRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull ShapeableImageView ivCover,
      @NonNull TextView tvName, @NonNull LinearLayout tvSearchHistoryContent) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvSearchHistoryContent = tvSearchHistoryContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudiosearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so only the layout's own parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudiosearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, keeping root as the layout root for bind; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_audiosearch_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiosearchRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // Lookups run in this order, so with iv_cover and tv_name both absent the break leaves id at
      // iv_cover.
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Cast only after all three lookups, so a root of the wrong type throws ClassCastException
      // here rather than the missing-view error.
      LinearLayout tvSearchHistoryContent = (LinearLayout) rootView;

      return new ItemAudiosearchRecommendBinding((LinearLayout) rootView, audioAnim, ivCover,
          tvName, tvSearchHistoryContent);
    }
    // id still holds the id of the lookup that failed, the only one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
