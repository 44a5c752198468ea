/*
 * Binds the activity_volunteer layout, a RelativeLayout root with a TextView child and a
 * RelativeLayout child, to typed fields; inflate builds the layout and bind finds both children by
 * ID or throws.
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

public final class ActivityVolunteerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWebBack;

  /**
   * Holds only the RelativeLayout found under R.id.webview_container; this class adds nothing to
   * it.
   */
  @NonNull
  public final RelativeLayout webviewContainer;

  private ActivityVolunteerBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvWebBack,
      @NonNull RelativeLayout webviewContainer) {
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
  public static ActivityVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_volunteer, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolunteerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_web_back, then webview_container, and the first one to return
    // null decides the ID in the error.
    missingId: {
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

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityVolunteerBinding((RelativeLayout) rootView, tvWebBack, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
