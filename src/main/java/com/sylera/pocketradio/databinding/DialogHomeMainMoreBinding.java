/*
 * Binds the dialog_home_main_more layout, a ShadowLayout root holding one ImageView and seven
 * BLLinearLayout children. Calls go from inflate to bind, which resolves the eight children one by
 * one, leaves the block at the first id not found and turns that id into a NullPointerException
 * message. Only when all eight are present does the private constructor run, so each public final
 * field refers to a view in the same inflated tree.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class DialogHomeMainMoreBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final BLLinearLayout cancelLy;

  /**
   * The only ImageView among these fields; the view under fpm_album_iv must be an ImageView or a
   * subclass, otherwise bind fails with a ClassCastException on assignment.
   */
  @NonNull
  public final ImageView fpmAlbumIv;

  @NonNull
  public final BLLinearLayout fpmAlbumLl;

  @NonNull
  public final BLLinearLayout fpmMessageLl;

  @NonNull
  public final BLLinearLayout fpmOndemandLl;

  @NonNull
  public final BLLinearLayout fpmReminderLl;

  @NonNull
  public final BLLinearLayout msgListLy;

  /**
   * Checked last in bind, so it is reported only when the seven lookups before it all succeeded.
   */
  @NonNull
  public final BLLinearLayout rootBannerview;

  /**
   * Private; bind calls it only after every lookup succeeded, which is what keeps the NonNull
   * annotations true.
   */
  private DialogHomeMainMoreBinding(@NonNull ShadowLayout rootView,
      @NonNull BLLinearLayout cancelLy, @NonNull ImageView fpmAlbumIv,
      @NonNull BLLinearLayout fpmAlbumLl, @NonNull BLLinearLayout fpmMessageLl,
      @NonNull BLLinearLayout fpmOndemandLl, @NonNull BLLinearLayout fpmReminderLl,
      @NonNull BLLinearLayout msgListLy, @NonNull BLLinearLayout rootBannerview) {
    this.rootView = rootView;
    this.cancelLy = cancelLy;
    this.fpmAlbumIv = fpmAlbumIv;
    this.fpmAlbumLl = fpmAlbumLl;
    this.fpmMessageLl = fpmMessageLl;
    this.fpmOndemandLl = fpmOndemandLl;
    this.fpmReminderLl = fpmReminderLl;
    this.msgListLy = msgListLy;
    this.rootBannerview = rootBannerview;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeMainMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMainMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and a true
    // attachToParent makes the code add the root itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_main_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeMainMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Eight lookups in field order; for example, if fpm_message_ll and msg_list_ly are both
    // absent, the block exits at fpm_message_ll and the error names only that id.
    missingId: {
      id = R.id.cancel_ly;
      BLLinearLayout cancelLy = ViewBindings.findChildViewById(rootView, id);
      if (cancelLy == null) {
        break missingId;
      }

      id = R.id.fpm_album_iv;
      ImageView fpmAlbumIv = ViewBindings.findChildViewById(rootView, id);
      if (fpmAlbumIv == null) {
        break missingId;
      }

      id = R.id.fpm_album_ll;
      BLLinearLayout fpmAlbumLl = ViewBindings.findChildViewById(rootView, id);
      if (fpmAlbumLl == null) {
        break missingId;
      }

      id = R.id.fpm_message_ll;
      BLLinearLayout fpmMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (fpmMessageLl == null) {
        break missingId;
      }

      id = R.id.fpm_ondemand_ll;
      BLLinearLayout fpmOndemandLl = ViewBindings.findChildViewById(rootView, id);
      if (fpmOndemandLl == null) {
        break missingId;
      }

      id = R.id.fpm_reminder_ll;
      BLLinearLayout fpmReminderLl = ViewBindings.findChildViewById(rootView, id);
      if (fpmReminderLl == null) {
        break missingId;
      }

      id = R.id.msg_list_ly;
      BLLinearLayout msgListLy = ViewBindings.findChildViewById(rootView, id);
      if (msgListLy == null) {
        break missingId;
      }

      id = R.id.root_bannerview;
      BLLinearLayout rootBannerview = ViewBindings.findChildViewById(rootView, id);
      if (rootBannerview == null) {
        break missingId;
      }

      // The ShadowLayout cast happens after all lookups, so a different root type throws a
      // ClassCastException here.
      return new DialogHomeMainMoreBinding((ShadowLayout) rootView, cancelLy, fpmAlbumIv,
          fpmAlbumLl, fpmMessageLl, fpmOndemandLl, fpmReminderLl, msgListLy, rootBannerview);
    }
    // Runs only after a break, with id holding the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
