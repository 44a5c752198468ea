/*
 * Binds the dialog_dynamic layout, a ShadowLayout root with a RecyclerView list, a cancel text
 * view and a BLLinearLayout. Either inflate overload ends in bind, which looks up the three
 * children in turn and throws a NullPointerException naming the first one absent. Only a complete
 * set reaches the private constructor and becomes public final fields.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class DialogDynamicBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView dialogSelectCancel;

  /**
   * Bound separately from dialogSelectCancel, so both the text view and the view under
   * dialog_select_cancel_ly must exist for bind to succeed.
   */
  @NonNull
  public final BLLinearLayout dialogSelectCancelLy;

  @NonNull
  public final RecyclerView dialogSelectList;

  private DialogDynamicBinding(@NonNull ShadowLayout rootView, @NonNull TextView dialogSelectCancel,
      @NonNull BLLinearLayout dialogSelectCancelLy, @NonNull RecyclerView dialogSelectList) {
    this.rootView = rootView;
    this.dialogSelectCancel = dialogSelectCancel;
    this.dialogSelectCancelLy = dialogSelectCancelLy;
    this.dialogSelectList = dialogSelectList;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dynamic, parent, false);
    // A true value needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order is cancel, then cancel layout, then list; with the list and the layout both
    // absent, the error names dialog_select_cancel_ly.
    missingId: {
      id = R.id.dialog_select_cancel;
      TextView dialogSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectCancel == null) {
        break missingId;
      }

      id = R.id.dialog_select_cancel_ly;
      BLLinearLayout dialogSelectCancelLy = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectCancelLy == null) {
        break missingId;
      }

      id = R.id.dialog_select_list;
      RecyclerView dialogSelectList = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectList == null) {
        break missingId;
      }

      return new DialogDynamicBinding((ShadowLayout) rootView, dialogSelectCancel,
          dialogSelectCancelLy, dialogSelectList);
    }
    // id is the one assigned just before the failing lookup; getResourceName turns it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
