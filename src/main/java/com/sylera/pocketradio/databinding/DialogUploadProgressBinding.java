/*
 * Wraps the dialog_upload_progress layout in a holder of typed view references. inflate builds the
 * tree, may add it to a parent and then hands it to bind. bind resolves six children by id in
 * declaration order and returns the holder only when all are present; otherwise it throws with the
 * first missing id. The root itself is cast, not looked up.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class DialogUploadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final TextView tvAgainUpload;

  private DialogUploadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull TextView hintText, @NonNull ImageView ivResult,
      @NonNull TextView percentageText, @NonNull ProgressBar progressCircle,
      @NonNull TextView tvAgainUpload) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.hintText = hintText;
    this.ivResult = ivResult;
    this.percentageText = percentageText;
    this.progressCircle = progressCircle;
    this.tvAgainUpload = tvAgainUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here, since attachToRoot stays false; the addView below
    // does the attaching, so a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fl_progress, hint_text, iv_result, percentage_text, progress_circle,
    // tv_again_upload. If only progress_circle is absent, four lookups succeed, id stays at
    // R.id.progress_circle, and that name appears in the exception.
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.percentage_text;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      ProgressBar progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.tv_again_upload;
      TextView tvAgainUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainUpload == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException before a holder exists.
      return new DialogUploadProgressBinding((LinearLayout) rootView, flProgress, hintText,
          ivResult, percentageText, progressCircle, tvAgainUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
