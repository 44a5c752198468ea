/*
 * Binds the fragment_call layout, a LinearLayout root with seven required views: a FriendView, two
 * BLTextViews, an ImageView, a RecyclerView, a SmartRefreshLayout and a nested LinearLayout. The
 * inflate overloads build the tree and pass it to bind. bind resolves the views in declaration
 * order and constructs the instance only after all seven are found, so callers can use every field
 * without null checks.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.FriendView;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FriendView friendsView;

  /**
   * ivManage and ivRegular are both BLTextView, so the view with each id must be a BLTextView or
   * subclass, or bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final BLTextView ivManage;

  @NonNull
  public final BLTextView ivRegular;

  @NonNull
  public final ImageView ivSos;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field's name differs from its id: it is looked up as R.id.rel_title.
   */
  @NonNull
  public final LinearLayout relTitle;

  /**
   * Two BLTextView parameters sit side by side, and bind's call must keep their order; swapping
   * ivManage and ivRegular would compile but bind each field to the other view.
   */
  private FragmentCallBinding(@NonNull LinearLayout rootView, @NonNull FriendView friendsView,
      @NonNull BLTextView ivManage, @NonNull BLTextView ivRegular, @NonNull ImageView ivSos,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout relTitle) {
    this.rootView = rootView;
    this.friendsView = friendsView;
    this.ivManage = ivManage;
    this.ivRegular = ivRegular;
    this.ivSos = ivSos;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the inflated root; a non-null parent still
    // provides layout params, and the attach below needs it.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.friendsView;
      FriendView friendsView = ViewBindings.findChildViewById(rootView, id);
      if (friendsView == null) {
        break missingId;
      }

      id = R.id.ivManage;
      BLTextView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.ivRegular;
      BLTextView ivRegular = ViewBindings.findChildViewById(rootView, id);
      if (ivRegular == null) {
        break missingId;
      }

      id = R.id.ivSos;
      ImageView ivSos = ViewBindings.findChildViewById(rootView, id);
      if (ivSos == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Reached only when every earlier view exists; if refreshLayout and rel_title are both
      // missing, the message names refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rel_title;
      LinearLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      return new FragmentCallBinding((LinearLayout) rootView, friendsView, ivManage, ivRegular,
          ivSos, recyclerview, refreshLayout, relTitle);
    }
    // A missing ivSos, for example, leaves id at R.id.ivSos and yields a message ending in
    // id/ivSos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
