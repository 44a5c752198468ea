/*
 * Binds R.layout.activity_servicegoods to two typed fields: a RecyclerView and the title bar
 * wrapped as a LayoutTitleBinding. inflate builds the tree and delegates to bind, which checks the
 * list first and the title second. It throws a NullPointerException naming the first id it cannot
 * find, and on success the references stay fixed for the object's lifetime.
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

public final class ActivityServicegoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityServicegoodsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityServicegoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicegoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_servicegoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicegoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Because id is set before each lookup, a missing recyclerview reports R.id.recyclerview and
    // the title is never examined. If the list is present but the title is missing, the message
    // names R.id.rel_title.
    missingId: {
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
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // The cast requires the inflated root to be a RelativeLayout, which is the type getRoot
      // returns.
      return new ActivityServicegoodsBinding((RelativeLayout) rootView, recyclerview,
          binding_relTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
