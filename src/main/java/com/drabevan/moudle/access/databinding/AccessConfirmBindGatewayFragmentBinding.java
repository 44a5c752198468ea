/*
 * Binds the confirm-bind-gateway layout, a ConstraintLayout root with two buttons, an image and a
 * text view, to typed fields. Both inflate overloads delegate to bind, which checks the four
 * children by id in order and returns a binding only if all are present.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessConfirmBindGatewayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Second Button, found under its own id btn_next_2 and independent of btnNext.
   */
  @NonNull
  public final Button btnNext2;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvAccessTips;

  private AccessConfirmBindGatewayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnNext2, @NonNull ImageView ivTips,
      @NonNull TextView tvAccessTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNext2 = btnNext2;
    this.ivTips = ivTips;
    this.tvAccessTips = tvAccessTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessConfirmBindGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessConfirmBindGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, never by the inflater; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.access_confirm_bind_gateway_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessConfirmBindGatewayFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Looked up only after btn_next succeeds; if btn_next is missing, this id is never searched.
      id = R.id.btn_next_2;
      Button btnNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext2 == null) {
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

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new AccessConfirmBindGatewayFragmentBinding((ConstraintLayout) rootView, btnNext,
          btnNext2, ivTips, tvAccessTips);
    }
    // id still holds the failed lookup: with iv_tips absent, the thrown message names iv_tips
    // rather than tv_accessTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
