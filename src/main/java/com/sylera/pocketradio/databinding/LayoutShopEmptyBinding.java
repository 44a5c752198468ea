/*
 * Binds layout_shop_empty, a LinearLayout root with an ImageView ivSrc, a TextView tvDesc and a
 * BLTextView tvToOther. inflate creates the tree and hands its root to bind. bind verifies those
 * three children in that order and throws on the first one absent, so callers can use every field
 * without null checks.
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
import com.noober.background.view.BLTextView;

public final class LayoutShopEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvToOther;

  private LayoutShopEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSrc,
      @NonNull TextView tvDesc, @NonNull BLTextView tvToOther) {
    this.rootView = rootView;
    this.ivSrc = ivSrc;
    this.tvDesc = tvDesc;
    this.tvToOther = tvToOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind must receive. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_shop_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first child view that is missing.
    int id;
    // For example, a layout lacking tvToOther passes the ivSrc and tvDesc checks, then breaks with
    // id = R.id.tvToOther, which the message below reports.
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

      id = R.id.tvToOther;
      BLTextView tvToOther = ViewBindings.findChildViewById(rootView, id);
      if (tvToOther == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all lookups, so a root of another type throws
      // ClassCastException.
      return new LayoutShopEmptyBinding((LinearLayout) rootView, ivSrc, tvDesc, tvToOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
