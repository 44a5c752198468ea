/*
 * Wraps an inflated layout whose root is a BLRelativeLayout, and holds thirteen required
 * descendants as public final fields. Among them are the nested containers haveDataLy,
 * haveNoDataRv and linContent, as well as text and image views. inflate turns the layout resource
 * into a view tree and delegates to bind. bind resolves every id below the root and either returns
 * an instance with all fields set or throws on the first absent view. Callers that inflated the
 * layout some other way can call bind directly on its root.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;

public final class HealthNoProblemMainAdapter3LayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final TextView danwei2Tv;

  @NonNull
  public final TextView danweiTv;

  @NonNull
  public final LinearLayout haveDataLy;

  @NonNull
  public final RelativeLayout haveNoDataRv;

  @NonNull
  public final TextView haveNoDataTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final BLLinearLayout linContent;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvEcgNarrate;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  private HealthNoProblemMainAdapter3LayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull TextView danwei2Tv, @NonNull TextView danweiTv, @NonNull LinearLayout haveDataLy,
      @NonNull RelativeLayout haveNoDataRv, @NonNull TextView haveNoDataTv, @NonNull ImageView img,
      @NonNull TextView levelTv, @NonNull BLLinearLayout linContent, @NonNull TextView nameTv,
      @NonNull TextView timeTv, @NonNull TextView tvEcgNarrate, @NonNull TextView value1,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.danwei2Tv = danwei2Tv;
    this.danweiTv = danweiTv;
    this.haveDataLy = haveDataLy;
    this.haveNoDataRv = haveNoDataRv;
    this.haveNoDataTv = haveNoDataTv;
    this.img = img;
    this.levelTv = levelTv;
    this.linContent = linContent;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.tvEcgNarrate = tvEcgNarrate;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthNoProblemMainAdapter3LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout attributes produce no layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthNoProblemMainAdapter3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through addView below. A true
    // attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.health_no_problem_main_adapter_3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthNoProblemMainAdapter3LayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // Each lookup reassigns id before searching, so when a break leaves this block, id names
    // exactly the view that could not be found. Views listed after it are never searched.
    missingId: {
      id = R.id.danwei2_tv;
      TextView danwei2Tv = ViewBindings.findChildViewById(rootView, id);
      if (danwei2Tv == null) {
        break missingId;
      }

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

      id = R.id.have_no_data_rv;
      RelativeLayout haveNoDataRv = ViewBindings.findChildViewById(rootView, id);
      if (haveNoDataRv == null) {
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

      id = R.id.level_tv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.linContent;
      // findChildViewById is generic, so the type here comes from the assignment. A view with this
      // id but a different class throws ClassCastException at this line instead of reaching the
      // null check.
      BLLinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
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

      id = R.id.tvEcgNarrate;
      TextView tvEcgNarrate = ViewBindings.findChildViewById(rootView, id);
      if (tvEcgNarrate == null) {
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

      // Throws ClassCastException if the root passed to bind is not a BLRelativeLayout, even when
      // all thirteen children were found.
      return new HealthNoProblemMainAdapter3LayoutBinding((BLRelativeLayout) rootView, danwei2Tv,
          danweiTv, haveDataLy, haveNoDataRv, haveNoDataTv, img, levelTv, linContent, nameTv,
          timeTv, tvEcgNarrate, value1, value2);
    }
    // Example: if tvEcgNarrate is missing, the eleven lookups before it succeeded and id holds
    // R.id.tvEcgNarrate. The message then ends with that id's package:type/entry name, and value_1
    // and value_2 are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
