/*
 * Binds the view_dialog_qyshare_layout layout to typed references for a cancel text view, a
 * QyShareView and a title TextView under a BLLinearLayout root. inflate feeds its root into bind.
 * bind checks the three ids in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ViewDialogQyshareLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView shareCancel;

  @NonNull
  public final QyShareView shareView;

  /**
   * A plain TextView, unlike shareCancel. The assignment in bind casts to TextView, so a view of
   * another type under this id throws ClassCastException.
   */
  @NonNull
  public final TextView tvTitleContent;

  private ViewDialogQyshareLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView shareCancel, @NonNull QyShareView shareView,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareView = shareView;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogQyshareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogQyshareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_qyshare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogQyshareLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If share_view is absent, id is R.id.share_view at the break, so that name is reported and
    // tvTitleContent is never looked up.
    missingId: {
      id = R.id.share_cancel;
      BLTextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_view;
      QyShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tvTitleContent;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a BLLinearLayout or ClassCastException is
      // thrown.
      return new ViewDialogQyshareLayoutBinding((BLLinearLayout) rootView, shareCancel, shareView,
          tvTitleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
