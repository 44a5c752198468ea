/*
 * Binds the activity_location_gap_layout layout: a LinearLayout root containing a MapView from
 * com.amap.api.maps, a top bar, an image, a call row and three text views. inflate creates the
 * tree and bind looks up the seven children in order. The private constructor stores them into
 * final fields only after bind has found all seven. A missing child aborts with a
 * NullPointerException whose message carries the resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityLocationGapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayout linCall;

  /**
   * Only referenced here; this binding forwards no lifecycle events to the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView tvExpectDeliveryTime;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private ActivityLocationGapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull LinearLayout linCall, @NonNull MapView mapView,
      @NonNull RelativeLayout relTop, @NonNull TextView tvExpectDeliveryTime,
      @NonNull TextView tvLeft, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.linCall = linCall;
    this.mapView = mapView;
    this.relTop = relTop;
    this.tvExpectDeliveryTime = tvExpectDeliveryTime;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationGapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationGapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout parameters still apply. A true attachToParent
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_location_gap_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationGapLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order: iv_image, lin_call, mapView, rel_top, tv_expectDeliveryTime,
      // tvLeft, tv_name. The first one that returns null ends the block.
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lin_call;
      LinearLayout linCall = ViewBindings.findChildViewById(rootView, id);
      if (linCall == null) {
        break missingId;
      }

      id = R.id.mapView;
      // If a view of another type carries this id, the assignment throws ClassCastException, not
      // the NullPointerException below.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      // The field name follows the id, with underscores removed and the next letter capitalised:
      // tv_expectDeliveryTime becomes tvExpectDeliveryTime.
      id = R.id.tv_expectDeliveryTime;
      TextView tvExpectDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityLocationGapLayoutBinding((LinearLayout) rootView, ivImage, linCall,
          mapView, relTop, tvExpectDeliveryTime, tvLeft, tvName);
    }
    // getResourceName returns the package-qualified form, such as
    // "com.sylera.pocketradio:id/tv_name" for a missing tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the exception always names the id whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
