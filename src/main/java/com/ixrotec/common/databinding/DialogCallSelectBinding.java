/*
 * Binds the dialog_call_select layout: a ShadowLayout root with a cancel TextView and a
 * RecyclerView list. Both inflate overloads end in bind. bind looks up the cancel text and then
 * the list, and builds the holder only when both exist. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class DialogCallSelectBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView dialogSelectCancel;

  @NonNull
  public final RecyclerView dialogSelectList;

  private DialogCallSelectBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView dialogSelectCancel, @NonNull RecyclerView dialogSelectList) {
    this.rootView = rootView;
    this.dialogSelectCancel = dialogSelectCancel;
    this.dialogSelectList = dialogSelectList;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params, so the returned root is the ShadowLayout.
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_call_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.dialog_select_cancel;
      TextView dialogSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectCancel == null) {
        break missingId;
      }

      id = R.id.dialog_select_list;
      // This uses the same id names as the bottom-select binding, but here the view must be a
      // RecyclerView. The generic lookup result is cast on assignment, so a ListView under this id
      // throws ClassCastException.
      RecyclerView dialogSelectList = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectList == null) {
        break missingId;
      }

      // The root must be a ShadowLayout for this cast to succeed.
      return new DialogCallSelectBinding((ShadowLayout) rootView, dialogSelectCancel,
          dialogSelectList);
    }
    // The lookups run as cancel, then list. If both are absent, only dialog_select_cancel is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
