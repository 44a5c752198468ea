/*
 * Gives typed access to a layout whose root is a LinearLayout, holding a RecyclerView and an
 * included title section wrapped in its own LayoutTitleBinding. Both inflate methods build the
 * view tree and always pass it to bind. bind looks up each child in a fixed order and constructs
 * the object only when all of them are present. The first absent view makes bind throw a
 * NullPointerException that names that view.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityDzCardDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This is a nested binding for an included layout rather than a view itself. Its root is the
   * view found under rel_title.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityDzCardDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDzCardDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the returned root
    // is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDzCardDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dz_card_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDzCardDetailsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // This is checked after recyclerview, so if both views are absent the error names
      // recyclerview.
      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // The nested binding is created only once its root view is confirmed present, so
      // LayoutTitleBinding.bind never receives null from here.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      return new ActivityDzCardDetailsListBinding((LinearLayout) rootView, recyclerview,
          binding_relTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
