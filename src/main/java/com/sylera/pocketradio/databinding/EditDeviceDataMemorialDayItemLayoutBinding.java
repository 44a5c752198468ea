/*
 * Binds the slidable memorial-day list row, edit_device_data_memorial_day_item_layout, whose root
 * is a CusRelativeLayout. inflate builds the row and bind resolves six required descendants by id:
 * bottomView, deleteTv, itemLy, slide, slideItemView, timeTv and titleTv. The root is stored
 * twice, privately for getRoot and publicly as rootView. Any missing descendant aborts bind with
 * an exception naming its id.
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

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.slides.CusRelativeLayout;

public final class EditDeviceDataMemorialDayItemLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; the underscore keeps it apart from the public rootView field, which holds the
   * same object.
   */
  @NonNull
  private final CusRelativeLayout rootView_;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout itemLy;

  /**
   * Exposes the root itself under this name; it is the same CusRelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final CusRelativeLayout rootView;

  @NonNull
  public final LinearLayout slide;

  @NonNull
  public final RelativeLayout slideItemView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private EditDeviceDataMemorialDayItemLayoutBinding(@NonNull CusRelativeLayout rootView_,
      @NonNull View bottomView, @NonNull TextView deleteTv, @NonNull LinearLayout itemLy,
      @NonNull CusRelativeLayout rootView, @NonNull LinearLayout slide,
      @NonNull RelativeLayout slideItemView, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.bottomView = bottomView;
    this.deleteTv = deleteTv;
    this.itemLy = itemLy;
    this.rootView = rootView;
    this.slide = slide;
    this.slideItemView = slideItemView;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CusRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static EditDeviceDataMemorialDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; an adapter would normally use the parent overload instead so the
    // row receives the list's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDeviceDataMemorialDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below via addView when asked,
    // and throws a NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.edit_device_data_memorial_day_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDeviceDataMemorialDayItemLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so on a break it names the first absent view.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.item_ly;
      LinearLayout itemLy = ViewBindings.findChildViewById(rootView, id);
      if (itemLy == null) {
        break missingId;
      }

      // Cast from the parameter, not looked up; a root that is not a CusRelativeLayout throws
      // ClassCastException here, after bottom_view, delete_tv and item_ly are found but before
      // slide is checked.
      CusRelativeLayout rootView_ = (CusRelativeLayout) rootView;

      id = R.id.slide;
      LinearLayout slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.slide_itemView;
      RelativeLayout slideItemView = ViewBindings.findChildViewById(rootView, id);
      if (slideItemView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The first argument fills the private rootView_ and the local rootView_ fills the public
      // rootView, so both fields hold the one root instance.
      return new EditDeviceDataMemorialDayItemLayoutBinding((CusRelativeLayout) rootView, bottomView,
          deleteTv, itemLy, rootView_, slide, slideItemView, timeTv, titleTv);
    }
    // For example, a row with no slide_itemView gives a message ending in id/slide_itemView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
