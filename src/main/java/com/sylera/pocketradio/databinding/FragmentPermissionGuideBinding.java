/*
 * Gives typed access to the fragment_permission_guide layout, whose views come in four parallel
 * groups (bt_perm, bt_switch, location, notify). Each group has an ImageView, a LinearLayout and a
 * TextView, and the layout also holds an included title section and a WebView. inflate builds the
 * tree and passes it to bind, which resolves all fourteen children in a fixed order and builds the
 * binding only if every one is present. The title section is wrapped by LayoutTitleBinding.bind,
 * so the relTitle field is a nested binding rather than a View.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class FragmentPermissionGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtPerm;

  @NonNull
  public final ImageView ivBtSwitch;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final LinearLayout linBtPerm;

  @NonNull
  public final LinearLayout linBtSwitch;

  @NonNull
  public final LinearLayout linLocation;

  @NonNull
  public final LinearLayout linNotify;

  /**
   * Nested binding of the included title layout; the view found under rel_title is its root.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvBtPerm;

  @NonNull
  public final TextView tvBtSwitch;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final WebView wvLamp;

  /**
   * Private, so instances come only from bind, which passes a non-null value for each argument.
   */
  private FragmentPermissionGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtPerm, @NonNull ImageView ivBtSwitch, @NonNull ImageView ivLocation,
      @NonNull ImageView ivNotify, @NonNull LinearLayout linBtPerm,
      @NonNull LinearLayout linBtSwitch, @NonNull LinearLayout linLocation,
      @NonNull LinearLayout linNotify, @NonNull LayoutTitleBinding relTitle,
      @NonNull TextView tvBtPerm, @NonNull TextView tvBtSwitch, @NonNull TextView tvLocation,
      @NonNull TextView tvNotify, @NonNull WebView wvLamp) {
    this.rootView = rootView;
    this.ivBtPerm = ivBtPerm;
    this.ivBtSwitch = ivBtSwitch;
    this.ivLocation = ivLocation;
    this.ivNotify = ivNotify;
    this.linBtPerm = linBtPerm;
    this.linBtSwitch = linBtSwitch;
    this.linLocation = linLocation;
    this.linNotify = linNotify;
    this.relTitle = relTitle;
    this.tvBtPerm = tvBtPerm;
    this.tvBtSwitch = tvBtSwitch;
    this.tvLocation = tvLocation;
    this.tvNotify = tvNotify;
    this.wvLamp = wvLamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's root, which bind needs; parent,
    // when given, still supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionGuideBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so on a break it names the view that was not found. Lookups
    // run in the order listed and the first missing one ends the search, so if iv_bt_perm is
    // absent the message names it even when others are missing too.
    int id;
    missingId: {
      id = R.id.iv_bt_perm;
      ImageView ivBtPerm = ViewBindings.findChildViewById(rootView, id);
      if (ivBtPerm == null) {
        break missingId;
      }

      id = R.id.iv_bt_switch;
      ImageView ivBtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivBtSwitch == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.lin_bt_perm;
      LinearLayout linBtPerm = ViewBindings.findChildViewById(rootView, id);
      if (linBtPerm == null) {
        break missingId;
      }

      id = R.id.lin_bt_switch;
      LinearLayout linBtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (linBtSwitch == null) {
        break missingId;
      }

      id = R.id.lin_location;
      LinearLayout linLocation = ViewBindings.findChildViewById(rootView, id);
      if (linLocation == null) {
        break missingId;
      }

      id = R.id.lin_notify;
      LinearLayout linNotify = ViewBindings.findChildViewById(rootView, id);
      if (linNotify == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // Wrapping happens as soon as the title view is found, before the remaining text and web
      // views are looked up; if a later lookup fails the nested binding is simply dropped.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tv_bt_perm;
      TextView tvBtPerm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtPerm == null) {
        break missingId;
      }

      id = R.id.tv_bt_switch;
      TextView tvBtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvBtSwitch == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.wvLamp;
      WebView wvLamp = ViewBindings.findChildViewById(rootView, id);
      if (wvLamp == null) {
        break missingId;
      }

      return new FragmentPermissionGuideBinding((LinearLayout) rootView, ivBtPerm, ivBtSwitch,
          ivLocation, ivNotify, linBtPerm, linBtSwitch, linLocation, linNotify, binding_relTitle,
          tvBtPerm, tvBtSwitch, tvLocation, tvNotify, wvLamp);
    }
    // getResourceName turns the numeric id into a package:type/entry string, e.g. ending in
    // id/wvLamp when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
