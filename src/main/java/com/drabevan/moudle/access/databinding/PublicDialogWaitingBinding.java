/*
 * Binds the waiting dialog layout: a LinearLayout root with a SpinView loading indicator and a
 * content text. Both inflate overloads end in bind, which finds the two children in order and
 * throws, naming the first one it cannot find.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.loading.SpinView;
import com.drabevan.moudle.access.R;

public final class PublicDialogWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinView svLoading;

  @NonNull
  public final TextView tvContent;

  private PublicDialogWaitingBinding(@NonNull LinearLayout rootView, @NonNull SpinView svLoading,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.svLoading = svLoading;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. The addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_dialog_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogWaitingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.sv_loading;
      // The view under sv_loading must be a SpinView or a subclass, or the assignment throws
      // ClassCastException.
      SpinView svLoading = ViewBindings.findChildViewById(rootView, id);
      if (svLoading == null) {
        break missingId;
      }

      // This id is camel-cased, unlike sv_loading, and must match the layout's id exactly, or bind
      // throws with it.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new PublicDialogWaitingBinding((LinearLayout) rootView, svLoading, tvContent);
    }
    // If sv_loading is missing, the tvContent lookup never runs, so the message names sv_loading
    // even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
