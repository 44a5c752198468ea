/*
 * Binds the layout activity_lumi_iot_devices_detail to typed references for an animation view, a
 * status image, two status texts, two BLTextView controls, a ShadowLayout, and a nested
 * LayoutTitleBinding for the title view. inflate delegates to bind. bind checks the views in a
 * fixed order and throws a NullPointerException naming the first absent id, so every field of a
 * returned instance is non-null.
 */
package com.drabevan.control.sylera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.drabevan.control.sylera.R;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class ActivityLumiIotDevicesDetailBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView iotAnim;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ShadowLayout llLog;

  /**
   * This field holds a binding object, not a view. bind creates it from the view with id title.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final BLTextView tvAutocheck;

  @NonNull
  public final BLTextView tvMute;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  /**
   * The parameter order here differs from the lookup order in bind because title comes after
   * llLog. Callers of the constructor must follow this signature.
   */
  private ActivityLumiIotDevicesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView iotAnim, @NonNull ImageView ivStatus,
      @NonNull ShadowLayout llLog, @NonNull LayoutTitleBinding title,
      @NonNull BLTextView tvAutocheck, @NonNull BLTextView tvMute, @NonNull TextView tvStatus1,
      @NonNull TextView tvStatus2) {
    this.rootView = rootView;
    this.iotAnim = iotAnim;
    this.ivStatus = ivStatus;
    this.llLog = llLog;
    this.title = title;
    this.tvAutocheck = tvAutocheck;
    this.tvMute = tvMute;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLumiIotDevicesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLumiIotDevicesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent. The parent, if any,
    // only provides layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_lumi_iot_devices_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLumiIotDevicesDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports that view's id.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was missing.
      id = R.id.iot_anim;
      LottieAnimationView iotAnim = ViewBindings.findChildViewById(rootView, id);
      if (iotAnim == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_log;
      ShadowLayout llLog = ViewBindings.findChildViewById(rootView, id);
      if (llLog == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created as soon as title is found, before the remaining views are
      // checked. If a later lookup fails, the binding is dropped along with the rest.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.tv_autocheck;
      BLTextView tvAutocheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAutocheck == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      BLTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      // The resource names tv_status_1 and tv_status_2 map to the fields tvStatus1 and tvStatus2.
      id = R.id.tv_status_1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_status_2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      return new ActivityLumiIotDevicesDetailBinding((LinearLayout) rootView, iotAnim, ivStatus,
          llLog, binding_title, tvAutocheck, tvMute, tvStatus1, tvStatus2);
    }
    // This line runs only after a break. The message carries the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
