/*
 * Binds the card-code item layout: a RelativeLayout root with a code text view and a copy
 * BLTextView. bind finds code_tv and then copy_tv and builds the binding only when both exist;
 * inflate creates the tree and passes it to bind.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

public final class ItemLookCardCodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final BLTextView copyTv;

  /**
   * Private, so the only route to an instance is bind, after both lookups succeed.
   */
  private ItemLookCardCodeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView codeTv,
      @NonNull BLTextView copyTv) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.copyTv = copyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookCardCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the caller must attach getRoot() itself, and the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookCardCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_look_card_code_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookCardCodeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      BLTextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      return new ItemLookCardCodeItemBinding((RelativeLayout) rootView, codeTv, copyTv);
    }
    // If both children were absent, id still holds R.id.code_tv, because the break happens at the
    // first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
