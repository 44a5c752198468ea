/*
 * Gives typed access to the views of the dialog_call_mym10 layout: an image view, four
 * BLLinearLayout containers and a plain LinearLayout. inflate ends in bind, which finds the six
 * views among the root's descendants in field order and builds the binding with the root cast to
 * ShadowLayout. It binds the same IDs and view types as DialogCallUserBinding but from a different
 * layout resource, so each layout must keep these IDs with these classes. A missing view aborts
 * with a NullPointerException naming its ID.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class DialogCallMym10Binding implements ViewBinding {
  /**
   * getRoot returns this typed as ShadowLayout, so the layout's top element must be that class or
   * bind fails on the cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView fpmAlbumIv;

  @NonNull
  public final BLLinearLayout fpmCallnumLl;

  @NonNull
  public final BLLinearLayout fpmCallvideoLl;

  @NonNull
  public final BLLinearLayout fpmOndemandLl;

  @NonNull
  public final BLLinearLayout fpmReminderLl;

  @NonNull
  public final LinearLayout linV10Oper;

  private DialogCallMym10Binding(@NonNull ShadowLayout rootView, @NonNull ImageView fpmAlbumIv,
      @NonNull BLLinearLayout fpmCallnumLl, @NonNull BLLinearLayout fpmCallvideoLl,
      @NonNull BLLinearLayout fpmOndemandLl, @NonNull BLLinearLayout fpmReminderLl,
      @NonNull LinearLayout linV10Oper) {
    this.rootView = rootView;
    this.fpmAlbumIv = fpmAlbumIv;
    this.fpmCallnumLl = fpmCallnumLl;
    this.fpmCallvideoLl = fpmCallvideoLl;
    this.fpmOndemandLl = fpmOndemandLl;
    this.fpmReminderLl = fpmReminderLl;
    this.linV10Oper = linV10Oper;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallMym10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; with attachToParent true it must be
   * non-null, as addView is called on it directly.
   */
  @NonNull
  public static DialogCallMym10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_mym10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallMym10Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it holds the failed ID: if fpm_album_iv and
    // fpm_callnum_ll exist but fpm_callvideo_ll does not, the message names fpm_callvideo_ll and
    // the last three are skipped.
    missingId: {
      id = R.id.fpm_album_iv;
      ImageView fpmAlbumIv = ViewBindings.findChildViewById(rootView, id);
      if (fpmAlbumIv == null) {
        break missingId;
      }

      id = R.id.fpm_callnum_ll;
      BLLinearLayout fpmCallnumLl = ViewBindings.findChildViewById(rootView, id);
      if (fpmCallnumLl == null) {
        break missingId;
      }

      id = R.id.fpm_callvideo_ll;
      BLLinearLayout fpmCallvideoLl = ViewBindings.findChildViewById(rootView, id);
      if (fpmCallvideoLl == null) {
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

      id = R.id.linV10Oper;
      LinearLayout linV10Oper = ViewBindings.findChildViewById(rootView, id);
      if (linV10Oper == null) {
        break missingId;
      }

      return new DialogCallMym10Binding((ShadowLayout) rootView, fpmAlbumIv, fpmCallnumLl,
          fpmCallvideoLl, fpmOndemandLl, fpmReminderLl, linV10Oper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
