/*
 * Gives typed access to the views of R.layout.activity_splashjava: an icon, a content image, a top
 * container and a skip label under a ConstraintLayout root. inflate builds the tree and hands it
 * to bind, which looks up the four children in order. bind either returns a binding holding all of
 * them or throws a NullPointerException naming the first missing id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class ActivitySplashjavaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icSplIcon;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final BLTextView tvSkip;

  private ActivitySplashjavaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icSplIcon, @NonNull ShapeableImageView ivContent,
      @NonNull RelativeLayout topView, @NonNull BLTextView tvSkip) {
    this.rootView = rootView;
    this.icSplIcon = icSplIcon;
    this.ivContent = ivContent;
    this.topView = topView;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashjavaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashjavaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters, because attaching is left to addView
    // below. Passing true for attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_splashjava, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashjavaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each lookup stores its id first, so leaving the block early keeps the id of the view that
    // was not found. For example, the message names R.id.tvSkip when only the last of the four
    // lookups comes back null.
    missingId: {
      id = R.id.ic_spl_icon;
      ImageView icSplIcon = ViewBindings.findChildViewById(rootView, id);
      if (icSplIcon == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      BLTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySplashjavaBinding((ConstraintLayout) rootView, icSplIcon, ivContent,
          topView, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
