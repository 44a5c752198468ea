/*
 * Binds the activity_lumiwebagent_view layout: a LinearLayout root holding three TextViews and a
 * RelativeLayout container. inflate builds the tree and hands its root to bind. bind resolves
 * right_tv, tv_web_back, tv_web_title and webview_container in that order, then builds the
 * instance through the private constructor. Unlike the title-based screens in this package, it
 * holds no nested binding; every field is a view found directly under the root. An absent id stops
 * binding with a NullPointerException.
 */
package com.drabevan.control.sylera.databinding;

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

import com.drabevan.control.sylera.R;

@SuppressWarnings("all")
public final class ActivityLumiwebagentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView tvWebBack;

  @NonNull
  public final TextView tvWebTitle;

  /**
   * Held as a RelativeLayout, so a view with this id of another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout webviewContainer;

  private ActivityLumiwebagentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rightTv, @NonNull TextView tvWebBack, @NonNull TextView tvWebTitle,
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
  public static ActivityLumiwebagentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLumiwebagentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so that it returns the layout root itself. attachToParent
    // only decides the later addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lumiwebagent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLumiwebagentViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out of this block on null, and the code after the block reports
    // whichever id was being tried.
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

      // Reached only when all four views exist. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityLumiwebagentViewBinding((LinearLayout) rootView, rightTv, tvWebBack,
          tvWebTitle, webviewContainer);
    }
    // Converts the failed id into its package:type/entry resource name. For example, a layout
    // lacking only webview_container yields a message ending in ":id/webview_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
