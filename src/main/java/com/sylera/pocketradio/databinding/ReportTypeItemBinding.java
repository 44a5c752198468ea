/*
 * Inflates or wraps the report_type_item layout and keeps typed references to its RelativeLayout
 * root, an ImageView and a TextView. bind resolves tv_report_image, then tv_report_name, and
 * throws naming the first one absent, so a built binding always has both.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ReportTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tvReportImage;

  @NonNull
  public final TextView tvReportName;

  private ReportTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tvReportImage, @NonNull TextView tvReportName) {
    this.rootView = rootView;
    this.tvReportImage = tvReportImage;
    this.tvReportName = tvReportName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the new root; when attachToParent is true, the root is added
    // to parent by hand, and parent then must not be null.
    View root = inflater.inflate(R.layout.report_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTypeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If both IDs are missing, only tv_report_image is reported, because the first break skips the
    // second lookup.
    missingId: {
      id = R.id.tv_report_image;
      ImageView tvReportImage = ViewBindings.findChildViewById(rootView, id);
      if (tvReportImage == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; otherwise ClassCastException is thrown here.
      return new ReportTypeItemBinding((RelativeLayout) rootView, tvReportImage, tvReportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
