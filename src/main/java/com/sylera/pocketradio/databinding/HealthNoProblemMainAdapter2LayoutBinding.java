/*
 * Wraps one inflated health-list layout whose root is a BLLinearLayout, and holds its seven
 * required child views as public final fields. inflate builds the view tree from the layout
 * resource and passes the root to bind. bind looks up each child by id and either returns a fully
 * populated instance or throws, so no field is ever null.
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
import com.noober.background.view.BLLinearLayout;

public final class HealthNoProblemMainAdapter2LayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView danweiTv;

  @NonNull
  public final LinearLayout haveDataLy;

  @NonNull
  public final TextView haveNoDataTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView value1;

  private HealthNoProblemMainAdapter2LayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView danweiTv, @NonNull LinearLayout haveDataLy,
      @NonNull TextView haveNoDataTv, @NonNull ImageView img, @NonNull TextView nameTv,
      @NonNull TextView timeTv, @NonNull TextView value1) {
    this.rootView = rootView;
    this.danweiTv = danweiTv;
    this.haveDataLy = haveDataLy;
    this.haveNoDataTv = haveNoDataTv;
    this.img = img;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.value1 = value1;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthNoProblemMainAdapter2LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthNoProblemMainAdapter2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // left to the next lines. If attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.health_no_problem_main_adapter_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthNoProblemMainAdapter2LayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found. Only a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.danwei_tv;
      TextView danweiTv = ViewBindings.findChildViewById(rootView, id);
      if (danweiTv == null) {
        break missingId;
      }

      id = R.id.have_data_ly;
      LinearLayout haveDataLy = ViewBindings.findChildViewById(rootView, id);
      if (haveDataLy == null) {
        break missingId;
      }

      id = R.id.have_no_data_tv;
      TextView haveNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (haveNoDataTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.value_1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a BLLinearLayout.
      return new HealthNoProblemMainAdapter2LayoutBinding((BLLinearLayout) rootView, danweiTv,
          haveDataLy, haveNoDataTv, img, nameTv, timeTv, value1);
    }
    // Example: if value_1 is absent, every earlier lookup succeeded and id was last set to
    // R.id.value_1, so the message ends with that entry's name in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
