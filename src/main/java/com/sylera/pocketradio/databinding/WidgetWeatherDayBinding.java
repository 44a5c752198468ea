/*
 * Binds one weather day row layout: inflate attaches the layout's views to the caller's parent and
 * bind finds seven children there by ID, covering an icon, five text fields and a
 * TemperatureProgressView. Lookups run in a fixed order and stop at the first one that is absent;
 * its ID is then named in a NullPointerException, so a binding that is returned has every field
 * set.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.TemperatureProgressView;

import java.util.Objects;

/** ViewHolder indirection for the view {@code widget_weather_day.xml}. */
public final class WidgetWeatherDayBinding implements ViewBinding {
  /**
   * The view given to bind; via inflate it is the caller's parent rather than a view made from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivWeakDay;

  @NonNull
  public final TextView tvWeakDay;

  @NonNull
  public final TextView tvWeakDayAuality;

  @NonNull
  public final TextView tvWeakDayCondition;

  @NonNull
  public final TextView tvWeakDayHignTemperature;

  @NonNull
  public final TextView tvWeakDayLowTemperature;

  /**
   * Typed as TemperatureProgressView, so the view with ID view_slide must be that class or a
   * subclass, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final TemperatureProgressView viewSlide;

  private WidgetWeatherDayBinding(@NonNull View rootView, @NonNull ImageView ivWeakDay,
      @NonNull TextView tvWeakDay, @NonNull TextView tvWeakDayAuality,
      @NonNull TextView tvWeakDayCondition, @NonNull TextView tvWeakDayHignTemperature,
      @NonNull TextView tvWeakDayLowTemperature, @NonNull TemperatureProgressView viewSlide) {
    this.rootView = rootView;
    this.ivWeakDay = ivWeakDay;
    this.tvWeakDay = tvWeakDay;
    this.tvWeakDayAuality = tvWeakDayAuality;
    this.tvWeakDayCondition = tvWeakDayCondition;
    this.tvWeakDayHignTemperature = tvWeakDayHignTemperature;
    this.tvWeakDayLowTemperature = tvWeakDayLowTemperature;
    this.viewSlide = viewSlide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeatherDayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the views are added straight into it and it then
    // becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_weather_day, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetWeatherDayBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out keeps id at the failing view's ID; the return inside the block is reached only
    // when all seven lookups succeed.
    missingId: {
      // Order matters only for errors: with both tv_weak_day and view_slide absent, tv_weak_day is
      // the one reported.
      id = R.id.iv_weak_day;
      ImageView ivWeakDay = ViewBindings.findChildViewById(rootView, id);
      if (ivWeakDay == null) {
        break missingId;
      }

      id = R.id.tv_weak_day;
      TextView tvWeakDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakDay == null) {
        break missingId;
      }

      id = R.id.tv_weak_day_auality;
      TextView tvWeakDayAuality = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakDayAuality == null) {
        break missingId;
      }

      id = R.id.tv_weak_day_condition;
      TextView tvWeakDayCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakDayCondition == null) {
        break missingId;
      }

      id = R.id.tv_weak_day_hign_temperature;
      TextView tvWeakDayHignTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakDayHignTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weak_day_low_temperature;
      TextView tvWeakDayLowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakDayLowTemperature == null) {
        break missingId;
      }

      id = R.id.view_slide;
      TemperatureProgressView viewSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewSlide == null) {
        break missingId;
      }

      return new WidgetWeatherDayBinding(rootView, ivWeakDay, tvWeakDay, tvWeakDayAuality,
          tvWeakDayCondition, tvWeakDayHignTemperature, tvWeakDayLowTemperature, viewSlide);
    }
    // getResourceName converts the ID to package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
