/*
 * Wraps the view tree inflated from layout activity_addfriend, whose root must be a
 * BLLinearLayout, in an object exposing seven required child views through final fields, including
 * a RecyclerView and the binding of an included title. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks the ids up in a fixed order and either returns a complete
 * binding or throws a NullPointerException that names the first id not found.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityAddfriendBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView etInputMessage;

  @NonNull
  public final BLTextView etInputMobile;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The binding made from the view under rel_title, which bind creates before it looks up
   * tvAddFriend.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final BLTextView tvAddFriend;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle1;

  private ActivityAddfriendBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView etInputMessage, @NonNull BLTextView etInputMobile,
      @NonNull RecyclerView mRecyclerView, @NonNull LayoutTitleBinding relTitle,
      @NonNull BLTextView tvAddFriend, @NonNull TextView tvNext, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.etInputMobile = etInputMobile;
    this.mRecyclerView = mRecyclerView;
    this.relTitle = relTitle;
    this.tvAddFriend = tvAddFriend;
    this.tvNext = tvNext;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddfriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach because, when it does, it returns the parent instead of the
    // inflated root; the root is attached by hand below when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_addfriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddfriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_input_message;
      BLTextView etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.et_input_mobile;
      BLTextView etInputMobile = ViewBindings.findChildViewById(rootView, id);
      if (etInputMobile == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvAddFriend;
      BLTextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new ActivityAddfriendBinding((BLLinearLayout) rootView, etInputMessage, etInputMobile,
          mRecyclerView, binding_relTitle, tvAddFriend, tvNext, tvTitle1);
    }
    // Lookups run in the order of the fields, so with et_input_message present but both
    // et_input_mobile and tvTitle1 missing, id is R.id.et_input_mobile at the break and the
    // message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
