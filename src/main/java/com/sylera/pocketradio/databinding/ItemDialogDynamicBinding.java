/*
 * Binds item_dialog_dynamic, a BLLinearLayout row with an image, a text view and a plain View.
 * Both inflate overloads inflate the layout and call bind. bind finds the three children by ID in
 * order and stops at the first absent one to throw with its resource name. A constructed binding
 * therefore holds all three views and never nulls.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemDialogDynamicBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView itemSelectImg;

  @NonNull
  public final TextView itemSelectTv;

  /**
   * Typed only as View, so callers can reach it only through View methods.
   */
  @NonNull
  public final View itemSelectView;

  private ItemDialogDynamicBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView itemSelectImg, @NonNull TextView itemSelectTv,
      @NonNull View itemSelectView) {
    this.rootView = rootView;
    this.itemSelectImg = itemSelectImg;
    this.itemSelectTv = itemSelectTv;
    this.itemSelectView = itemSelectView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the root returned is the item view. When
    // attachToParent is true it is added afterward, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_select_img;
      ImageView itemSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectImg == null) {
        break missingId;
      }

      id = R.id.item_select_tv;
      TextView itemSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTv == null) {
        break missingId;
      }

      id = R.id.item_select_view;
      // Any View type matches here, so only the presence of the ID is checked.
      View itemSelectView = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectView == null) {
        break missingId;
      }

      return new ItemDialogDynamicBinding((BLLinearLayout) rootView, itemSelectImg, itemSelectTv,
          itemSelectView);
    }
    // id names the lookup that failed, and getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
