/*
 * Binds the item_fm_city layout to typed fields: a BLLinearLayout child, a name text view, and the
 * root LinearLayout exposed a second time as cityRoot. Inflation always goes through bind. If a
 * child is missing, bind fails with that child's resource name instead of returning a partial
 * binding.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemFmCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout cityItem;

  /**
   * Always the same view object as rootView, since bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout cityRoot;

  @NonNull
  public final BLTextView tvName;

  private ItemFmCityBinding(@NonNull LinearLayout rootView, @NonNull BLLinearLayout cityItem,
      @NonNull LinearLayout cityRoot, @NonNull BLTextView tvName) {
    this.rootView = rootView;
    this.cityItem = cityItem;
    this.cityRoot = cityRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up layout params from it. A true
    // attachToParent then adds the root by hand, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fm_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order. If city_item is absent, id still holds R.id.city_item when
      // the block is left, and that is the ID the error message reports.
      id = R.id.city_item;
      BLLinearLayout cityItem = ViewBindings.findChildViewById(rootView, id);
      if (cityItem == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is used, so this step can fail only through
      // the cast.
      LinearLayout cityRoot = (LinearLayout) rootView;

      id = R.id.tv_name;
      BLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFmCityBinding((LinearLayout) rootView, cityItem, cityRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
