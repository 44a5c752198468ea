/*
 * Gives typed, non-null references to the views of the home_feed_doctor_report_layout layout. The
 * inflate overloads inflate that layout and end in bind, which finds five required children by id,
 * throws at the first absent one, and passes them to the private constructor. The root itself is
 * exposed both through getRoot and as commonLayout.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class HomeFeedDoctorReportLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  /**
   * The same object as the private root; bind stores the root here instead of looking it up.
   */
  @NonNull
  public final BLRelativeLayout commonLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final BLTextView lookReport;

  @NonNull
  public final ShapeableImageView normalImg;

  @NonNull
  public final TextView timeTv;

  private HomeFeedDoctorReportLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull BLRelativeLayout commonLayout, @NonNull TextView contentTv,
      @NonNull ShapeableImageView headImg, @NonNull BLTextView lookReport,
      @NonNull ShapeableImageView normalImg, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.commonLayout = commonLayout;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.lookReport = lookReport;
    this.normalImg = normalImg;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedDoctorReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedDoctorReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. addView attaches the root below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_feed_doctor_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedDoctorReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, so commonLayout can never be the view reported
      // missing; the cast throws ClassCastException if the root is not a BLRelativeLayout.
      BLRelativeLayout commonLayout = (BLRelativeLayout) rootView;

      // Setting id before each search leaves it on the failing view. If look_report is missing,
      // content_tv and head_img have already passed and look_report is named.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.look_report;
      BLTextView lookReport = ViewBindings.findChildViewById(rootView, id);
      if (lookReport == null) {
        break missingId;
      }

      id = R.id.normal_img;
      ShapeableImageView normalImg = ViewBindings.findChildViewById(rootView, id);
      if (normalImg == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new HomeFeedDoctorReportLayoutBinding((BLRelativeLayout) rootView, commonLayout,
          contentTv, headImg, lookReport, normalImg, timeTv);
    }
    // getResourceName turns the id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
