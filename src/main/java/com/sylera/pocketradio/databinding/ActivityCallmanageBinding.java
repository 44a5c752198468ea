/*
 * Wraps the call-manage layout, exposing a LinearLayout, a RecyclerView and a nested title-bar
 * binding. inflate builds R.layout.activity_callmanage and passes its root to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first missing one. The
 * root is cast to RelativeLayout. Only a binding whose three children were all found is ever
 * constructed.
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
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityCallmanageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linEmptyView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LayoutTitleBinding relTitle;

  /**
   * Private, so every instance comes from bind after all three children were found.
   */
  private ActivityCallmanageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linEmptyView, @NonNull RecyclerView recyclerview,
      @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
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
  public static ActivityCallmanageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallmanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_callmanage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallmanageBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it on the missing view. For example, if
      // only rel_title is absent, the first two lookups pass and the message names rel_title.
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
      // The title view is wrapped only after its null check.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // Reached only when all three views exist. A non-RelativeLayout root throws
      // ClassCastException here.
      return new ActivityCallmanageBinding((RelativeLayout) rootView, linEmptyView, recyclerview,
          binding_relTitle);
    }
    // Runs only when the labeled block is left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
