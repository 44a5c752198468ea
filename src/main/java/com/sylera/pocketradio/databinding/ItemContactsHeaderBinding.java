/*
 * Gives typed access to the item_contacts_header layout: its RelativeLayout root, a TextView with
 * id tv_header and a View with id vHeadLine. bind reuses the root as itemRoot, looks up the other
 * two by id and throws a NullPointerException naming the first one missing. inflate inflates the
 * layout and then calls bind.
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

public final class ItemContactsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind casts the root into it instead of searching by id.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView tvHeader;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vHeadLine;

  private ItemContactsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRoot, @NonNull TextView tvHeader, @NonNull View vHeadLine) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.tvHeader = tvHeader;
    this.vHeadLine = vHeadLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root itself since attachToRoot is false; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_contacts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // No lookup, so id is not set here; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vHeadLine;
      View vHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (vHeadLine == null) {
        break missingId;
      }

      return new ItemContactsHeaderBinding((RelativeLayout) rootView, itemRoot, tvHeader,
          vHeadLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
