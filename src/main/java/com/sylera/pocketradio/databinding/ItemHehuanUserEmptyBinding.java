/*
 * Binds the item_hehuan_user_empty layout, a LinearLayout root with one required BLTextView,
 * invite2. inflate builds the tree and passes it to bind, which returns the binding when invite2
 * is found and otherwise throws naming that ID.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

public final class ItemHehuanUserEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView invite2;

  private ItemHehuanUserEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView invite2) {
    this.rootView = rootView;
    this.invite2 = invite2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHehuanUserEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a hierarchy and the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHehuanUserEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hehuan_user_empty, parent, false);
    // Attaching happens here, after inflation with attach false; a true flag requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHehuanUserEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.invite2;
      BLTextView invite2 = ViewBindings.findChildViewById(rootView, id);
      if (invite2 == null) {
        break missingId;
      }

      return new ItemHehuanUserEmptyBinding((LinearLayout) rootView, invite2);
    }
    // With a single required child, id here can only be R.id.invite2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
