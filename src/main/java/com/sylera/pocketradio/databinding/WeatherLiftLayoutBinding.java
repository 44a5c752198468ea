/*
 * Wraps weather_lift_layout, a RelativeLayout with an ImageView, a ShapeableImageView and three
 * TextViews, in a holder of typed fields. bind checks iv_weather_icon, max_min_temperature_tv,
 * si_bg_image_view, tv_conditions and tv_temperature in that order. It throws NullPointerException
 * naming the first absent id. The private rootLayout and the public rootView field both refer to
 * the root view passed to bind.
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

public final class WeatherLiftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivWeatherIcon;

  /**
   * Looked up under id max_min_temperature_tv here, whereas WeatherCallbottomLayoutBinding finds
   * its field of the same name under maxMinTemperatureTv.
   */
  @NonNull
  public final TextView maxMinTemperatureTv;

  /**
   * Holds the root itself, not a child; bind's local rootLayout is passed here.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView siBgImageView;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvTemperature;

  private WeatherLiftLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivWeatherIcon, @NonNull TextView maxMinTemperatureTv,
      @NonNull RelativeLayout rootView, @NonNull ShapeableImageView siBgImageView,
      @NonNull TextView tvConditions, @NonNull TextView tvTemperature) {
    this.rootLayout = rootLayout;
    this.ivWeatherIcon = ivWeatherIcon;
    this.maxMinTemperatureTv = maxMinTemperatureTv;
    this.rootView = rootView;
    this.siBgImageView = siBgImageView;
    this.tvConditions = tvConditions;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherLiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherLiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params at this point.
    View root = inflater.inflate(R.layout.weather_lift_layout, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherLiftLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.max_min_temperature_tv;
      TextView maxMinTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (maxMinTemperatureTv == null) {
        break missingId;
      }

      // The cast comes after two successful lookups. A non-RelativeLayout root therefore throws
      // ClassCastException only once iv_weather_icon and max_min_temperature_tv are found; if
      // either of those is missing, that is reported first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.si_bg_image_view;
      ShapeableImageView siBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (siBgImageView == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The first argument is a fresh cast of rootView and the fourth is the local rootLayout, so
      // both root fields hold one object.
      return new WeatherLiftLayoutBinding((RelativeLayout) rootView, ivWeatherIcon,
          maxMinTemperatureTv, rootLayout, siBgImageView, tvConditions, tvTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if si_bg_image_view is the only missing child, id was set to it just before the
    // break, so the message names it and the last two views are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
