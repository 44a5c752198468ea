/*
 * Holds typed references to the views of a report screen built from the
 * activity_lumi_iot_devices_report layout, so callers avoid repeated id lookups. Both inflate
 * methods build the view tree and pass its root to bind, which looks up each required child by id
 * and passes them all to the private constructor. Call bind directly when the tree already exists.
 * Every field is final, so one binding describes exactly one tree. Binding stops at the first
 * absent view and throws a NullPointerException naming that id.
 */
package com.drabevan.control.sylera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.drabevan.control.sylera.R;
import com.noober.background.view.BLLinearLayout;
import com.ixrotec.common.databinding.LayoutTitleBinding;

@SuppressWarnings("all")
public final class ActivityLumiIotDevicesReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a layout whose root is any other type fails with ClassCastException before
   * any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final BLLinearLayout linEmpty;

  @NonNull
  public final BLLinearLayout linSleepDataView;

  @NonNull
  public final LineChart lineChart4;

  @NonNull
  public final LineChart lineChart5;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final PieChart piechart3;

  @NonNull
  public final PieChart piechartQuality;

  @NonNull
  public final PieChart piechartTime;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This is not a view but a nested binding for the included title layout. It is built by
   * LayoutTitleBinding.bind from the view whose id is rel_title, and callers reach the title's own
   * views through it.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvBreathAverage;

  @NonNull
  public final TextView tvBreathHight;

  @NonNull
  public final TextView tvBreathLow;

  @NonNull
  public final TextView tvFsDes;

  @NonNull
  public final TextView tvHearteAverage;

  @NonNull
  public final TextView tvHearteHight;

  @NonNull
  public final TextView tvHearteLow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQsDes;

  @NonNull
  public final TextView tvQxDes;

  @NonNull
  public final TextView tvSmDes;

  @NonNull
  public final TextView tvSmFen;

  @NonNull
  public final TextView tvSmFendes;

  @NonNull
  public final TextView tvSmMark;

  @NonNull
  public final TextView tvSmMarkDes;

  @NonNull
  public final TextView tvSmTime;

  @NonNull
  public final TextView tvSmTimedes;

  @NonNull
  public final TextView tvSsDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZmDes;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityLumiIotDevicesReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateContainer, @NonNull LinearLayout linContent,
      @NonNull BLLinearLayout linEmpty, @NonNull BLLinearLayout linSleepDataView,
      @NonNull LineChart lineChart4, @NonNull LineChart lineChart5, @NonNull BarChart mBarChart,
      @NonNull PieChart piechart3, @NonNull PieChart piechartQuality, @NonNull PieChart piechartTime,
      @NonNull RecyclerView recyclerview, @NonNull LayoutTitleBinding relTitle,
      @NonNull TextView tvBreathAverage, @NonNull TextView tvBreathHight,
      @NonNull TextView tvBreathLow, @NonNull TextView tvFsDes,
      @NonNull TextView tvHearteAverage, @NonNull TextView tvHearteHight,
      @NonNull TextView tvHearteLow, @NonNull TextView tvName, @NonNull TextView tvQsDes,
      @NonNull TextView tvQxDes, @NonNull TextView tvSmDes, @NonNull TextView tvSmFen,
      @NonNull TextView tvSmFendes, @NonNull TextView tvSmMark, @NonNull TextView tvSmMarkDes,
      @NonNull TextView tvSmTime, @NonNull TextView tvSmTimedes, @NonNull TextView tvSsDes,
      @NonNull TextView tvTime, @NonNull TextView tvZmDes) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.linContent = linContent;
    this.linEmpty = linEmpty;
    this.linSleepDataView = linSleepDataView;
    this.lineChart4 = lineChart4;
    this.lineChart5 = lineChart5;
    this.mBarChart = mBarChart;
    this.piechart3 = piechart3;
    this.piechartQuality = piechartQuality;
    this.piechartTime = piechartTime;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
    this.tvBreathAverage = tvBreathAverage;
    this.tvBreathHight = tvBreathHight;
    this.tvBreathLow = tvBreathLow;
    this.tvFsDes = tvFsDes;
    this.tvHearteAverage = tvHearteAverage;
    this.tvHearteHight = tvHearteHight;
    this.tvHearteLow = tvHearteLow;
    this.tvName = tvName;
    this.tvQsDes = tvQsDes;
    this.tvQxDes = tvQxDes;
    this.tvSmDes = tvSmDes;
    this.tvSmFen = tvSmFen;
    this.tvSmFendes = tvSmFendes;
    this.tvSmMark = tvSmMark;
    this.tvSmMarkDes = tvSmMarkDes;
    this.tvSmTime = tvSmTime;
    this.tvSmTimedes = tvSmTimedes;
    this.tvSsDes = tvSsDes;
    this.tvTime = tvTime;
    this.tvZmDes = tvZmDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLumiIotDevicesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree comes back detached and nothing is added to any
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLumiIotDevicesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout's own root and not the parent.
    // bind needs that root because it searches beneath it and casts it. The parent only supplies
    // layout parameters at this step.
    View root = inflater.inflate(R.layout.activity_lumi_iot_devices_report, parent, false);
    // Attaching is done by hand after inflation, so passing attachToParent as true with a null
    // parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLumiIotDevicesReportBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still holds the id that was not
    // found, and the throw below reports it.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw. Lookups run in the order written, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.dateContainer;
      // findChildViewById searches the views below rootView for this id and yields null when none
      // matches. The generic return type is inferred from the variable, so a view of the wrong
      // class surfaces as a ClassCastException here.
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.linContent;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.linEmpty;
      BLLinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.linSleepDataView;
      BLLinearLayout linSleepDataView = ViewBindings.findChildViewById(rootView, id);
      if (linSleepDataView == null) {
        break missingId;
      }

      id = R.id.lineChart4;
      LineChart lineChart4 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart4 == null) {
        break missingId;
      }

      id = R.id.lineChart5;
      LineChart lineChart5 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart5 == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.piechart3;
      PieChart piechart3 = ViewBindings.findChildViewById(rootView, id);
      if (piechart3 == null) {
        break missingId;
      }

      id = R.id.piechart_quality;
      PieChart piechartQuality = ViewBindings.findChildViewById(rootView, id);
      if (piechartQuality == null) {
        break missingId;
      }

      id = R.id.piechart_time;
      PieChart piechartTime = ViewBindings.findChildViewById(rootView, id);
      if (piechartTime == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // The title is fetched as a plain View because the field stores the binding built around it,
      // not the view itself.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutTitleBinding.bind always receives an existing
      // view.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvBreathAverage;
      TextView tvBreathAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathAverage == null) {
        break missingId;
      }

      id = R.id.tvBreathHight;
      TextView tvBreathHight = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathHight == null) {
        break missingId;
      }

      id = R.id.tvBreathLow;
      TextView tvBreathLow = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathLow == null) {
        break missingId;
      }

      id = R.id.tvFsDes;
      TextView tvFsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFsDes == null) {
        break missingId;
      }

      id = R.id.tvHearteAverage;
      TextView tvHearteAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvHearteAverage == null) {
        break missingId;
      }

      id = R.id.tvHearteHight;
      TextView tvHearteHight = ViewBindings.findChildViewById(rootView, id);
      if (tvHearteHight == null) {
        break missingId;
      }

      id = R.id.tvHearteLow;
      TextView tvHearteLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHearteLow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQsDes;
      TextView tvQsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQsDes == null) {
        break missingId;
      }

      id = R.id.tvQxDes;
      TextView tvQxDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQxDes == null) {
        break missingId;
      }

      id = R.id.tv_sm_des;
      TextView tvSmDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSmDes == null) {
        break missingId;
      }

      id = R.id.tv_sm_fen;
      TextView tvSmFen = ViewBindings.findChildViewById(rootView, id);
      if (tvSmFen == null) {
        break missingId;
      }

      id = R.id.tv_sm_fendes;
      TextView tvSmFendes = ViewBindings.findChildViewById(rootView, id);
      if (tvSmFendes == null) {
        break missingId;
      }

      id = R.id.tvSmMark;
      TextView tvSmMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSmMark == null) {
        break missingId;
      }

      id = R.id.tvSmMarkDes;
      TextView tvSmMarkDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSmMarkDes == null) {
        break missingId;
      }

      id = R.id.tv_sm_time;
      TextView tvSmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSmTime == null) {
        break missingId;
      }

      id = R.id.tv_sm_timedes;
      TextView tvSmTimedes = ViewBindings.findChildViewById(rootView, id);
      if (tvSmTimedes == null) {
        break missingId;
      }

      id = R.id.tvSsDes;
      TextView tvSsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSsDes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvZmDes;
      TextView tvZmDes = ViewBindings.findChildViewById(rootView, id);
      if (tvZmDes == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast is where a root of a type other than
      // RelativeLayout fails.
      return new ActivityLumiIotDevicesReportBinding((RelativeLayout) rootView, dateContainer,
          linContent, linEmpty, linSleepDataView, lineChart4, lineChart5, mBarChart, piechart3,
          piechartQuality, piechartTime, recyclerview, binding_relTitle, tvBreathAverage,
          tvBreathHight, tvBreathLow, tvFsDes, tvHearteAverage, tvHearteHight, tvHearteLow, tvName,
          tvQsDes, tvQxDes, tvSmDes, tvSmFen, tvSmFendes, tvSmMark, tvSmMarkDes, tvSmTime,
          tvSmTimedes, tvSsDes, tvTime, tvZmDes);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry.
    // For example, if every view before linEmpty is found but linEmpty is absent, the message ends
    // with ":id/linEmpty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
