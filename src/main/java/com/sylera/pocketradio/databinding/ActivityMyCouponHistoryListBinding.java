/*
 * Gives typed access to the activity_my_coupon_history_list layout, which holds a RecyclerView and
 * an included title bar under a RelativeLayout root. inflate loads the layout and calls bind. bind
 * looks up recyclerview, then rel_title, binds the title through LayoutTitleBinding and throws a
 * NullPointerException naming the first id that is not found.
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

public final class ActivityMyCouponHistoryListBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; filled by casting the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only a reference to the list; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Binding built from the rel_title view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityMyCouponHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root even when parent is given;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_coupon_history_list, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponHistoryListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerview;
      // A null result sends control past the rest of the block, so rel_title is never tried.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // Runs only once both views are found.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      return new ActivityMyCouponHistoryListBinding((RelativeLayout) rootView, recyclerview,
          binding_relTitle);
    }
    // Names the id stored when the block was left; for a missing list it ends in id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
