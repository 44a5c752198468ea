/*
 * Binds the six child views of the friend_layout layout to typed fields on an object whose root is
 * a RelativeLayout. inflate builds the view tree and hands it to bind. bind looks up relBehind,
 * relFront, tvIgnore, tvInviteDesc, tvJoin and vLine in that order and throws a
 * NullPointerException naming the first id it cannot find. So every field of a returned instance
 * is set to a view from the layout.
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
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class FriendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLRelativeLayout relBehind;

  @NonNull
  public final BLRelativeLayout relFront;

  @NonNull
  public final BLTextView tvIgnore;

  @NonNull
  public final TextView tvInviteDesc;

  @NonNull
  public final BLTextView tvJoin;

  /**
   * vLine is typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private FriendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BLRelativeLayout relBehind, @NonNull BLRelativeLayout relFront,
      @NonNull BLTextView tvIgnore, @NonNull TextView tvInviteDesc, @NonNull BLTextView tvJoin,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.relBehind = relBehind;
    this.relFront = relFront;
    this.tvIgnore = tvIgnore;
    this.tvInviteDesc = tvInviteDesc;
    this.tvJoin = tvJoin;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent,
    // while keeping the inflated view as the return value that bind needs.
    View root = inflater.inflate(R.layout.friend_layout, parent, false);
    // When this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.relBehind;
      BLRelativeLayout relBehind = ViewBindings.findChildViewById(rootView, id);
      if (relBehind == null) {
        break missingId;
      }

      id = R.id.relFront;
      BLRelativeLayout relFront = ViewBindings.findChildViewById(rootView, id);
      if (relFront == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      BLTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tvInviteDesc;
      TextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      BLTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Because vLine is typed as View, this lookup can fail only when the id is absent, never
      // because of the view's class.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; the BLRelativeLayout and BLTextView types were
      // already enforced by each lookup.
      return new FriendLayoutBinding((RelativeLayout) rootView, relBehind, relFront, tvIgnore,
          tvInviteDesc, tvJoin, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
