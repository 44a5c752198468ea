/*
 * Binds the health_no_problem_main_adapter_1_layout layout, a BLLinearLayout root with seven
 * children reached through typed fields. The layout ids use underscores, such as have_data_ly and
 * value_1, while the fields use camel case, such as haveDataLy and value1. inflate calls bind,
 * which resolves the seven ids in declaration order and throws a NullPointerException naming the
 * first one it cannot find. haveDataLy and haveNoDataTv are both required, so a layout that lacks
 * either one cannot be bound.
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

public final class HealthNoProblemMainAdapter1LayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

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

  /**
   * value1 and value2 map to the ids value_1 and value_2; only the underscore is dropped and the
   * digit is kept.
   */
  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  private HealthNoProblemMainAdapter1LayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout haveDataLy, @NonNull TextView haveNoDataTv, @NonNull ImageView img,
      @NonNull TextView nameTv, @NonNull TextView timeTv, @NonNull TextView value1,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.haveDataLy = haveDataLy;
    this.haveNoDataTv = haveNoDataTv;
    this.img = img;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthNoProblemMainAdapter1LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthNoProblemMainAdapter1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below does the attaching, so the inflated root,
    // not parent, reaches bind.
    View root = inflater.inflate(R.layout.health_no_problem_main_adapter_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if have_data_ly and have_no_data_tv are found but img is not, id equals R.id.img
   * at the break, and the message carries that resource's name.
   */
  @NonNull
  public static HealthNoProblemMainAdapter1LayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.value_2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout for the cast to succeed, while img may be any ImageView
      // subclass.
      return new HealthNoProblemMainAdapter1LayoutBinding((BLLinearLayout) rootView, haveDataLy,
          haveNoDataTv, img, nameTv, timeTv, value1, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
