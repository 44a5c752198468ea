/*
 * Binds the web-view screen layout, giving typed access to its back text view and its
 * progress-wrapped web view. Both inflate methods delegate to bind, which checks the two children
 * by id and throws a NullPointerException naming the first one that is absent.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.view.web.ProgressWebViewWrap;

public final class ActivityActWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWebBack;

  @NonNull
  public final ProgressWebViewWrap webView;

  private ActivityActWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWebBack, @NonNull ProgressWebViewWrap webView) {
    this.rootView = rootView;
    this.tvWebBack = tvWebBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the returned root is the inflated view and not the
    // parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_act_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActWebViewBinding bind(@NonNull View rootView) {
    int id;
    // If tv_web_back is absent, web_view is never looked up, and the error names tv_web_back.
    missingId: {
      id = R.id.tv_web_back;
      TextView tvWebBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWebBack == null) {
        break missingId;
      }

      id = R.id.web_view;
      ProgressWebViewWrap webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityActWebViewBinding((RelativeLayout) rootView, tvWebBack, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
