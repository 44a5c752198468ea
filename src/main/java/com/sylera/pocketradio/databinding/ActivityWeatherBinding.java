/*
 * Binds the activity_weather layout, rooted in a FrameLayout, to a nested title binding, a plain
 * View and a WeatherFullScreenView. inflate builds the layout, and bind looks the three children
 * up by ID in that order. bind then either returns the filled binding or throws for the first ID
 * it cannot find.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.weather.WeatherFullScreenView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutTitleBinding relTitle;

  /**
   * Declared as View, so any view class under R.id.wTopView satisfies the lookup; no narrower type
   * is checked.
   */
  @NonNull
  public final View wTopView;

  /**
   * The WeatherFullScreenView is only located here; nothing in this class configures it.
   */
  @NonNull
  public final WeatherFullScreenView weatherFullView;

  private ActivityWeatherBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutTitleBinding relTitle, @NonNull View wTopView,
      @NonNull WeatherFullScreenView weatherFullView) {
    this.rootView = rootView;
    this.relTitle = relTitle;
    this.wTopView = wTopView;
    this.weatherFullView = weatherFullView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout params yet keeps the
    // returned View the layout root.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, R.id.rel_title);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.wTopView;
      View wTopView = ViewBindings.findChildViewById(rootView, R.id.wTopView);
      if (wTopView == null) {
        break missingId;
      }

      id = R.id.weatherFullView;
      WeatherFullScreenView weatherFullView = ViewBindings.findChildViewById(rootView, R.id.weatherFullView);
      if (weatherFullView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; a different root throws
      // ClassCastException.
      return new ActivityWeatherBinding((FrameLayout) rootView, binding_relTitle, wTopView,
          weatherFullView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
