/*
 * Binds a layout holding one required child, view_progress: inflate attaches the layout to a given
 * parent and bind(parent) finds that child, throwing a NullPointerException that names the ID when
 * it is absent.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

import java.util.Objects;

/** ViewHolder indirection for the view {@code widget_temperature_progress.xml}. */
public final class WidgetTemperatureProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A plain View found by ID; never null once the binding exists.
   */
  @NonNull
  public final View viewProgress;

  private WidgetTemperatureProgressBinding(@NonNull View rootView, @NonNull View viewProgress) {
    this.rootView = rootView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTemperatureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Views are attached directly into parent, which then serves as the root passed to bind.
    inflater.inflate(R.layout.widget_temperature_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTemperatureProgressBinding bind(@NonNull View rootView) {
    View viewProgress = ViewBindings.findChildViewById(rootView, R.id.view_progress);
    if (viewProgress == null) {
      // The ID is resolved to its resource name only on this failure path.
      String missingId = rootView.getResources().getResourceName(R.id.view_progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new WidgetTemperatureProgressBinding(rootView, viewProgress);
  }
}
