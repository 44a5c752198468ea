/*
 * Binds the home_main_dialog_steps_item_view layout to a holder with a ShapeableImageView and a
 * TextView under a BLLinearLayout root. inflate builds the view and calls bind, which finds both
 * children or throws, naming the first id that is missing.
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

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;

public final class HomeMainDialogStepsItemViewBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final TextView stepsTv;

  /**
   * Private, so every instance comes from bind after both views are found non-null.
   */
  private HomeMainDialogStepsItemViewBinding(@NonNull BLLinearLayout rootView,
      @NonNull ShapeableImageView headImg, @NonNull TextView stepsTv) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.stepsTv = stepsTv;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainDialogStepsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainDialogStepsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_main_dialog_steps_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainDialogStepsItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // head_img is looked up first, so if both ids are absent the exception names head_img, not
    // steps_tv.
    missingId: {
      id = R.id.head_img;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.steps_tv;
      TextView stepsTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a BLLinearLayout, otherwise it throws ClassCastException.
      return new HomeMainDialogStepsItemViewBinding((BLLinearLayout) rootView, headImg, stepsTv);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
