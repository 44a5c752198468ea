/*
 * Binds the access_guide_fragment layout, a LinearLayout root with a next button, a checkbox, a
 * close view, a mode-switch image, a ShapeableImageView for tips and two text views. inflate
 * builds the tree and passes its root to bind. bind searches for the seven child ids in a fixed
 * order and throws a NullPointerException naming the first one missing, so no partly filled
 * binding is ever returned. All fields are final and set once by the private constructor.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabevan.moudle.access.R;

public final class AccessGuideFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbDesc;

  @NonNull
  public final View clikeCloseView;

  @NonNull
  public final ImageView ivSwitchAccessMode;

  @NonNull
  public final ShapeableImageView ivTips;

  @NonNull
  public final TextView tvAccessTips;

  @NonNull
  public final TextView tvLightTips;

  private AccessGuideFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbDesc, @NonNull View clikeCloseView,
      @NonNull ImageView ivSwitchAccessMode, @NonNull ShapeableImageView ivTips,
      @NonNull TextView tvAccessTips, @NonNull TextView tvLightTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbDesc = cbDesc;
    this.clikeCloseView = clikeCloseView;
    this.ivSwitchAccessMode = ivSwitchAccessMode;
    this.ivTips = ivTips;
    this.tvAccessTips = tvAccessTips;
    this.tvLightTips = tvLightTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so root stays the layout's own LinearLayout. addView
    // below attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.access_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessGuideFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every search, so after a break it holds the first missing view's id.
    // Example: if btn_next, cb_desc and clike_close_view are found but iv_switchAccessMode is not,
    // the message names iv_switchAccessMode, and the three remaining lookups are skipped.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_desc;
      CheckBox cbDesc = ViewBindings.findChildViewById(rootView, id);
      if (cbDesc == null) {
        break missingId;
      }

      id = R.id.clike_close_view;
      View clikeCloseView = ViewBindings.findChildViewById(rootView, id);
      if (clikeCloseView == null) {
        break missingId;
      }

      id = R.id.iv_switchAccessMode;
      ImageView ivSwitchAccessMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccessMode == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ShapeableImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_accessTips;
      TextView tvAccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTips == null) {
        break missingId;
      }

      id = R.id.tv_lightTips;
      TextView tvLightTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLightTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new AccessGuideFragmentBinding((LinearLayout) rootView, btnNext, cbDesc,
          clikeCloseView, ivSwitchAccessMode, ivTips, tvAccessTips, tvLightTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
