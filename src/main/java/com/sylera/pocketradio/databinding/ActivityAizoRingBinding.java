/*
 * Wraps the view tree inflated from layout activity_aizo_ring, rooted at a LinearLayout, in an
 * object with fourteen required child views as final fields: ten TextViews, a LinearLayout, a
 * plain View, a WebView and the binding of an included title. Both inflate overloads hand the
 * inflated root to bind, which looks the ids up one after another and returns a binding only when
 * none is missing. The first absent id ends the search and is reported through a
 * NullPointerException, so the later ids are never checked in that case.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityAizoRingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three btnMeasure fields are typed TextView, so bind accepts any TextView found under those
   * ids.
   */
  @NonNull
  public final TextView btnMeasureHeart;

  @NonNull
  public final TextView btnMeasureSpo2;

  @NonNull
  public final TextView btnMeasureTemp;

  @NonNull
  public final LinearLayout linDataReport;

  /**
   * Binding made from the view under rel_title; bind creates it between the linDataReport and
   * tvBattery lookups.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDataReport;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvSpo2;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Typed as plain View, so the view under vRingClick may be of any class and only View methods
   * are available through this field.
   */
  @NonNull
  public final View vRingClick;

  /**
   * Found under wvRing and typed WebView; a view of another class under that id makes bind throw a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final WebView wvRing;

  private ActivityAizoRingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMeasureHeart, @NonNull TextView btnMeasureSpo2,
      @NonNull TextView btnMeasureTemp, @NonNull LinearLayout linDataReport,
      @NonNull LayoutTitleBinding relTitle, @NonNull TextView tvBattery,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvDataReport,
      @NonNull TextView tvHeartRate, @NonNull TextView tvSpo2, @NonNull TextView tvSteps,
      @NonNull TextView tvTemperature, @NonNull View vRingClick, @NonNull WebView wvRing) {
    this.rootView = rootView;
    this.btnMeasureHeart = btnMeasureHeart;
    this.btnMeasureSpo2 = btnMeasureSpo2;
    this.btnMeasureTemp = btnMeasureTemp;
    this.linDataReport = linDataReport;
    this.relTitle = relTitle;
    this.tvBattery = tvBattery;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDataReport = tvDataReport;
    this.tvHeartRate = tvHeartRate;
    this.tvSpo2 = tvSpo2;
    this.tvSteps = tvSteps;
    this.tvTemperature = tvTemperature;
    this.vRingClick = vRingClick;
    this.wvRing = wvRing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAizoRingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAizoRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached because inflating with attachToRoot true would return the parent,
    // not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_aizo_ring, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAizoRingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnMeasureHeart;
      TextView btnMeasureHeart = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureHeart == null) {
        break missingId;
      }

      id = R.id.btnMeasureSpo2;
      TextView btnMeasureSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureSpo2 == null) {
        break missingId;
      }

      id = R.id.btnMeasureTemp;
      TextView btnMeasureTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureTemp == null) {
        break missingId;
      }

      id = R.id.linDataReport;
      LinearLayout linDataReport = ViewBindings.findChildViewById(rootView, id);
      if (linDataReport == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvConnectStatus;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvDataReport;
      TextView tvDataReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDataReport == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvSpo2;
      TextView tvSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2 == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.vRingClick;
      View vRingClick = ViewBindings.findChildViewById(rootView, id);
      if (vRingClick == null) {
        break missingId;
      }

      id = R.id.wvRing;
      WebView wvRing = ViewBindings.findChildViewById(rootView, id);
      if (wvRing == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other root throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivityAizoRingBinding((LinearLayout) rootView, btnMeasureHeart, btnMeasureSpo2,
          btnMeasureTemp, linDataReport, binding_relTitle, tvBattery, tvConnectStatus, tvDataReport,
          tvHeartRate, tvSpo2, tvSteps, tvTemperature, vRingClick, wvRing);
    }
    // Example: if every view up to tvSpo2 is found but tvSteps and wvRing are both missing, id is
    // R.id.tvSteps at the break, the message carries that resource name, and wvRing is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
