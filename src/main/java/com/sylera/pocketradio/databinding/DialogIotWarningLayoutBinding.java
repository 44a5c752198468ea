/*
 * Inflates dialog_iot_warning_layout, or wraps an existing view, and exposes its BLLinearLayout
 * root plus four typed child views. Both inflate overloads route through bind. bind looks up
 * close_tv, content_tv, look_tv and title_tv in that order and throws on the first one that is
 * missing, so any binding it returns has all four fields non-null.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogIotWarningLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView closeTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final BLTextView lookTv;

  @NonNull
  public final TextView titleTv;

  private DialogIotWarningLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView closeTv, @NonNull TextView contentTv, @NonNull BLTextView lookTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.contentTv = contentTv;
    this.lookTv = lookTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIotWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIotWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root; attaching happens
    // below, only when it is asked for.
    View root = inflater.inflate(R.layout.dialog_iot_warning_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise a
      // NullPointerException is thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIotWarningLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // For example, if content_tv and title_tv are both absent, the error names content_tv, because
    // it is checked second and title_tv is checked last.
    missingId: {
      id = R.id.close_tv;
      BLTextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.look_tv;
      BLTextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of any other type throws
      // ClassCastException here.
      return new DialogIotWarningLayoutBinding((BLLinearLayout) rootView, closeTv, contentTv,
          lookTv, titleTv);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
