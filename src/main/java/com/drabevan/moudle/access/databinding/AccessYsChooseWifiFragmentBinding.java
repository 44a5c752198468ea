/*
 * Wraps the inflated access_ys_choose_wifi_fragment layout in an object whose final fields hold
 * its ten required child views, so callers reach them without findViewById calls. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and hand the root to bind,
 * or they call bind directly on a root they already have. bind looks each view up by id in a fixed
 * order. It either builds the binding through the private constructor or throws on the first
 * absent id, so a returned binding never holds a null field.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessYsChooseWifiFragmentBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind fills it by casting the
   * passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout layoutWifiPwd;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiTips;

  @NonNull
  public final EditText wifiEdit;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * stores the references.
   */
  private AccessYsChooseWifiFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull EditText etPwd, @NonNull ImageView ivEye,
      @NonNull ImageView ivWifi, @NonNull LinearLayout layoutWifiPwd,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llTop, @NonNull TextView tvWifi,
      @NonNull TextView tvWifiTips, @NonNull EditText wifiEdit) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.ivWifi = ivWifi;
    this.layoutWifiPwd = layoutWifiPwd;
    this.llCenter = llCenter;
    this.llTop = llTop;
    this.tvWifi = tvWifi;
    this.tvWifiTips = tvWifiTips;
    this.wifiEdit = wifiEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessYsChooseWifiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it goes to the inflater with attachToRoot false, so it shapes the
   * root's layout params without adding it; adding happens below only when attachToParent is true.
   */
  @NonNull
  public static AccessYsChooseWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_ys_choose_wifi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btn_next is found but et_pwd is not, id holds R.id.et_pwd when the block is left,
   * and the exception names that resource; views checked later are never looked up.
   */
  @NonNull
  public static AccessYsChooseWifiFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.layout_wifi_pwd;
      LinearLayout layoutWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiPwd == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tips;
      TextView tvWifiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTips == null) {
        break missingId;
      }

      id = R.id.wifi_edit;
      EditText wifiEdit = ViewBindings.findChildViewById(rootView, id);
      if (wifiEdit == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AccessYsChooseWifiFragmentBinding((ConstraintLayout) rootView, btnNext, etPwd,
          ivEye, ivWifi, layoutWifiPwd, llCenter, llTop, tvWifi, tvWifiTips, wifiEdit);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
