/*
 * Binds the privacy agreement dialog layout, whose five required children are all TextViews,
 * including the cancel and confirm controls. Callers get an instance only from inflate or bind.
 * bind resolves each id in turn and either returns the full binding or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessCommonDialogPrivacyAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView rather than Button, so only TextView members are available without a
   * cast.
   */
  @NonNull
  public final TextView btnPrivacyCancel;

  @NonNull
  public final TextView btnPrivacyConfirm;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final TextView privacyTips;

  @NonNull
  public final TextView privacyTitle;

  /**
   * Private; bind passes only views it has checked for null.
   */
  private AccessCommonDialogPrivacyAgreementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPrivacyCancel, @NonNull TextView btnPrivacyConfirm,
      @NonNull TextView privacyContent, @NonNull TextView privacyTips,
      @NonNull TextView privacyTitle) {
    this.rootView = rootView;
    this.btnPrivacyCancel = btnPrivacyCancel;
    this.btnPrivacyConfirm = btnPrivacyConfirm;
    this.privacyContent = privacyContent;
    this.privacyTips = privacyTips;
    this.privacyTitle = privacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessCommonDialogPrivacyAgreementLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessCommonDialogPrivacyAgreementLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below handles it, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.access_common_dialog_privacy_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessCommonDialogPrivacyAgreementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so later ids are not searched once one fails.
      id = R.id.btn_privacy_cancel;
      TextView btnPrivacyCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyCancel == null) {
        break missingId;
      }

      id = R.id.btn_privacy_confirm;
      TextView btnPrivacyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyConfirm == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      TextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.privacy_tips;
      TextView privacyTips = ViewBindings.findChildViewById(rootView, id);
      if (privacyTips == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else this cast throws ClassCastException.
      return new AccessCommonDialogPrivacyAgreementLayoutBinding((ConstraintLayout) rootView,
          btnPrivacyCancel, btnPrivacyConfirm, privacyContent, privacyTips, privacyTitle);
    }
    // Example: a layout missing only privacy_tips passes the first three checks, so id is
    // R.id.privacy_tips, and getResourceName turns it into the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
