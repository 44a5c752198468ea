/*
 * Binds item_newmore_sleep_layout, a RelativeLayout root that holds one required RecyclerView. The
 * root is also stored as itemRoot, so bind performs a single id lookup and throws a
 * NullPointerException naming recyclerViewType2 if it is absent.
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

public final class ItemNewmoreSleepLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned the cast root in bind, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final RecyclerView recyclerViewType2;

  private ItemNewmoreSleepLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRoot, @NonNull RecyclerView recyclerViewType2) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.recyclerViewType2 = recyclerViewType2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewmoreSleepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewmoreSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach disabled and attached by addView below only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_newmore_sleep_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewmoreSleepLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first: a root that is not a RelativeLayout throws ClassCastException before the
      // RecyclerView is searched for.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.recyclerViewType2;
      RecyclerView recyclerViewType2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewType2 == null) {
        break missingId;
      }

      return new ItemNewmoreSleepLayoutBinding((RelativeLayout) rootView, itemRoot,
          recyclerViewType2);
    }
    // With a single lookup, id can only be R.id.recyclerViewType2 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
