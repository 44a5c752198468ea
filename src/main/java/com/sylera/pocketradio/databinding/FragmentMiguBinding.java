/*
 * Inflates fragment_migu and binds five child views, two RelativeLayouts and three TextViews,
 * under a RelativeLayout root. The inflate overloads lead to bind, which resolves the ids in the
 * order rel_title, tvRight, tvTitle, tv_web_back, webview_container. It builds the binding only if
 * all five are present; otherwise a NullPointerException names the first missing id.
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

public final class FragmentMiguBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWebBack;

  /**
   * Bound as a plain RelativeLayout; whatever views it contains are not referenced by this
   * binding.
   */
  @NonNull
  public final RelativeLayout webviewContainer;

  /**
   * Assigns the root and the five looked-up views; no validation happens here because bind has
   * already rejected any null.
   */
  private FragmentMiguBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull TextView tvWebBack,
      @NonNull RelativeLayout webviewContainer) {
    this.rootView = rootView;
    this.relTitle = relTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvWebBack = tvWebBack;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiguBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params for the root, while attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.fragment_migu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiguBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Example: in a tree that has rel_title and tvRight but lacks tvTitle, the third check breaks
    // with id equal to R.id.tvTitle, so tv_web_back and webview_container are never searched.
    missingId: {
      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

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

      return new FragmentMiguBinding((RelativeLayout) rootView, relTitle, tvRight, tvTitle,
          tvWebBack, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
