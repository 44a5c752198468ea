/*
 * Binds the access_ys_manual_input_fragment layout, whose thirteen required views include two
 * EditTexts, a Button and TextViews, plus a group of views with public_ ids such as an
 * AppBarLayout and a Toolbar. inflate inflates the layout without attaching it and passes the root
 * to bind. bind resolves each id in turn and builds the instance through the private constructor
 * only when all of them are present. A missing id ends the search at once and is reported by its
 * resource name in a NullPointerException.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drabevan.moudle.access.R;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the views
 * it was bound to.
 */
public final class AccessYsManualInputFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etSerialNo;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final AppBarLayout publicAppbar;

  @NonNull
  public final ImageView publicNav;

  /**
   * Typed as plain View because bind looks it up without a narrower type; any view class carrying
   * this id satisfies it.
   */
  @NonNull
  public final View publicTitleShadowLine;

  /**
   * This is the androidx.appcompat Toolbar, not the framework android.widget.Toolbar; the view
   * with this id must be of that class at runtime, since the generic lookup result is assigned
   * through a cast that throws ClassCastException on a mismatch.
   */
  @NonNull
  public final Toolbar publicToolbar;

  @NonNull
  public final FrameLayout publicToolbarBack;

  @NonNull
  public final TextView publicToolbarRight;

  @NonNull
  public final TextView publicToolbarTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWifiTips;

  private AccessYsManualInputFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull EditText etSerialNo, @NonNull EditText etVerifyCode,
      @NonNull LinearLayout llCenter, @NonNull AppBarLayout publicAppbar,
      @NonNull ImageView publicNav, @NonNull View publicTitleShadowLine,
      @NonNull Toolbar publicToolbar, @NonNull FrameLayout publicToolbarBack,
      @NonNull TextView publicToolbarRight, @NonNull TextView publicToolbarTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvWifiTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etSerialNo = etSerialNo;
    this.etVerifyCode = etVerifyCode;
    this.llCenter = llCenter;
    this.publicAppbar = publicAppbar;
    this.publicNav = publicNav;
    this.publicTitleShadowLine = publicTitleShadowLine;
    this.publicToolbar = publicToolbar;
    this.publicToolbarBack = publicToolbarBack;
    this.publicToolbarRight = publicToolbarRight;
    this.publicToolbarTitle = publicToolbarTitle;
    this.tvDesc = tvDesc;
    this.tvWifiTips = tvWifiTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static AccessYsManualInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessYsManualInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself, which bind requires; the
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.access_ys_manual_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: btn_next, et_serial_no, et_verify_code, ll_center, the seven
   * public_ ids, tv_desc, tv_wifi_tips. Example: with a layout lacking only public_toolbar, seven
   * lookups succeed, the eighth returns null, and the exception names public_toolbar.
   */
  @NonNull
  public static AccessYsManualInputFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_serial_no;
      EditText etSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNo == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.public_appbar;
      AppBarLayout publicAppbar = ViewBindings.findChildViewById(rootView, id);
      if (publicAppbar == null) {
        break missingId;
      }

      id = R.id.public_nav;
      ImageView publicNav = ViewBindings.findChildViewById(rootView, id);
      if (publicNav == null) {
        break missingId;
      }

      id = R.id.public_title_shadow_line;
      View publicTitleShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (publicTitleShadowLine == null) {
        break missingId;
      }

      id = R.id.public_toolbar;
      Toolbar publicToolbar = ViewBindings.findChildViewById(rootView, id);
      if (publicToolbar == null) {
        break missingId;
      }

      id = R.id.public_toolbar_back;
      FrameLayout publicToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (publicToolbarBack == null) {
        break missingId;
      }

      id = R.id.public_toolbar_right;
      TextView publicToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (publicToolbarRight == null) {
        break missingId;
      }

      id = R.id.public_toolbar_title;
      TextView publicToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (publicToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tips;
      TextView tvWifiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTips == null) {
        break missingId;
      }

      // The constructor takes fourteen arguments, the root plus the thirteen views, in the same
      // order as the lookups.
      return new AccessYsManualInputFragmentBinding((ConstraintLayout) rootView, btnNext,
          etSerialNo, etVerifyCode, llCenter, publicAppbar, publicNav, publicTitleShadowLine,
          publicToolbar, publicToolbarBack, publicToolbarRight, publicToolbarTitle, tvDesc,
          tvWifiTips);
    }
    // The concatenated message is the fixed prefix followed by the full resource name, for example
    // the id/tv_desc entry if the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
