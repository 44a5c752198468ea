/*
 * Collects typed references to the views of the dialog_upgrade layout: a RelativeLayout root, an
 * ImageView, three TextViews and a ProgressBar. Both inflate overloads inflate the layout and pass
 * its root to bind. bind checks upgrade_cancel, upgrade_info, upgrade_ok, upgrade_progress and
 * upgrade_title in that order and throws on the first absent one, naming it.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView upgradeCancel;

  @NonNull
  public final TextView upgradeInfo;

  @NonNull
  public final TextView upgradeOk;

  @NonNull
  public final ProgressBar upgradeProgress;

  @NonNull
  public final TextView upgradeTitle;

  /**
   * Called only by bind, with views it has already verified are present.
   */
  private DialogUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView upgradeCancel,
      @NonNull TextView upgradeInfo, @NonNull TextView upgradeOk,
      @NonNull ProgressBar upgradeProgress, @NonNull TextView upgradeTitle) {
    this.rootView = rootView;
    this.upgradeCancel = upgradeCancel;
    this.upgradeInfo = upgradeInfo;
    this.upgradeOk = upgradeOk;
    this.upgradeProgress = upgradeProgress;
    this.upgradeTitle = upgradeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without a parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens in the next
    // step and only when requested, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out here lands on the error path with id equal to the lookup that failed. For
    // example, a layout without upgrade_progress is reported as that id.
    missingId: {
      id = R.id.upgrade_cancel;
      ImageView upgradeCancel = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCancel == null) {
        break missingId;
      }

      id = R.id.upgrade_info;
      TextView upgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (upgradeInfo == null) {
        break missingId;
      }

      id = R.id.upgrade_ok;
      TextView upgradeOk = ViewBindings.findChildViewById(rootView, id);
      if (upgradeOk == null) {
        break missingId;
      }

      id = R.id.upgrade_progress;
      ProgressBar upgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProgress == null) {
        break missingId;
      }

      id = R.id.upgrade_title;
      TextView upgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTitle == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type fails this cast.
      return new DialogUpgradeBinding((RelativeLayout) rootView, upgradeCancel, upgradeInfo,
          upgradeOk, upgradeProgress, upgradeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
