/*
 * Binds the activity_vipcenter layout. inflate builds the view tree, and bind fetches four
 * required children by ID, then stores them in final fields alongside the RelativeLayout root.
 * Three of them, lbop, lvipcard and rel_title, are included layouts wrapped in their own binding
 * classes, so those fields hold bindings rather than views; only mRecyclerView is kept as a plain
 * view. The first absent ID stops binding with a NullPointerException naming it.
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

public final class ActivityVipcenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutVipBottomOpBinding lbop;

  @NonNull
  public final LayoutVipCenterCardBinding lvipcard;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityVipcenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutVipBottomOpBinding lbop, @NonNull LayoutVipCenterCardBinding lvipcard,
      @NonNull RecyclerView mRecyclerView, @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.lbop = lbop;
    this.lvipcard = lvipcard;
    this.mRecyclerView = mRecyclerView;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipcenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is the inflated layout itself. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_vipcenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipcenterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each included root is checked for presence before the nested class's bind is called on it,
    // so that bind is never handed null. If lbop is present but lvipcard is missing, the message
    // names lvipcard.
    missingId: {
      id = R.id.lbop;
      View lbop = ViewBindings.findChildViewById(rootView, id);
      if (lbop == null) {
        break missingId;
      }
      LayoutVipBottomOpBinding binding_lbop = LayoutVipBottomOpBinding.bind(lbop);

      id = R.id.lvipcard;
      View lvipcard = ViewBindings.findChildViewById(rootView, id);
      if (lvipcard == null) {
        break missingId;
      }
      LayoutVipCenterCardBinding binding_lvipcard = LayoutVipCenterCardBinding.bind(lvipcard);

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

      // The RelativeLayout cast comes after all four lookups, so a wrong root type is reported
      // only when no child is missing.
      return new ActivityVipcenterBinding((RelativeLayout) rootView, binding_lbop, binding_lvipcard,
          mRecyclerView, binding_relTitle);
    }
    // id still holds the ID of the lookup that broke out of the block, so only the first missing
    // view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
