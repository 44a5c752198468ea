/*
 * Binds the empty-record layout: a LinearLayout root holding an image and a description text,
 * reached as ivSrc and tvDesc. Both inflate overloads end in bind, which looks up the image first
 * and then the text. It throws for the first of the two that is missing.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class LayoutGoldrecordEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final TextView tvDesc;

  private LayoutGoldrecordEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSrc,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivSrc = ivSrc;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldrecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldrecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens separately below so the
    // method returns the layout root, and attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_goldrecord_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldrecordEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSrc;
      ImageView ivSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSrc == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when both
      // children were found.
      return new LayoutGoldrecordEmptyBinding((LinearLayout) rootView, ivSrc, tvDesc);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing tvDesc with ivSrc present yields tvDesc's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
