/*
 * Binds a LinearLayout-rooted layout made of a RecyclerView and an included title section. inflate
 * creates the tree and passes it to bind, which resolves the RecyclerView first and the title
 * second. bind wraps the title view in a LayoutTitleBinding and constructs the object only if both
 * views are present. A missing view produces a NullPointerException that names it.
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

public final class ActivityExerciserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This reference is set once in the constructor and never reassigned, so it is valid for the
   * binding's lifetime.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityExerciserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciserBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches. Attaching happens only through the explicit addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exerciser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciserBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // This lookup is reached only after mRecyclerView was found, so a missing title is reported
      // only when the list exists.
      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root has a
      // different type.
      return new ActivityExerciserBinding((LinearLayout) rootView, mRecyclerView, binding_relTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
