/*
 * Binds three views of the access_list_fragment layout under a LinearLayout root: clikeCloseView,
 * the RecyclerView listView and the LoadingLayout loading. inflate creates the tree, and bind
 * finds each view by id. bind stops at the first absent view with its resource name, so every
 * field of a holder it returns is non-null and fixed.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.loading.LoadingLayout;
import com.drabevan.moudle.access.R;

public final class AccessListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so only View methods such as visibility and click listeners are available on it
   * without a cast.
   */
  @NonNull
  public final View clikeCloseView;

  @NonNull
  public final RecyclerView listView;

  /**
   * bind requires that the view under R.id.loading be a LoadingLayout, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LoadingLayout loading;

  private AccessListFragmentBinding(@NonNull LinearLayout rootView, @NonNull View clikeCloseView,
      @NonNull RecyclerView listView, @NonNull LoadingLayout loading) {
    this.rootView = rootView;
    this.clikeCloseView = clikeCloseView;
    this.listView = listView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params for the root at this point.
    View root = inflater.inflate(R.layout.access_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clike_close_view;
      View clikeCloseView = ViewBindings.findChildViewById(rootView, id);
      if (clikeCloseView == null) {
        break missingId;
      }

      // This id is written listView in camel case, unlike the snake-case ids around it, and the
      // layout must use exactly that name.
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new AccessListFragmentBinding((LinearLayout) rootView, clikeCloseView, listView,
          loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
