/*
 * Gives typed access to the fragment_privacy_two layout: cancel and confirm TextViews and a
 * content TextView under a LinearLayout root. bind resolves the three children in order and builds
 * the binding only when all exist; the inflate methods create the tree first and then delegate to
 * it.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class FragmentPrivacyTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view passed to bind must be a LinearLayout for its cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyTwoCancel;

  @NonNull
  public final TextView privacyTwoConfirm;

  @NonNull
  public final TextView tvContent;

  private FragmentPrivacyTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyTwoCancel, @NonNull TextView privacyTwoConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.privacyTwoCancel = privacyTwoCancel;
    this.privacyTwoConfirm = privacyTwoConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; the attach branch
    // below adds it to parent instead and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_privacy_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyTwoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception after the block names the first missing view,
    // e.g. privacy_two_confirm when the cancel view is found but the confirm view is not.
    int id;
    missingId: {
      id = R.id.privacy_two_cancel;
      TextView privacyTwoCancel = ViewBindings.findChildViewById(rootView, id);
      if (privacyTwoCancel == null) {
        break missingId;
      }

      id = R.id.privacy_two_confirm;
      TextView privacyTwoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (privacyTwoConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new FragmentPrivacyTwoBinding((LinearLayout) rootView, privacyTwoCancel,
          privacyTwoConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
