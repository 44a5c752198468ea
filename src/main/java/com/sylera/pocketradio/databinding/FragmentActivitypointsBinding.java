/*
 * Binds fragment_activitypoints, a RelativeLayout root holding one required RecyclerView. inflate
 * builds the tree and hands it to bind, which finds the RecyclerView by id and either returns the
 * binding or throws a NullPointerException naming that id. Callers attach an adapter through the
 * recyclerview field.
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

public final class FragmentActivitypointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentActivitypointsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitypointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; a fragment returning getRoot() from its view creation lets the
    // framework attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitypointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only sets layout params; addView below attaches the root when
    // attachToParent is true and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_activitypoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitypointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast follows a successful lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at this point.
      return new FragmentActivitypointsBinding((RelativeLayout) rootView, recyclerview);
    }
    // Only reached by the break, so id is R.id.recyclerview and the message ends in its entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
