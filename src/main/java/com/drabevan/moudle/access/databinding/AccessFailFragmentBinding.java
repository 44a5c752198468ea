/*
 * Binds the access_fail_fragment layout, whose root is a LinearLayout, to six typed fields: a next
 * button, a checkbox, a close view, a tips image and two text views. inflate builds the tree and
 * hands its root to bind. bind looks up each id in turn and throws a NullPointerException naming
 * the first one it cannot find, so a returned binding has every field set.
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

import com.drabevan.moudle.access.R;

public final class AccessFailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbDesc;

  @NonNull
  public final View clikeCloseView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvAccessTips;

  @NonNull
  public final TextView tvLightTips;

  private AccessFailFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbDesc, @NonNull View clikeCloseView, @NonNull ImageView ivTips,
      @NonNull TextView tvAccessTips, @NonNull TextView tvLightTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbDesc = cbDesc;
    this.clikeCloseView = clikeCloseView;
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
  public static AccessFailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent, so no container layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which keeps root as the layout's own root; addView
    // below attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.access_fail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessFailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so after a break it holds the missing view's id. Example:
    // if btn_next and cb_desc are found but clike_close_view is not, the message names
    // clike_close_view, and iv_tips and the two text views are never looked up.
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

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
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

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new AccessFailFragmentBinding((LinearLayout) rootView, btnNext, cbDesc,
          clikeCloseView, ivTips, tvAccessTips, tvLightTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
