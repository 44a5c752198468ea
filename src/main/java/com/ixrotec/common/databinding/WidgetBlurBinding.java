/*
 * Binds the widget_blur layout, a FrameLayout root with two ImageViews, blurredview_blurred_img
 * and blurredview_origin_img. The inflate overloads build the tree and defer to bind. bind
 * resolves both images by id, casts the root to FrameLayout and passes all three to the private
 * constructor. If either image is missing, it throws NullPointerException carrying that id's
 * resource name.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

public final class WidgetBlurBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blurredviewBlurredImg;

  @NonNull
  public final ImageView blurredviewOriginImg;

  private WidgetBlurBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView blurredviewBlurredImg, @NonNull ImageView blurredviewOriginImg) {
    this.rootView = rootView;
    this.blurredviewBlurredImg = blurredviewBlurredImg;
    this.blurredviewOriginImg = blurredviewOriginImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params. The
    // attach happens next only if requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlurBinding bind(@NonNull View rootView) {
    int id;
    // blurredview_blurred_img is resolved first, so when both images are missing the error names
    // it.
    missingId: {
      id = R.id.blurredview_blurred_img;
      ImageView blurredviewBlurredImg = ViewBindings.findChildViewById(rootView, id);
      if (blurredviewBlurredImg == null) {
        break missingId;
      }

      id = R.id.blurredview_origin_img;
      ImageView blurredviewOriginImg = ViewBindings.findChildViewById(rootView, id);
      if (blurredviewOriginImg == null) {
        break missingId;
      }

      return new WidgetBlurBinding((FrameLayout) rootView, blurredviewBlurredImg,
          blurredviewOriginImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
