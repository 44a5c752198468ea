/*
 * Binds the activity_vipupgrades layout, rooted in a RelativeLayout, to typed fields. Three of its
 * five children are included layouts that bind first finds as plain Views and then wraps in their
 * own binding classes, while the two RecyclerViews are stored as views. Both inflate methods build
 * the layout and defer to bind, which returns a fully populated binding or throws.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityVipupgradesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the layout included under R.id.lbop; its child views are reached through its own
   * fields, not through this class.
   */
  @NonNull
  public final LayoutVipBottomOpBinding lbop;

  @NonNull
  public final LayoutVipCardBinding lvipcard;

  /**
   * Looked up separately from mRecyclerView, so a layout that has only one of the two IDs fails in
   * bind.
   */
  @NonNull
  public final RecyclerView mRecyclerMenuView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityVipupgradesBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutVipBottomOpBinding lbop, @NonNull LayoutVipCardBinding lvipcard,
      @NonNull RecyclerView mRecyclerMenuView, @NonNull RecyclerView mRecyclerView,
      @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.lbop = lbop;
    this.lvipcard = lvipcard;
    this.mRecyclerMenuView = mRecyclerMenuView;
    this.mRecyclerView = mRecyclerView;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipupgradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipupgradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the parent, if any, only shapes its layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.activity_vipupgrades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipupgradesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lbop;
      View lbop = ViewBindings.findChildViewById(rootView, R.id.lbop);
      if (lbop == null) {
        break missingId;
      }
      // The nested bind runs straight after its lookup, so a failure inside the included layout
      // surfaces before lvipcard or any later ID is checked.
      LayoutVipBottomOpBinding binding_lbop = LayoutVipBottomOpBinding.bind(lbop);

      id = R.id.lvipcard;
      View lvipcard = ViewBindings.findChildViewById(rootView, R.id.lvipcard);
      if (lvipcard == null) {
        break missingId;
      }
      LayoutVipCardBinding binding_lvipcard = LayoutVipCardBinding.bind(lvipcard);

      id = R.id.mRecyclerMenuView;
      RecyclerView mRecyclerMenuView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerMenuView);
      if (mRecyclerMenuView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, R.id.rel_title);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      return new ActivityVipupgradesBinding((RelativeLayout) rootView, binding_lbop,
          binding_lvipcard, mRecyclerMenuView, mRecyclerView, binding_relTitle);
    }
    // Reached only through a break; id then names the first view, in lookup order, that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
