/*
 * Wraps weather_callbottom_layout, a RelativeLayout with an ImageView, a ShapeableImageView and
 * three TextViews, in a holder with one field per view. bind casts the root first, then looks up
 * iv_weatherbom_icon, maxMinTemperatureTv, si_bg_image_view, tv_bom_con and windLevTv in turn. The
 * first missing id ends the lookups with a NullPointerException naming it. The root appears twice:
 * as the private rootLayout returned by getRoot and as the public callRootView.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class WeatherCallbottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Not found by id: it is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout callRootView;

  @NonNull
  public final ImageView ivWeatherbomIcon;

  @NonNull
  public final TextView maxMinTemperatureTv;

  @NonNull
  public final ShapeableImageView siBgImageView;

  @NonNull
  public final TextView tvBomCon;

  @NonNull
  public final TextView windLevTv;

  private WeatherCallbottomLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout callRootView, @NonNull ImageView ivWeatherbomIcon,
      @NonNull TextView maxMinTemperatureTv, @NonNull ShapeableImageView siBgImageView,
      @NonNull TextView tvBomCon, @NonNull TextView windLevTv) {
    this.rootLayout = rootLayout;
    this.callRootView = callRootView;
    this.ivWeatherbomIcon = ivWeatherbomIcon;
    this.maxMinTemperatureTv = maxMinTemperatureTv;
    this.siBgImageView = siBgImageView;
    this.tvBomCon = tvBomCon;
    this.windLevTv = windLevTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherCallbottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCallbottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching is handled by the flag check that follows.
    View root = inflater.inflate(R.layout.weather_callbottom_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCallbottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is searched or any missing id could be reported.
      RelativeLayout callRootView = (RelativeLayout) rootView;

      id = R.id.iv_weatherbom_icon;
      ImageView ivWeatherbomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherbomIcon == null) {
        break missingId;
      }

      id = R.id.maxMinTemperatureTv;
      TextView maxMinTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (maxMinTemperatureTv == null) {
        break missingId;
      }

      id = R.id.si_bg_image_view;
      ShapeableImageView siBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (siBgImageView == null) {
        break missingId;
      }

      id = R.id.tv_bom_con;
      TextView tvBomCon = ViewBindings.findChildViewById(rootView, id);
      if (tvBomCon == null) {
        break missingId;
      }

      id = R.id.windLevTv;
      TextView windLevTv = ViewBindings.findChildViewById(rootView, id);
      if (windLevTv == null) {
        break missingId;
      }

      // rootView is cast again for the private root, giving the same object as callRootView.
      return new WeatherCallbottomLayoutBinding((RelativeLayout) rootView, callRootView,
          ivWeatherbomIcon, maxMinTemperatureTv, siBgImageView, tvBomCon, windLevTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a root holding every view except tv_bom_con yields a message naming tv_bom_con,
    // and windLevTv is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
