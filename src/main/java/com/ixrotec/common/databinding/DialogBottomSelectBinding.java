/*
 * Binds the dialog_bottom_select layout: a LinearLayout root with a cancel TextView and a
 * ListView. Both inflate overloads end in bind. bind looks up the cancel text and then the list by
 * id, and builds the holder only when both are found. Otherwise it throws a NullPointerException
 * naming the first id that was absent.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

public final class DialogBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSelectCancel;

  @NonNull
  public final ListView dialogSelectList;

  private DialogBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSelectCancel, @NonNull ListView dialogSelectList) {
    this.rootView = rootView;
    this.dialogSelectCancel = dialogSelectCancel;
    this.dialogSelectList = dialogSelectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout params, so the result is the layout root and not
    // parent. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.dialog_select_cancel;
      TextView dialogSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectCancel == null) {
        break missingId;
      }

      // The list is found by id and must be a ListView. findChildViewById's generic result is cast
      // on assignment, so a different view class with this id throws ClassCastException.
      id = R.id.dialog_select_list;
      ListView dialogSelectList = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectList == null) {
        break missingId;
      }

      return new DialogBottomSelectBinding((LinearLayout) rootView, dialogSelectCancel,
          dialogSelectList);
    }
    // For example, if dialog_select_cancel is present but dialog_select_list is not, id holds
    // R.id.dialog_select_list and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
