/*
 * Binds the activity_webagent_intgral layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up the back TextView and the RelativeLayout container below
 * that root and stores them, with the root, in a new instance. bind throws if either id is absent
 * or if the root is not a RelativeLayout. No state is kept between calls, so each call returns an
 * independent binding.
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

public final class ActivityWebagentIntgralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWebBack;

  @NonNull
  public final RelativeLayout webviewContainer;

  private ActivityWebagentIntgralBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWebBack, @NonNull RelativeLayout webviewContainer) {
    this.rootView = rootView;
    this.tvWebBack = tvWebBack;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebagentIntgralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebagentIntgralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind searches the right tree; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_webagent_intgral, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebagentIntgralBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if tv_web_back is found but webview_container is not, the message names
    // webview_container.
    missingId: {
      id = R.id.tv_web_back;
      TextView tvWebBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWebBack == null) {
        break missingId;
      }

      id = R.id.webview_container;
      RelativeLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new ActivityWebagentIntgralBinding((RelativeLayout) rootView, tvWebBack,
          webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
