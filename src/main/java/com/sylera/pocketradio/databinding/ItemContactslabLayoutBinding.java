/*
 * Wraps the item_contactslab_layout layout, whose only required child is the BLTextView tvRoleLab
 * under a RelativeLayout root. Inflating goes through bind, which looks that child up by ID. bind
 * throws with the child's resource name if it is absent, and otherwise returns a binding that
 * holds both views.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

public final class ItemContactslabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView tvRoleLab;

  private ItemContactslabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView tvRoleLab) {
    this.rootView = rootView;
    this.tvRoleLab = tvRoleLab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactslabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be generated for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactslabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contactslab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactslabLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvRoleLab;
      BLTextView tvRoleLab = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleLab == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemContactslabLayoutBinding((RelativeLayout) rootView, tvRoleLab);
    }
    // This is reached only after the lookup fails; id still holds R.id.tvRoleLab, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
