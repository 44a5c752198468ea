/*
 * Binds the item_service_weather_layout views to typed fields: a WeatherLiftView, a no-location
 * container, and the root exposed a second time as weatherLy. Inflation passes the new root to
 * bind. bind looks up the two children by ID, fails with the name of the first one missing, and
 * otherwise builds the binding.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.weather.WeatherLiftView;

public final class ItemServiceWeatherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeatherLiftView aWeatherView;

  @NonNull
  public final LinearLayout linNoLocation;

  /**
   * Always the same object as the root, because bind takes it from the root and does not search
   * for it, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout weatherLy;

  private ItemServiceWeatherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WeatherLiftView aWeatherView, @NonNull LinearLayout linNoLocation,
      @NonNull LinearLayout weatherLy) {
    this.rootView = rootView;
    this.aWeatherView = aWeatherView;
    this.linNoLocation = linNoLocation;
    this.weatherLy = weatherLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; with attachToParent true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_service_weather_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceWeatherLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // aWeatherView is checked first, so if both children are missing the error names
      // aWeatherView.
      id = R.id.aWeatherView;
      WeatherLiftView aWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (aWeatherView == null) {
        break missingId;
      }

      id = R.id.linNoLocation;
      LinearLayout linNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (linNoLocation == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, never the root itself, so this view
      // is taken by casting the root and its ID is not checked.
      LinearLayout weatherLy = (LinearLayout) rootView;

      return new ItemServiceWeatherLayoutBinding((LinearLayout) rootView, aWeatherView,
          linNoLocation, weatherLy);
    }
    // Only the two looked-up children can lead here; id holds the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
