/*
 * Binds the Wi-Fi choice layout, a LinearLayout root holding ten required child views, to typed
 * fields. The children include two buttons, two edit fields, two images and a container type from
 * the com.noober.background library. Inflation always goes through bind, which looks up each child
 * in field order and returns a binding only when all ten exist. The public fields are final and
 * never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;

public final class AccessChooseWifiFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPre;

  /**
   * Typed as plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View clikeCloseView;

  /**
   * A plain android EditText, unlike wifiEdit, which is declared with the library's BLEditText
   * type.
   */
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final BLLinearLayout layoutWifiPwd;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiTips;

  @NonNull
  public final BLEditText wifiEdit;

  /**
   * Takes every child already resolved; the parameter order matches the order of the lookups in
   * bind.
   */
  private AccessChooseWifiFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPre, @NonNull View clikeCloseView, @NonNull EditText etPwd,
      @NonNull ImageView ivEye, @NonNull ImageView ivWifi, @NonNull BLLinearLayout layoutWifiPwd,
      @NonNull TextView tvWifi, @NonNull TextView tvWifiTips, @NonNull BLEditText wifiEdit) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.clikeCloseView = clikeCloseView;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.ivWifi = ivWifi;
    this.layoutWifiPwd = layoutWifiPwd;
    this.tvWifi = tvWifi;
    this.tvWifiTips = tvWifiTips;
    this.wifiEdit = wifiEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessChooseWifiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessChooseWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.access_choose_wifi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessChooseWifiFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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
      // The generic lookup takes its type from this assignment, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      BLLinearLayout layoutWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiPwd == null) {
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

      // Last of ten lookups; reaching the return means all ten were found.
      id = R.id.wifi_edit;
      BLEditText wifiEdit = ViewBindings.findChildViewById(rootView, id);
      if (wifiEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AccessChooseWifiFragmentBinding((LinearLayout) rootView, btnNext, btnPre,
          clikeCloseView, etPwd, ivEye, ivWifi, layoutWifiPwd, tvWifi, tvWifiTips, wifiEdit);
    }
    // If, say, et_pwd is absent, the checks stop after btn_next, btn_pre and clike_close_view
    // succeed, id is left as R.id.et_pwd, and the message names et_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
