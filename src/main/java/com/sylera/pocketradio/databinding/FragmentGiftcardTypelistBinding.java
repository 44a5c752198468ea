/*
 * Maps the fragment_giftcard_typelist layout onto a RecyclerView field and a nested
 * LayoutTitleBinding for the included title area. inflate parses the layout and calls bind. bind
 * finds both children by id, wraps the title view in its own binding, and casts the root to
 * RelativeLayout.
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

public final class FragmentGiftcardTypelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds a binding rather than a raw view, so callers reach the title's children through it.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  private FragmentGiftcardTypelistBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentGiftcardTypelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftcardTypelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so that inflate returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_giftcard_typelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftcardTypelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id of the child being searched is stored before each lookup, so a break reports exactly
    // that child.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // Typed as a plain View because here it is only checked for presence.
      // LayoutTitleBinding.bind then wraps it.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // Called only after the null check above, so it always receives a found view.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      return new FragmentGiftcardTypelistBinding((RelativeLayout) rootView, recyclerview,
          binding_relTitle);
    }
    // Runs only after a break, with id naming recyclerview or rel_title, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
