/*
 * Binds the item_medialist_layout view tree, rooted at a LinearLayout, to typed references for the
 * child views that callers fill in. Both inflate overloads create the tree from the layout
 * resource and hand it to bind. bind resolves each child by id in a fixed order and either
 * constructs the binding or throws, naming the first id it could not find.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

@SuppressWarnings("ALL")
public final class ItemMedialistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final LottieAnimationView lavDoctorGuide;

  @NonNull
  public final BLRelativeLayout relContent;

  @NonNull
  public final TextView tvMediaTitle;

  @NonNull
  public final BLTextView tvPlayVideo;

  private ItemMedialistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull LottieAnimationView lavDoctorGuide,
      @NonNull BLRelativeLayout relContent, @NonNull TextView tvMediaTitle,
      @NonNull BLTextView tvPlayVideo) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.lavDoctorGuide = lavDoctorGuide;
    this.relContent = relContent;
    this.tvMediaTitle = tvMediaTitle;
    this.tvPlayVideo = tvPlayVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedialistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedialistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached even when parent is given. This lets parent
    // supply layout params, and attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.item_medialist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedialistLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      // findChildViewById infers its return type from the variable. A view that has this id but a
      // different class therefore fails with ClassCastException here instead of returning null.
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The lookup order here decides which id the exception names when several views are absent.
      id = R.id.lavDoctorGuide;
      LottieAnimationView lavDoctorGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavDoctorGuide == null) {
        break missingId;
      }

      id = R.id.relContent;
      BLRelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.tvMediaTitle;
      TextView tvMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayVideo;
      BLTextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all five children resolve. A root of any other
      // type throws ClassCastException.
      return new ItemMedialistLayoutBinding((LinearLayout) rootView, ivCover, lavDoctorGuide,
          relContent, tvMediaTitle, tvPlayVideo);
    }
    // This point is reached only through break, so id is the first id whose lookup returned null,
    // for example tvPlayVideo when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
