/*
 * Inflates or wraps the time_select_layout tree and keeps typed references to its RelativeLayout
 * root and six child views. Among them are two ListViews, a FrameLayout, an ImageView, a
 * BLTextView and a plain View. bind resolves the six IDs in a fixed order and either returns a
 * full binding or throws naming the first ID absent. The binding itself only holds references.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

public final class TimeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View cancleView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLTextView ivConfirm;

  @NonNull
  public final ListView lvDate;

  @NonNull
  public final ListView lvTime;

  @NonNull
  public final FrameLayout viewContent;

  private TimeSelectLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View cancleView,
      @NonNull ImageView ivClose, @NonNull BLTextView ivConfirm, @NonNull ListView lvDate,
      @NonNull ListView lvTime, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.cancleView = cancleView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.lvDate = lvDate;
    this.lvTime = lvTime;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation means bind gets the new root rather than parent; adding it afterwards
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.time_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run cancleView, iv_close, iv_confirm, lv_date, lv_time, viewContent; if lv_date is
    // missing, three checks pass, the fourth breaks with id equal to R.id.lv_date, and the last
    // two are skipped.
    missingId: {
      id = R.id.cancleView;
      View cancleView = ViewBindings.findChildViewById(rootView, id);
      if (cancleView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      BLTextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.lv_date;
      ListView lvDate = ViewBindings.findChildViewById(rootView, id);
      if (lvDate == null) {
        break missingId;
      }

      id = R.id.lv_time;
      ListView lvTime = ViewBindings.findChildViewById(rootView, id);
      if (lvTime == null) {
        break missingId;
      }

      id = R.id.viewContent;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view message.
      return new TimeSelectLayoutBinding((RelativeLayout) rootView, cancleView, ivClose, ivConfirm,
          lvDate, lvTime, viewContent);
    }
    // Reached only via break; the resource name identifies which ID the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
