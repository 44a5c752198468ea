/*
 * Binds the listener item layout under a BLRelativeLayout root to five required children: a head
 * image, two plain text views and two BLTextView labels. bind looks up ivHead, minutes_tv,
 * tvContent, tvHb and tvTime in that order and stops at the first absent one to throw with its
 * name; otherwise it constructs the binding. The inflate overloads only create the view tree
 * first.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class ItemListenerattLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView minutesTv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvHb;

  /**
   * A field name shared across bindings does not imply a shared view type; here tvTime is a
   * BLTextView, while the gold-record binding's tvTime is a plain TextView.
   */
  @NonNull
  public final BLTextView tvTime;

  private ItemListenerattLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull TextView minutesTv,
      @NonNull TextView tvContent, @NonNull BLTextView tvHb, @NonNull BLTextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.minutesTv = minutesTv;
    this.tvContent = tvContent;
    this.tvHb = tvHb;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenerattLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenerattLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; when attachToParent is true, addView below adds
    // the root, and a null parent throws.
    View root = inflater.inflate(R.layout.item_listeneratt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenerattLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The snake_case resource ID backs the camelCase field minutesTv; a failure message reports
      // the resource form.
      id = R.id.minutes_tv;
      TextView minutesTv = ViewBindings.findChildViewById(rootView, id);
      if (minutesTv == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHb;
      BLTextView tvHb = ViewBindings.findChildViewById(rootView, id);
      if (tvHb == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All five references are non-null by this point, which is what the @NonNull fields promise;
      // the root cast is the last check.
      return new ItemListenerattLayoutBinding((BLRelativeLayout) rootView, ivHead, minutesTv,
          tvContent, tvHb, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
