/*
 * Holds typed references to the five required children of the activity_common_web_view layout: a
 * RelativeLayout, three TextViews and a ProgressWebViewWrap, all under a LinearLayout root.
 * Inflation and binding share one path: the inflate overloads create the tree, and bind resolves
 * each child by id before the constructor runs. As a result, a bound instance always has every
 * field set, and a broken layout fails at bind time with a NullPointerException naming the missing
 * id.
 */
package com.ixrotec.common.databinding;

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

import com.ixrotec.common.R;
import com.ixrotec.common.view.web.ProgressWebViewWrap;

public final class ActivityCommonWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvWebBack;

  @NonNull
  public final TextView tvWebRight;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final ProgressWebViewWrap webView;

  private ActivityCommonWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relTitle, @NonNull TextView tvWebBack, @NonNull TextView tvWebRight,
      @NonNull TextView tvWebTitle, @NonNull ProgressWebViewWrap webView) {
    this.rootView = rootView;
    this.relTitle = relTitle;
    this.tvWebBack = tvWebBack;
    this.tvWebRight = tvWebRight;
    this.tvWebTitle = tvWebTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachment is postponed to the
    // explicit addView step.
    View root = inflater.inflate(R.layout.activity_common_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // rel_title is searched among the descendants of rootView like every other child; its own
      // children are located separately by their ids.
      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_back;
      TextView tvWebBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWebBack == null) {
        break missingId;
      }

      id = R.id.tv_web_right;
      TextView tvWebRight = ViewBindings.findChildViewById(rootView, id);
      if (tvWebRight == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // If a view with the web_view id exists but is not a ProgressWebViewWrap, the implicit cast
      // at this assignment throws ClassCastException instead of taking the missing-view branch.
      id = R.id.web_view;
      ProgressWebViewWrap webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reaching this return means all five lookups succeeded; the LinearLayout cast fails with
      // ClassCastException if the layout root is any other type.
      return new ActivityCommonWebViewBinding((LinearLayout) rootView, relTitle, tvWebBack,
          tvWebRight, tvWebTitle, webView);
    }
    // Only the first id that failed in lookup order is named, even when later children are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
