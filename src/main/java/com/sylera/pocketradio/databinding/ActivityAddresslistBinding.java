/*
 * Wraps the view tree inflated from layout activity_addresslist, with a RelativeLayout root, in an
 * object holding five required child views: a RelativeLayout, a BLLinearLayout, a LinearLayout, a
 * RecyclerView and the binding of an included title. bind checks the ids in a fixed order and
 * builds the object only when all are found, otherwise throwing a NullPointerException naming the
 * first missing id. Both inflate overloads feed their freshly inflated root into bind.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityAddresslistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout haveAddressRl;

  @NonNull
  public final BLLinearLayout linAddAddress;

  @NonNull
  public final LinearLayout linEmptyView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Binding built from the view under rel_title; the raw view is not kept.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityAddresslistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout haveAddressRl, @NonNull BLLinearLayout linAddAddress,
      @NonNull LinearLayout linEmptyView, @NonNull RecyclerView recyclerview,
      @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.haveAddressRl = haveAddressRl;
    this.linAddAddress = linAddAddress;
    this.linEmptyView = linEmptyView;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddresslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddresslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root rather than the
    // parent; attaching is done separately so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_addresslist, parent, false);
    // When attachToParent is true, parent has to be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddresslistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.have_address_rl;
      RelativeLayout haveAddressRl = ViewBindings.findChildViewById(rootView, id);
      if (haveAddressRl == null) {
        break missingId;
      }

      id = R.id.linAddAddress;
      BLLinearLayout linAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (linAddAddress == null) {
        break missingId;
      }

      id = R.id.linEmptyView;
      LinearLayout linEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linEmptyView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // rel_title is the last lookup, so LayoutTitleBinding.bind runs only after the four other
      // views have been found.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      return new ActivityAddresslistBinding((RelativeLayout) rootView, haveAddressRl,
          linAddAddress, linEmptyView, recyclerview, binding_relTitle);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message,
    // for example the name of have_address_rl if that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
