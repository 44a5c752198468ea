/*
 * Binds the activity_health_no_problem_layout layout, a LinearLayout root holding a RecyclerView
 * and an included title section. inflate produces the view tree and bind resolves the two
 * children. bind also wraps the title view in its own LayoutTitleBinding, so callers reach that
 * section's contents through relTitle. A missing child stops binding with a NullPointerException
 * that names the resource.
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

public final class ActivityHealthNoProblemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcy;

  /**
   * Holds the wrapper for the title section, not the raw View found under rel_title.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityHealthNoProblemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcy, @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.rcy = rcy;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthNoProblemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthNoProblemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout parameters still apply. If attachment is
    // requested it happens on the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_no_problem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthNoProblemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If rcy is absent, the method exits here and rel_title is never looked up.
      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // Looked up as a plain View because only LayoutTitleBinding.bind needs it.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutTitleBinding.bind is never passed null.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-id
      // exception.
      return new ActivityHealthNoProblemLayoutBinding((LinearLayout) rootView, rcy,
          binding_relTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
