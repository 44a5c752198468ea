/*
 * Holds typed references to the three required children of the activity_citylist layout, a
 * RecyclerView, a TextView and an ImageView under a LinearLayout root. Both inflate overloads
 * funnel into bind, which builds the object only when every child is present and otherwise throws
 * a NullPointerException naming the first absent id.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

public final class ActivityCitylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityRecyclerview;

  @NonNull
  public final TextView citynameTv;

  @NonNull
  public final ImageView imgLeft;

  private ActivityCitylistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cityRecyclerview, @NonNull TextView citynameTv,
      @NonNull ImageView imgLeft) {
    this.rootView = rootView;
    this.cityRecyclerview = cityRecyclerview;
    this.citynameTv = citynameTv;
    this.imgLeft = imgLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent forced to false yields the layout root
    // itself rather than the parent, which is what bind needs. A true flag then adds the root by
    // hand, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_citylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitylistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.city_recyclerview;
      RecyclerView cityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerview == null) {
        break missingId;
      }

      id = R.id.cityname_tv;
      TextView citynameTv = ViewBindings.findChildViewById(rootView, id);
      if (citynameTv == null) {
        break missingId;
      }

      // Lookups run in declaration order, so a layout lacking both city_recyclerview and img_left
      // reports only city_recyclerview.
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      return new ActivityCitylistBinding((LinearLayout) rootView, cityRecyclerview, citynameTv,
          imgLeft);
    }
    // Here id still holds the value assigned just before the failed lookup, and getResourceName
    // expands it to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
