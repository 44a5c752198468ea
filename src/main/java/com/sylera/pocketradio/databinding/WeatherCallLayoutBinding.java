/*
 * Wraps weather_call_layout, a RelativeLayout with an ImageView, a ShapeableImageView and six text
 * views (one a BLTextView), in a holder of typed fields. inflate builds the tree. bind looks up
 * the eight children in a fixed order and throws NullPointerException with the resource name of
 * the first missing id. The root is kept twice: privately as rootLayout for getRoot and publicly
 * as rootView, and both are the same object.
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
import com.noober.background.view.BLTextView;

public final class WeatherCallLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView colonText;

  @NonNull
  public final ImageView ivWeatherIcon;

  /**
   * A public alias of the root, not a child found by id; bind passes rootLayout for both this and
   * the private field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView siBgImageView;

  @NonNull
  public final TextView tvConditions;

  /**
   * The view with id tvNoLp must really be a BLTextView. findChildViewById returns it with an
   * unchecked cast, so a mismatch shows up as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final BLTextView tvNoLp;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinutes;

  private WeatherCallLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView colonText, @NonNull ImageView ivWeatherIcon,
      @NonNull RelativeLayout rootView, @NonNull ShapeableImageView siBgImageView,
      @NonNull TextView tvConditions, @NonNull BLTextView tvNoLp, @NonNull TextView tvTemperature,
      @NonNull TextView tvTimeHour, @NonNull TextView tvTimeMinutes) {
    this.rootLayout = rootLayout;
    this.colonText = colonText;
    this.ivWeatherIcon = ivWeatherIcon;
    this.rootView = rootView;
    this.siBgImageView = siBgImageView;
    this.tvConditions = tvConditions;
    this.tvNoLp = tvNoLp;
    this.tvTemperature = tvTemperature;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinutes = tvTimeMinutes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.weather_call_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCallLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.colon_text;
      TextView colonText = ViewBindings.findChildViewById(rootView, id);
      if (colonText == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      // This cast sits between lookups. If rootView is not a RelativeLayout, ClassCastException is
      // thrown after colon_text and iv_weather_icon are found but before si_bg_image_view is
      // searched.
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

      id = R.id.tvNoLp;
      BLTextView tvNoLp = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLp == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_minutes;
      TextView tvTimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinutes == null) {
        break missingId;
      }

      // rootLayout fills both the first and fourth parameters, which is why getRoot and rootView
      // yield one object.
      return new WeatherCallLayoutBinding(rootLayout, colonText, ivWeatherIcon,
          rootLayout, siBgImageView, tvConditions, tvNoLp, tvTemperature, tvTimeHour,
          tvTimeMinutes);
    }
    // For example, if every view but tv_temperature exists, id was last set to tv_temperature
    // before the break, so that name is in the message and the two time views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
