/*
 * Wraps the views of the access_progress_fragment layout. inflate builds the view tree and passes
 * its root to bind, which looks up five required children by id. bind then stores them, with the
 * root cast to LinearLayout, in one object. getRoot returns the view to display, and the public
 * fields give direct access to the button, progress bar, tips image, tips text and clikeCloseView.
 * If a child is missing, bind throws a NullPointerException naming its id rather than returning a
 * partial binding.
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

import com.drabevan.commonui.progress.RoundProgressBar;
import com.drabevan.moudle.access.R;

public final class AccessProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final View clikeCloseView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RoundProgressBar roundProgressBar;

  @NonNull
  public final TextView tvAccessTips;

  /**
   * Private, and bind calls it only after every lookup returned a view, so no field of an instance
   * is null.
   */
  private AccessProgressFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnPre,
      @NonNull View clikeCloseView, @NonNull ImageView ivTips,
      @NonNull RoundProgressBar roundProgressBar, @NonNull TextView tvAccessTips) {
    this.rootView = rootView;
    this.btnPre = btnPre;
    this.clikeCloseView = clikeCloseView;
    this.ivTips = ivTips;
    this.roundProgressBar = roundProgressBar;
    this.tvAccessTips = tvAccessTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create matching layout params. With false it
    // returns the layout root, and attaching happens below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.access_progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessProgressFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view; e.g.
    // with btn_pre found but clike_close_view absent, the error names R.id.clike_close_view.
    missingId: {
      id = R.id.btn_pre;
      Button btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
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

      id = R.id.round_progress_bar;
      RoundProgressBar roundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_accessTips;
      TextView tvAccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTips == null) {
        break missingId;
      }

      return new AccessProgressFragmentBinding((LinearLayout) rootView, btnPre, clikeCloseView,
          ivTips, roundProgressBar, tvAccessTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
