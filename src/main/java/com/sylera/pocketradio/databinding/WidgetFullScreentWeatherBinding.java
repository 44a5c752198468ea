/*
 * Binds a weather screen layout to typed view fields: inflate adds the layout's views into a
 * caller-supplied parent, then bind searches that parent for fifteen child views by ID and keeps
 * them in public final fields. bind can also be called alone on a hierarchy that is already
 * inflated. Either the whole set is found and a binding is returned, or the first absent ID is
 * reported in a NullPointerException, so a returned binding never has a null field.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.weather.WeatherDayView;

import java.util.Objects;

/** ViewHolder indirection for the view {@code widget_full_screent_weather.xml}. */
public final class WidgetFullScreentWeatherBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate this is the caller's parent group, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivWeatherBg;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvCurTemperature;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final WeatherDayView wdwDayFive;

  @NonNull
  public final WeatherDayView wdwDayFour;

  @NonNull
  public final WeatherDayView wdwDayNow;

  @NonNull
  public final WeatherDayView wdwDayOne;

  @NonNull
  public final WeatherDayView wdwDaySix;

  @NonNull
  public final WeatherDayView wdwDayThree;

  @NonNull
  public final WeatherDayView wdwDayTwo;

  @NonNull
  public final RelativeLayout weatherPrantView;

  /**
   * Only bind calls this, and only after all fifteen lookups returned non-null views.
   */
  private WidgetFullScreentWeatherBinding(@NonNull View rootView, @NonNull ImageView ivWeatherBg,
      @NonNull ImageView ivWeatherIcon, @NonNull TextView tvAlert, @NonNull TextView tvConditions,
      @NonNull TextView tvCurTemperature, @NonNull TextView tvLocation,
      @NonNull TextView tvTemperature, @NonNull WeatherDayView wdwDayFive,
      @NonNull WeatherDayView wdwDayFour, @NonNull WeatherDayView wdwDayNow,
      @NonNull WeatherDayView wdwDayOne, @NonNull WeatherDayView wdwDaySix,
      @NonNull WeatherDayView wdwDayThree, @NonNull WeatherDayView wdwDayTwo,
      @NonNull RelativeLayout weatherPrantView) {
    this.rootView = rootView;
    this.ivWeatherBg = ivWeatherBg;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvAlert = tvAlert;
    this.tvConditions = tvConditions;
    this.tvCurTemperature = tvCurTemperature;
    this.tvLocation = tvLocation;
    this.tvTemperature = tvTemperature;
    this.wdwDayFive = wdwDayFive;
    this.wdwDayFour = wdwDayFour;
    this.wdwDayNow = wdwDayNow;
    this.wdwDayOne = wdwDayOne;
    this.wdwDaySix = wdwDaySix;
    this.wdwDayThree = wdwDayThree;
    this.wdwDayTwo = wdwDayTwo;
    this.weatherPrantView = weatherPrantView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFullScreentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout's views are attached
    // into this group and bind then searches it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload attaches the new views to parent; its return
    // value is not needed because bind finds the views again by ID.
    inflater.inflate(R.layout.widget_full_screent_weather, parent);
    // parent becomes the binding's root, so getRoot() returns the caller's group.
    return bind(parent);
  }

  @NonNull
  public static WidgetFullScreentWeatherBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves id set to that view's ID and jumps past the return, so the code
    // after this block runs only when a view is missing.
    missingId: {
      // Lookup order decides which ID is reported: if tv_alert and wdw_day_six were both absent,
      // the message names tv_alert because it is checked first.
      id = R.id.iv_weather_bg;
      ImageView ivWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherBg == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_cur_temperature;
      TextView tvCurTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTemperature == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The seven day views are searched in alphabetical ID order (five, four, now, one, six,
      // three, two); each is assigned by its own ID, so this order only affects which error is
      // reported.
      id = R.id.wdw_day_five;
      WeatherDayView wdwDayFive = ViewBindings.findChildViewById(rootView, id);
      if (wdwDayFive == null) {
        break missingId;
      }

      id = R.id.wdw_day_four;
      WeatherDayView wdwDayFour = ViewBindings.findChildViewById(rootView, id);
      if (wdwDayFour == null) {
        break missingId;
      }

      id = R.id.wdw_day_now;
      WeatherDayView wdwDayNow = ViewBindings.findChildViewById(rootView, id);
      if (wdwDayNow == null) {
        break missingId;
      }

      id = R.id.wdw_day_one;
      WeatherDayView wdwDayOne = ViewBindings.findChildViewById(rootView, id);
      if (wdwDayOne == null) {
        break missingId;
      }

      id = R.id.wdw_day_six;
      WeatherDayView wdwDaySix = ViewBindings.findChildViewById(rootView, id);
      if (wdwDaySix == null) {
        break missingId;
      }

      id = R.id.wdw_day_three;
      WeatherDayView wdwDayThree = ViewBindings.findChildViewById(rootView, id);
      if (wdwDayThree == null) {
        break missingId;
      }

      id = R.id.wdw_day_two;
      WeatherDayView wdwDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (wdwDayTwo == null) {
        break missingId;
      }

      id = R.id.weatherPrantView;
      // findChildViewById skips the root itself, so this layout must sit below the view passed in,
      // which after inflate is the parent.
      RelativeLayout weatherPrantView = ViewBindings.findChildViewById(rootView, id);
      if (weatherPrantView == null) {
        break missingId;
      }

      return new WidgetFullScreentWeatherBinding(rootView, ivWeatherBg, ivWeatherIcon, tvAlert,
          tvConditions, tvCurTemperature, tvLocation, tvTemperature, wdwDayFive, wdwDayFour,
          wdwDayNow, wdwDayOne, wdwDaySix, wdwDayThree, wdwDayTwo, weatherPrantView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
