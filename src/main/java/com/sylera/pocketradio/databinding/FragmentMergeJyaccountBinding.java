/*
 * Inflates fragment_merge_jyaccount and keeps typed references to ten child views under a
 * LinearLayout root, among them one EditText, one ImageView and several TextViews and
 * LinearLayouts. Both inflate overloads hand the inflated tree to bind, which checks every id in
 * declaration order and constructs the binding only when all ten resolve. The first absent id
 * aborts the lookup and is reported by resource name in a NullPointerException, so a partly bound
 * object can never exist.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMergeJyaccountBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type and bind casts to it; a tree
   * rooted in any other view class fails the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final ShapeableImageView searchBindDeviceAvatarIv;

  @NonNull
  public final TextView searchBindDeviceBindTv;

  @NonNull
  public final EditText searchBindDeviceEt;

  @NonNull
  public final TextView searchBindDeviceIdIv;

  @NonNull
  public final TextView searchBindDeviceNickTv;

  @NonNull
  public final LinearLayout searchBindDeviceResultLl;

  @NonNull
  public final TextView searchBindDeviceSearchTv;

  @NonNull
  public final ImageView searchEtClearIv;

  @NonNull
  public final TextView tvLeft;

  /**
   * The private constructor fixes all ten references once; callers obtain instances only through
   * bind or the inflate overloads.
   */
  private FragmentMergeJyaccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linTitle, @NonNull ShapeableImageView searchBindDeviceAvatarIv,
      @NonNull TextView searchBindDeviceBindTv, @NonNull EditText searchBindDeviceEt,
      @NonNull TextView searchBindDeviceIdIv, @NonNull TextView searchBindDeviceNickTv,
      @NonNull LinearLayout searchBindDeviceResultLl,
      @NonNull TextView searchBindDeviceSearchTv, @NonNull ImageView searchEtClearIv,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.linTitle = linTitle;
    this.searchBindDeviceAvatarIv = searchBindDeviceAvatarIv;
    this.searchBindDeviceBindTv = searchBindDeviceBindTv;
    this.searchBindDeviceEt = searchBindDeviceEt;
    this.searchBindDeviceIdIv = searchBindDeviceIdIv;
    this.searchBindDeviceNickTv = searchBindDeviceNickTv;
    this.searchBindDeviceResultLl = searchBindDeviceResultLl;
    this.searchBindDeviceSearchTv = searchBindDeviceSearchTv;
    this.searchEtClearIv = searchEtClearIv;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergeJyaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given layout params built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMergeJyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens in the next step, so parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_merge_jyaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMergeJyaccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.search_bind_device_avatar_iv;
      // The result of findChildViewById is cast to the declared local type, so a view of a
      // different class carrying this id fails with ClassCastException rather than the
      // missing-view error.
      ShapeableImageView searchBindDeviceAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceAvatarIv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_bind_tv;
      TextView searchBindDeviceBindTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceBindTv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_et;
      EditText searchBindDeviceEt = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceEt == null) {
        break missingId;
      }

      id = R.id.search_bind_device_id_iv;
      TextView searchBindDeviceIdIv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceIdIv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_nick_tv;
      TextView searchBindDeviceNickTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceNickTv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_result_ll;
      LinearLayout searchBindDeviceResultLl = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceResultLl == null) {
        break missingId;
      }

      id = R.id.search_bind_device_search_tv;
      TextView searchBindDeviceSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceSearchTv == null) {
        break missingId;
      }

      id = R.id.search_et_clear_iv;
      ImageView searchEtClearIv = ViewBindings.findChildViewById(rootView, id);
      if (searchEtClearIv == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast of rootView to LinearLayout is
      // the last remaining check.
      return new FragmentMergeJyaccountBinding((LinearLayout) rootView, linTitle,
          searchBindDeviceAvatarIv, searchBindDeviceBindTv, searchBindDeviceEt,
          searchBindDeviceIdIv, searchBindDeviceNickTv, searchBindDeviceResultLl,
          searchBindDeviceSearchTv, searchEtClearIv, tvLeft);
    }
    // Example: if search_bind_device_et is absent, id still holds R.id.search_bind_device_et when
    // the block breaks, and getResourceName yields its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
