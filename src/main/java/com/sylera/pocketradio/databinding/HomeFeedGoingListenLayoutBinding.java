/*
 * Turns the home_feed_going_listen_layout resource into a binding that holds seven child views:
 * three TextViews, three ShapeableImageViews and a LottieAnimationView. inflate creates the tree
 * and forwards its root to bind. bind checks the ids in field order, casts the root to
 * BLRelativeLayout once content_tv is found, and builds the instance only when every lookup
 * succeeded. The root is kept as rootView for getRoot and again as goingListenLayout.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;

public final class HomeFeedGoingListenLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Refers to the root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final BLRelativeLayout goingListenLayout;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ShapeableImageView normalImg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reachable only from bind, which guarantees that all nine arguments are non-null.
   */
  private HomeFeedGoingListenLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull BLRelativeLayout goingListenLayout,
      @NonNull ShapeableImageView headImg, @NonNull ShapeableImageView img,
      @NonNull LottieAnimationView lottieAnim, @NonNull ShapeableImageView normalImg,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.goingListenLayout = goingListenLayout;
    this.headImg = headImg;
    this.img = img;
    this.lottieAnim = lottieAnim;
    this.normalImg = normalImg;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedGoingListenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent must stay false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedGoingListenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this row's root; attaching with true would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.home_feed_going_listen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedGoingListenLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Reached only after content_tv exists; a root of another class throws ClassCastException at
      // this point.
      BLRelativeLayout goingListenLayout = (BLRelativeLayout) rootView;

      id = R.id.head_img;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      // findChildViewById is generic, so the type comes from this assignment. A view with this id
      // but of another class throws ClassCastException here instead of yielding null.
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.normal_img;
      ShapeableImageView normalImg = ViewBindings.findChildViewById(rootView, id);
      if (normalImg == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HomeFeedGoingListenLayoutBinding((BLRelativeLayout) rootView, contentTv,
          goingListenLayout, headImg, img, lottieAnim, normalImg, timeTv, titleTv);
    }
    // For example "com.sylera.pocketradio:id/lottie_anim" when the animation view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown for the first failed id only; later ids are not checked, so fixing
    // one absent view may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
