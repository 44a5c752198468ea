/*
 * Binds the activity_web_view layout, rooted in a LinearLayout, to a RelativeLayout, three
 * TextViews and a ProgressWebViewWrap. Unlike the layouts that wrap rel_title in a
 * LayoutTitleBinding, this one takes the view under R.id.rel_title as a plain RelativeLayout, so
 * its children are not exposed through a nested binding. inflate builds the layout, and bind finds
 * the five IDs in order or throws for the first one missing.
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
import com.ixrotec.common.view.web.ProgressWebViewWrap;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as the RelativeLayout itself; the TextViews below are separate lookups from the same
   * root, whether or not they sit inside it.
   */
  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvWebBack;

  @NonNull
  public final TextView tvWebShare;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final ProgressWebViewWrap webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relTitle, @NonNull TextView tvWebBack, @NonNull TextView tvWebShare,
      @NonNull TextView tvWebTitle, @NonNull ProgressWebViewWrap webView) {
    this.rootView = rootView;
    this.relTitle = relTitle;
    this.tvWebBack = tvWebBack;
    this.tvWebShare = tvWebShare;
    this.tvWebTitle = tvWebTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rel_title;
      // If the view under rel_title is not a RelativeLayout, this assignment throws
      // ClassCastException instead of reporting a missing ID.
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, R.id.rel_title);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_back;
      TextView tvWebBack = ViewBindings.findChildViewById(rootView, R.id.tv_web_back);
      if (tvWebBack == null) {
        break missingId;
      }

      id = R.id.tv_web_share;
      TextView tvWebShare = ViewBindings.findChildViewById(rootView, R.id.tv_web_share);
      if (tvWebShare == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, R.id.tv_web_title);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      ProgressWebViewWrap webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, relTitle, tvWebBack, tvWebShare,
          tvWebTitle, webView);
    }
    // Example: with every view present except web_view, id equals R.id.web_view and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
