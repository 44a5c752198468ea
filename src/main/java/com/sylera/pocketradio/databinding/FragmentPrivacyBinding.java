/*
 * Gives typed access to the fragment_privacy layout: cancel and confirm TextViews, a title bar
 * ConstraintLayout with its title and back TextViews, and a WebView, under a LinearLayout root.
 * inflate creates the view tree and hands it to bind, which looks up the six children by id in a
 * fixed order. If all are found it returns a binding over them; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view given to bind must be a LinearLayout or its cast throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginPrivacyCancel;

  @NonNull
  public final TextView loginPrivacyConfirm;

  @NonNull
  public final ConstraintLayout privacyTitleLl;

  @NonNull
  public final TextView privacyTitleTv;

  @NonNull
  public final TextView webBackTv;

  @NonNull
  public final WebView webview;

  private FragmentPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginPrivacyCancel, @NonNull TextView loginPrivacyConfirm,
      @NonNull ConstraintLayout privacyTitleLl, @NonNull TextView privacyTitleTv,
      @NonNull TextView webBackTv, @NonNull WebView webview) {
    this.rootView = rootView;
    this.loginPrivacyCancel = loginPrivacyCancel;
    this.loginPrivacyConfirm = loginPrivacyConfirm;
    this.privacyTitleLl = privacyTitleLl;
    this.privacyTitleTv = privacyTitleTv;
    this.webBackTv = webBackTv;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so inflate returns the layout root instead of parent;
    // the manual addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view;
    // e.g. if the two TextViews and the ConstraintLayout are found but privacy_title_tv is not,
    // the message names privacy_title_tv.
    int id;
    missingId: {
      id = R.id.login_privacy_cancel;
      TextView loginPrivacyCancel = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyCancel == null) {
        break missingId;
      }

      id = R.id.login_privacy_confirm;
      TextView loginPrivacyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyConfirm == null) {
        break missingId;
      }

      id = R.id.privacy_title_ll;
      ConstraintLayout privacyTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitleLl == null) {
        break missingId;
      }

      id = R.id.privacy_title_tv;
      TextView privacyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitleTv == null) {
        break missingId;
      }

      id = R.id.web_back_tv;
      TextView webBackTv = ViewBindings.findChildViewById(rootView, id);
      if (webBackTv == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentPrivacyBinding((LinearLayout) rootView, loginPrivacyCancel,
          loginPrivacyConfirm, privacyTitleLl, privacyTitleTv, webBackTv, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
