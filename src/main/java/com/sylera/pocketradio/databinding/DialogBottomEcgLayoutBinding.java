/*
 * Gives typed access to the thirteen views of the bottom ECG dialog layout, among them a
 * LineChart, an ECGChartView, a ShadowLayout container and several text and image views. Both
 * inflate overloads end in bind, which looks up the views one by one in field order among the
 * root's descendants. It passes them, with the root cast to BLRelativeLayout, to the private
 * constructor. The first view not found aborts bind with a NullPointerException naming its ID, so
 * a returned binding never holds a null field. The binding only holds the views, and filling the
 * charts and labels is left to the caller.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.ECGChartView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class DialogBottomEcgLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as BLRelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final BLTextView buttonTv;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final ShapeableImageView ivAnexample;

  /**
   * The layout's linContent must be a ShadowLayout; a view of another class with that ID makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShadowLayout linContent;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final ECGChartView mECGChartView;

  @NonNull
  public final TextView tvCountdownView;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final BLTextView tvModel;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing the views in parameter order; swapping two arguments of the same
   * type, such as two of the TextViews, would compile but put each view in the wrong field.
   */
  private DialogBottomEcgLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull BLTextView buttonTv, @NonNull LineChart chart, @NonNull ImageView ivAbnormal,
      @NonNull ShapeableImageView ivAnexample, @NonNull ShadowLayout linContent,
      @NonNull LinearLayout lineTitle, @NonNull ECGChartView mECGChartView,
      @NonNull TextView tvCountdownView, @NonNull TextView tvDesc1,
      @NonNull TextView tvDescTitle, @NonNull BLTextView tvModel, @NonNull TextView tvTime2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.chart = chart;
    this.ivAbnormal = ivAbnormal;
    this.ivAnexample = ivAnexample;
    this.linContent = linContent;
    this.lineTitle = lineTitle;
    this.mECGChartView = mECGChartView;
    this.tvCountdownView = tvCountdownView;
    this.tvDesc1 = tvDesc1;
    this.tvDescTitle = tvDescTitle;
    this.tvModel = tvModel;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomEcgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater build layout params for the root; attachToParent true with a
   * null parent throws on addView.
   */
  @NonNull
  public static DialogBottomEcgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_ecg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomEcgLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With thirteen lookups the reported ID is always the first missing one in field order: if
    // both chart and tvTitle are absent, the break after chart leaves id on chart and the message
    // names chart, never tvTitle.
    missingId: {
      id = R.id.button_tv;
      BLTextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.iv_anexample;
      ShapeableImageView ivAnexample = ViewBindings.findChildViewById(rootView, id);
      if (ivAnexample == null) {
        break missingId;
      }

      id = R.id.linContent;
      ShadowLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.mECGChartView;
      ECGChartView mECGChartView = ViewBindings.findChildViewById(rootView, id);
      if (mECGChartView == null) {
        break missingId;
      }

      id = R.id.tvCountdownView;
      TextView tvCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownView == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvModel;
      BLTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomEcgLayoutBinding((BLRelativeLayout) rootView, buttonTv, chart,
          ivAbnormal, ivAnexample, linContent, lineTitle, mECGChartView, tvCountdownView, tvDesc1,
          tvDescTitle, tvModel, tvTime2, tvTitle);
    }
    // getResourceName turns the integer ID into its package:id/entry name, such as one ending in
    // id/tvModel when tvModel is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
