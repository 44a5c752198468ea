/*
 * Binds the next button, image and text of the access_list_empty_data_page layout under a
 * FrameLayout root. inflate builds the tree, optionally adds it to a parent and passes it to bind.
 * bind checks btn_next, empty_image and empty_text in that order and throws on the first one that
 * is absent. So a holder it returns always has all three views.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessListEmptyDataPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * If the view under btn_next is not a Button, its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  private AccessListEmptyDataPageBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessListEmptyDataPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached tree that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessListEmptyDataPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_list_empty_data_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessListEmptyDataPageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      // Example: with btn_next present and empty_image absent, id is R.id.empty_image when the
      // break runs. The message names empty_image, and empty_text is never checked.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even after all three
      // lookups succeeded.
      return new AccessListEmptyDataPageBinding((FrameLayout) rootView, btnNext, emptyImage,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
