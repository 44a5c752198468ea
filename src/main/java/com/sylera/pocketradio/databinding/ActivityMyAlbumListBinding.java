/*
 * Wraps the activity_my_album_list layout, whose RelativeLayout root holds a FrameLayout with id
 * fl and an included title bar. inflate loads the layout and calls bind. bind finds fl and then
 * rel_title, turns the latter into a LayoutTitleBinding and throws a NullPointerException naming
 * the first id not found.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityMyAlbumListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FrameLayout found by id fl; the binding only keeps the reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityMyAlbumListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl,
      @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.fl = fl;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind needs,
    // while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_my_album_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAlbumListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl;
      // Null here means no descendant of rootView has id fl; the block is left before rel_title is
      // tried.
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // The included title is bound only after both lookups succeed.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityMyAlbumListBinding((RelativeLayout) rootView, fl, binding_relTitle);
    }
    // Names the id held when the block was left, e.g. a name ending in id/fl when the FrameLayout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
