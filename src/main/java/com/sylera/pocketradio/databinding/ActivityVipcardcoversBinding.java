/*
 * Binds the activity_vipcardcovers layout. inflate builds the view tree, and bind fetches three
 * required children by ID, wrapping the included rel_title root in a LayoutTitleBinding. It then
 * stores them in final fields alongside the RelativeLayout root. A missing child stops binding
 * with a NullPointerException that names the first absent ID, checked in the order recyclerview,
 * rel_title, tvCustomPic.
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
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityVipcardcoversBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final BLTextView tvCustomPic;

  private ActivityVipcardcoversBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull LayoutTitleBinding relTitle,
      @NonNull BLTextView tvCustomPic) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
    this.tvCustomPic = tvCustomPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipcardcoversBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipcardcoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the root itself; attaching, when requested,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vipcardcovers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipcardcoversBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Only the included root's presence is checked here; the nested binding is built from it on
      // the next step, before tvCustomPic is looked up.
      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvCustomPic;
      BLTextView tvCustomPic = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomPic == null) {
        break missingId;
      }

      // The root cast follows every lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException only once all three children have been found.
      return new ActivityVipcardcoversBinding((RelativeLayout) rootView, recyclerview,
          binding_relTitle, tvCustomPic);
    }
    // For example, if recyclerview is found but rel_title is not, id is still R.id.rel_title and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
