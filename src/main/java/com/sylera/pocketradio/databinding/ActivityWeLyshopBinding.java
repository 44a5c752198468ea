/*
 * Binds the activity_we_lyshop layout, rooted in a RelativeLayout, to a nested title binding, a
 * TextView and a RelativeLayout container. inflate builds the layout, and bind resolves the three
 * IDs in order, wrapping the included title view before checking the rest. It throws on the first
 * ID it cannot find.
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
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityWeLyshopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the include under R.id.rel_title; its getRoot is that included view.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvWebBack;

  @NonNull
  public final RelativeLayout webviewContainer;

  private ActivityWeLyshopBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding relTitle, @NonNull TextView tvWebBack,
      @NonNull RelativeLayout webviewContainer) {
    this.rootView = rootView;
    this.relTitle = relTitle;
    this.tvWebBack = tvWebBack;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeLyshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeLyshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching to parent, when asked, happens only after inflation, so bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.activity_we_lyshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeLyshopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, R.id.rel_title);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // tv_web_back and webview_container also appear in the volunteer layout, but lookups search
      // only under this rootView, so that layout does not affect this result.
      id = R.id.tv_web_back;
      TextView tvWebBack = ViewBindings.findChildViewById(rootView, R.id.tv_web_back);
      if (tvWebBack == null) {
        break missingId;
      }

      id = R.id.webview_container;
      RelativeLayout webviewContainer = ViewBindings.findChildViewById(rootView, R.id.webview_container);
      if (webviewContainer == null) {
        break missingId;
      }

      return new ActivityWeLyshopBinding((RelativeLayout) rootView, binding_relTitle, tvWebBack,
          webviewContainer);
    }
    // Example: if rel_title and tv_web_back exist but webview_container does not, id holds
    // R.id.webview_container and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
