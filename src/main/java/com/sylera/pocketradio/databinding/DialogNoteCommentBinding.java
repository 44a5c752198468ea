/*
 * Inflates dialog_note_comment, or wraps an existing view, and exposes a LinearLayout root and six
 * typed descendants, among them a SmartRefreshLayout, a FrameLayout and a BLLinearLayout. inflate
 * hands the view to bind, and bind is the only caller of the private constructor. bind looks up
 * the six ids in a fixed order, and the first one that is not found aborts the binding with a
 * NullPointerException naming that id, so no partly filled instance is ever produced.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogNoteCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final FrameLayout llNoteComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BLLinearLayout rlDialogBottom;

  @NonNull
  public final BLTextView tvDialogMessage;

  /**
   * Typed only as View, so code that needs methods of a subclass must cast this reference.
   */
  @NonNull
  public final View vCancle;

  private DialogNoteCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudio,
      @NonNull FrameLayout llNoteComment, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BLLinearLayout rlDialogBottom, @NonNull BLTextView tvDialogMessage,
      @NonNull View vCancle) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.llNoteComment = llNoteComment;
    this.refreshLayout = refreshLayout;
    this.rlDialogBottom = rlDialogBottom;
    this.tvDialogMessage = tvDialogMessage;
    this.vCancle = vCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the layout root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the layout root comes back instead of the parent.
    View root = inflater.inflate(R.layout.dialog_note_comment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteCommentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // The order matters only for which id gets reported. For example, if refreshLayout and vCancle
    // are both absent, refreshLayout is named, because it is checked third and vCancle is checked
    // last.
    missingId: {
      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.llNoteComment;
      FrameLayout llNoteComment = ViewBindings.findChildViewById(rootView, id);
      if (llNoteComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlDialogBottom;
      BLLinearLayout rlDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogBottom == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      BLTextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.vCancle;
      View vCancle = ViewBindings.findChildViewById(rootView, id);
      if (vCancle == null) {
        break missingId;
      }

      // The root is cast after all children are found, so a root that is not a LinearLayout throws
      // ClassCastException here and not the missing-view error.
      return new DialogNoteCommentBinding((LinearLayout) rootView, ivAudio, llNoteComment,
          refreshLayout, rlDialogBottom, tvDialogMessage, vCancle);
    }
    // The name of the first id that failed is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
