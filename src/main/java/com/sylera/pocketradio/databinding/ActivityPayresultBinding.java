/*
 * Holds typed references into the activity_payresult layout: a close ImageView, a BlurView and a
 * BLTextView under a RelativeLayout root. inflate creates the tree and passes it to bind. bind
 * checks the three ids in order and fails fast with the missing id's name, so a returned binding
 * never has null fields.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityPayresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BlurView mBulView;

  @NonNull
  public final BLTextView tvShare;

  private ActivityPayresultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull BlurView mBulView, @NonNull BLTextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mBulView = mBulView;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so this call returns the layout itself rather than parent.
    // With attachToParent true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayresultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out to the message
    // below. For example, a layout without tvShare finds ivClose and mBulView, then fails on
    // tvShare.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mBulView;
      BlurView mBulView = ViewBindings.findChildViewById(rootView, id);
      if (mBulView == null) {
        break missingId;
      }

      id = R.id.tvShare;
      BLTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityPayresultBinding((RelativeLayout) rootView, ivClose, mBulView, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
