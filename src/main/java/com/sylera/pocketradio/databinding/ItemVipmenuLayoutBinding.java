/*
 * Binds item_vipmenu_layout, a LinearLayout root with two required children: the
 * SquareShapeableImageView ivCover and the TextView tvIconDesc. Both inflate overloads lead into
 * bind, which checks ivCover first and tvIconDesc second. Only then does it cast the root and
 * build the holder, so a layout change that drops either id makes every inflation throw.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.view.SquareShapeableImageView;

public final class ItemVipmenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareShapeableImageView ivCover;

  @NonNull
  public final TextView tvIconDesc;

  private ItemVipmenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SquareShapeableImageView ivCover, @NonNull TextView tvIconDesc) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvIconDesc = tvIconDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipmenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipmenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because inflating with attach true
    // returns the parent instead of the layout's root. Adding the root manually keeps bind working
    // on the root itself.
    View root = inflater.inflate(R.layout.item_vipmenu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipmenuLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCover;
      SquareShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This lookup is reached only when ivCover was found, so if both views are missing the
      // exception names ivCover.
      id = R.id.tvIconDesc;
      TextView tvIconDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIconDesc == null) {
        break missingId;
      }

      return new ItemVipmenuLayoutBinding((LinearLayout) rootView, ivCover, tvIconDesc);
    }
    // For a missing tvIconDesc this yields com.sylera.pocketradio:id/tvIconDesc, so the message
    // reads Missing required view with ID: com.sylera.pocketradio:id/tvIconDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
