/*
 * Wraps the layout_moreitemhistory_headview layout, a LinearLayout root holding three numbered
 * slots. Each slot is made of a SquareRelativeLayout, a ShapeableImageView, a TextView and a
 * LottieAnimationView. inflate creates the view tree and hands it to bind, which looks up all
 * twelve children by id and fails on the first absent one, so an instance exists only when every
 * slot is complete. Fields with the same suffix belong to one slot, so slot 2 is relHistory2,
 * ivHistory2, tvHistory2 and audioAnim2.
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
import com.ixrotec.common.view.SquareRelativeLayout;

public final class LayoutMoreitemhistoryHeadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim1;

  @NonNull
  public final LottieAnimationView audioAnim2;

  @NonNull
  public final LottieAnimationView audioAnim3;

  @NonNull
  public final ShapeableImageView ivHistory1;

  @NonNull
  public final ShapeableImageView ivHistory2;

  @NonNull
  public final ShapeableImageView ivHistory3;

  @NonNull
  public final SquareRelativeLayout relHistory1;

  @NonNull
  public final SquareRelativeLayout relHistory2;

  @NonNull
  public final SquareRelativeLayout relHistory3;

  /**
   * This is not a separate child, because bind sets it to the root view, so it and getRoot() are
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootHistory;

  @NonNull
  public final TextView tvHistory1;

  @NonNull
  public final TextView tvHistory2;

  @NonNull
  public final TextView tvHistory3;

  private LayoutMoreitemhistoryHeadviewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim1, @NonNull LottieAnimationView audioAnim2,
      @NonNull LottieAnimationView audioAnim3, @NonNull ShapeableImageView ivHistory1,
      @NonNull ShapeableImageView ivHistory2, @NonNull ShapeableImageView ivHistory3,
      @NonNull SquareRelativeLayout relHistory1, @NonNull SquareRelativeLayout relHistory2,
      @NonNull SquareRelativeLayout relHistory3, @NonNull LinearLayout rootHistory,
      @NonNull TextView tvHistory1, @NonNull TextView tvHistory2, @NonNull TextView tvHistory3) {
    this.rootView = rootView;
    this.audioAnim1 = audioAnim1;
    this.audioAnim2 = audioAnim2;
    this.audioAnim3 = audioAnim3;
    this.ivHistory1 = ivHistory1;
    this.ivHistory2 = ivHistory2;
    this.ivHistory3 = ivHistory3;
    this.relHistory1 = relHistory1;
    this.relHistory2 = relHistory2;
    this.relHistory3 = relHistory3;
    this.rootHistory = rootHistory;
    this.tvHistory1 = tvHistory1;
    this.tvHistory2 = tvHistory2;
    this.tvHistory3 = tvHistory3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreitemhistoryHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreitemhistoryHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind always receives the layout's own root
    // rather than the parent. When attachToParent is true the root is added afterwards, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_moreitemhistory_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreitemhistoryHeadviewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first child view that is missing.
    int id;
    // Lookups run in this order: animations, images, square layouts, then texts. For example, if
    // ivHistory2 is absent the block exits with id = R.id.ivHistory2, and the relHistory and
    // tvHistory views are never searched.
    missingId: {
      id = R.id.audioAnim1;
      LottieAnimationView audioAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim1 == null) {
        break missingId;
      }

      id = R.id.audioAnim2;
      LottieAnimationView audioAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim2 == null) {
        break missingId;
      }

      id = R.id.audioAnim3;
      LottieAnimationView audioAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim3 == null) {
        break missingId;
      }

      id = R.id.ivHistory1;
      ShapeableImageView ivHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory1 == null) {
        break missingId;
      }

      id = R.id.ivHistory2;
      ShapeableImageView ivHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory2 == null) {
        break missingId;
      }

      id = R.id.ivHistory3;
      ShapeableImageView ivHistory3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory3 == null) {
        break missingId;
      }

      id = R.id.relHistory1;
      SquareRelativeLayout relHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (relHistory1 == null) {
        break missingId;
      }

      id = R.id.relHistory2;
      SquareRelativeLayout relHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (relHistory2 == null) {
        break missingId;
      }

      id = R.id.relHistory3;
      SquareRelativeLayout relHistory3 = ViewBindings.findChildViewById(rootView, id);
      if (relHistory3 == null) {
        break missingId;
      }

      // The root needs no lookup since it is the view passed in. Casting here means a root that is
      // not a LinearLayout throws ClassCastException before the text views are checked.
      LinearLayout rootHistory = (LinearLayout) rootView;

      id = R.id.tvHistory1;
      TextView tvHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory1 == null) {
        break missingId;
      }

      id = R.id.tvHistory2;
      TextView tvHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory2 == null) {
        break missingId;
      }

      id = R.id.tvHistory3;
      TextView tvHistory3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory3 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootHistory, so both fields point
      // at the same view.
      return new LayoutMoreitemhistoryHeadviewBinding((LinearLayout) rootView, audioAnim1,
          audioAnim2, audioAnim3, ivHistory1, ivHistory2, ivHistory3, relHistory1, relHistory2,
          relHistory3, rootHistory, tvHistory1, tvHistory2, tvHistory3);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
