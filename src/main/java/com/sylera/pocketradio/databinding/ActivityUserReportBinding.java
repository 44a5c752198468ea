/*
 * Turns the activity_user_report layout into a holder of typed view references. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up ten required
 * children by ID in a fixed order and passes them to the private constructor. The child with ID
 * rel_title is not kept as a View but wrapped in a LayoutTitleBinding. A missing child stops
 * binding with a NullPointerException naming the first absent ID.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

/**
 * Instances are only created by bind, so every public field is non-null and fixed for the life of
 * the binding; the fields point into the tree returned by getRoot.
 */
public final class ActivityUserReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContactWay;

  @NonNull
  public final EditText etReportContent;

  @NonNull
  public final RecyclerView feedbackImages;

  @NonNull
  public final BLLinearLayout linContent;

  /**
   * Holds the nested binding built from the included rel_title root, not the View found under that
   * ID.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final RecyclerView rlReport;

  @NonNull
  public final TextView tvDescriptionmsg;

  @NonNull
  public final BLTextView tvReportCommit;

  @NonNull
  public final TextView tvReportNum;

  @NonNull
  public final TextView tvTypetitle;

  private ActivityUserReportBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContactWay, @NonNull EditText etReportContent,
      @NonNull RecyclerView feedbackImages, @NonNull BLLinearLayout linContent,
      @NonNull LayoutTitleBinding relTitle, @NonNull RecyclerView rlReport,
      @NonNull TextView tvDescriptionmsg, @NonNull BLTextView tvReportCommit,
      @NonNull TextView tvReportNum, @NonNull TextView tvTypetitle) {
    this.rootView = rootView;
    this.etContactWay = etContactWay;
    this.etReportContent = etReportContent;
    this.feedbackImages = feedbackImages;
    this.linContent = linContent;
    this.relTitle = relTitle;
    this.rlReport = rlReport;
    this.tvDescriptionmsg = tvDescriptionmsg;
    this.tvReportCommit = tvReportCommit;
    this.tvReportNum = tvReportNum;
    this.tvTypetitle = tvTypetitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and the inflater has no
    // parent to turn the root's layout_* attributes into layout params; the caller must add the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflater returns the inflated root rather than parent;
    // passing parent still lets it build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_user_report, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the ID that failed. For example, if et_contact_way is found but
    // et_report_content is not, the message names et_report_content even if later views are also
    // missing, because the later lookups never run.
    missingId: {
      id = R.id.et_contact_way;
      EditText etContactWay = ViewBindings.findChildViewById(rootView, id);
      if (etContactWay == null) {
        break missingId;
      }

      id = R.id.et_report_content;
      EditText etReportContent = ViewBindings.findChildViewById(rootView, id);
      if (etReportContent == null) {
        break missingId;
      }

      id = R.id.feedback_images;
      RecyclerView feedbackImages = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImages == null) {
        break missingId;
      }

      id = R.id.linContent;
      BLLinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // The included title is fetched as a plain View and only checked for presence here; it is
      // wrapped by LayoutTitleBinding.bind on the next step, before the remaining lookups
      // continue.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.rl_report;
      RecyclerView rlReport = ViewBindings.findChildViewById(rootView, id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.tv_descriptionmsg;
      TextView tvDescriptionmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionmsg == null) {
        break missingId;
      }

      id = R.id.tv_report_commit;
      BLTextView tvReportCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCommit == null) {
        break missingId;
      }

      id = R.id.tv_report_num;
      TextView tvReportNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNum == null) {
        break missingId;
      }

      id = R.id.tv_typetitle;
      TextView tvTypetitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypetitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout yields a ClassCastException rather than a missing-view message.
      return new ActivityUserReportBinding((RelativeLayout) rootView, etContactWay, etReportContent,
          feedbackImages, linContent, binding_relTitle, rlReport, tvDescriptionmsg, tvReportCommit,
          tvReportNum, tvTypetitle);
    }
    // getResourceName gives the full package:type/entry name, so the message carries a readable
    // name instead of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
