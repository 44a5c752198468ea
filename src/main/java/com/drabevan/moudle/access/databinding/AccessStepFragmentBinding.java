/*
 * Wraps the access_step_fragment layout. inflate builds the view tree, and bind finds eight
 * required children: the retry button, clikeCloseView, three ImageViews, the layoutState
 * LinearLayout and two TextViews. bind stores them with the root cast to LinearLayout. getRoot
 * returns the view to display, and the public fields reach each child directly. Lookup follows
 * declaration order and stops at the first missing child, throwing a NullPointerException with its
 * resource name.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessStepFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  /**
   * Declared as plain View, so whatever widget carries clike_close_view binds without a type
   * check. The typed fields instead need a view of their declared class.
   */
  @NonNull
  public final View clikeCloseView;

  @NonNull
  public final ImageView ivLeftStatus;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMainInfo;

  /**
   * Private; bind builds it only after all eight lookups returned views.
   */
  private AccessStepFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull View clikeCloseView, @NonNull ImageView ivLeftStatus, @NonNull ImageView ivStep,
      @NonNull ImageView ivTips, @NonNull LinearLayout layoutState, @NonNull TextView tvError,
      @NonNull TextView tvMainInfo) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.clikeCloseView = clikeCloseView;
    this.ivLeftStatus = ivLeftStatus;
    this.ivStep = ivStep;
    this.ivTips = ivTips;
    this.layoutState = layoutState;
    this.tvError = tvError;
    this.tvMainInfo = tvMainInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are built from a container, so the root's
    // layout_ attributes in the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent just for layout params and returns the layout root. When
    // attachToParent is true the next step adds the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.access_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessStepFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Order matters for the report: if both iv_step and tv_error are missing, the break happens at
    // iv_step, so that id is named.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.clike_close_view;
      View clikeCloseView = ViewBindings.findChildViewById(rootView, id);
      if (clikeCloseView == null) {
        break missingId;
      }

      id = R.id.iv_left_status;
      ImageView ivLeftStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftStatus == null) {
        break missingId;
      }

      id = R.id.iv_step;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.layout_state;
      LinearLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_main_info;
      TextView tvMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMainInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AccessStepFragmentBinding((LinearLayout) rootView, btnRetry, clikeCloseView,
          ivLeftStatus, ivStep, ivTips, layoutState, tvError, tvMainInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
