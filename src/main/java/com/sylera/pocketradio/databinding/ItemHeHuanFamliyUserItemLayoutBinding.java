/*
 * Binds the family user item layout, a LinearLayout root holding eight required children: two
 * shapeable images, two text views, two linear layouts, a BLTextView and a plain image view. bind
 * walks them in a fixed order from bgHead to user_avator and builds the binding only when every
 * lookup succeeds. Both inflate overloads create the tree and pass it to bind.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class ItemHeHuanFamliyUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bgHead;

  @NonNull
  public final TextView inviteName;

  @NonNull
  public final TextView inviteTime;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final LinearLayout linUser;

  @NonNull
  public final BLTextView rightRemoveTv;

  @NonNull
  public final ImageView tvAddUser;

  @NonNull
  public final ShapeableImageView userAvator;

  /**
   * Receives views already checked by bind; the constructor itself performs no checks.
   */
  private ItemHeHuanFamliyUserItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bgHead, @NonNull TextView inviteName,
      @NonNull TextView inviteTime, @NonNull LinearLayout linAdd, @NonNull LinearLayout linUser,
      @NonNull BLTextView rightRemoveTv, @NonNull ImageView tvAddUser,
      @NonNull ShapeableImageView userAvator) {
    this.rootView = rootView;
    this.bgHead = bgHead;
    this.inviteName = inviteName;
    this.inviteTime = inviteTime;
    this.linAdd = linAdd;
    this.linUser = linUser;
    this.rightRemoveTv = rightRemoveTv;
    this.tvAddUser = tvAddUser;
    this.userAvator = userAvator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeHuanFamliyUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeHuanFamliyUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout with parent supplying layout params only; attaching is left to the lines
    // below, which need a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_he_huan_famliy_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeHuanFamliyUserItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bgHead;
      ShapeableImageView bgHead = ViewBindings.findChildViewById(rootView, id);
      if (bgHead == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: if both invite_name and linUser were absent,
      // only invite_name appears in the message.
      id = R.id.invite_name;
      TextView inviteName = ViewBindings.findChildViewById(rootView, id);
      if (inviteName == null) {
        break missingId;
      }

      id = R.id.invite_time;
      TextView inviteTime = ViewBindings.findChildViewById(rootView, id);
      if (inviteTime == null) {
        break missingId;
      }

      id = R.id.linAdd;
      LinearLayout linAdd = ViewBindings.findChildViewById(rootView, id);
      if (linAdd == null) {
        break missingId;
      }

      id = R.id.linUser;
      LinearLayout linUser = ViewBindings.findChildViewById(rootView, id);
      if (linUser == null) {
        break missingId;
      }

      id = R.id.right_remove_tv;
      BLTextView rightRemoveTv = ViewBindings.findChildViewById(rootView, id);
      if (rightRemoveTv == null) {
        break missingId;
      }

      id = R.id.tvAddUser;
      // findChildViewById is generic and takes its type from this variable, so a child under this
      // ID that is not an ImageView fails with ClassCastException instead of the missing-view
      // message.
      ImageView tvAddUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUser == null) {
        break missingId;
      }

      id = R.id.user_avator;
      ShapeableImageView userAvator = ViewBindings.findChildViewById(rootView, id);
      if (userAvator == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups pass, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new ItemHeHuanFamliyUserItemLayoutBinding((LinearLayout) rootView, bgHead, inviteName,
          inviteTime, linAdd, linUser, rightRemoveTv, tvAddUser, userAvator);
    }
    // getResourceName returns the package:id/entry form, so the message is "Missing required view
    // with ID: " followed by, say, the resource name of R.id.right_remove_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
