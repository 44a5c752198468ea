/*
 * Binds the activity_webagent_view layout, whose root is a LinearLayout, to typed fields for a
 * right-hand TextView, a back TextView, a title TextView and a RelativeLayout container. Both
 * inflate overloads end in bind. bind resolves the four children in a fixed order and throws on
 * the first one that cannot be found, so a caller either gets every field non-null or gets no
 * binding at all.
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

public final class ActivityWebagentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView tvWebBack;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final RelativeLayout webviewContainer;

  private ActivityWebagentViewBinding(@NonNull LinearLayout rootView, @NonNull TextView rightTv,
      @NonNull TextView tvWebBack, @NonNull TextView tvWebTitle,
      @NonNull RelativeLayout webviewContainer) {
    this.rootView = rootView;
    this.rightTv = rightTv;
    this.tvWebBack = tvWebBack;
    this.tvWebTitle = tvWebTitle;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebagentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebagentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind expects; attaching, if
    // asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_webagent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebagentViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order right_tv, tv_web_back, tv_web_title, webview_container, and only
    // the first absent id is reported. If both tv_web_title and webview_container are missing, the
    // message names tv_web_title.
    missingId: {
      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tv_web_back;
      TextView tvWebBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWebBack == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.webview_container;
      RelativeLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type shows up
      // as a ClassCastException, not as the missing-view message.
      return new ActivityWebagentViewBinding((LinearLayout) rootView, rightTv, tvWebBack,
          tvWebTitle, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
