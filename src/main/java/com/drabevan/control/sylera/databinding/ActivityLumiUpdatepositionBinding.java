/*
 * Binds the activity_lumi_updateposition layout, whose LinearLayout root holds a RecyclerView and
 * an included title. Both inflate paths end in bind, which looks up rcy and then rel_title, wraps
 * the title in its own binding and builds the instance. If either view is absent, a
 * NullPointerException names the first missing id.
 */
package com.drabevan.control.sylera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.control.sylera.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

@SuppressWarnings("all")
public final class ActivityLumiUpdatepositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityLumiUpdatepositionBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLumiUpdatepositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLumiUpdatepositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the inflated root rather than the parent. The
    // root is attached by hand afterwards, so attaching with a null parent throws.
    View root = inflater.inflate(R.layout.activity_lumi_updateposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLumiUpdatepositionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skips the constructor call and reaches the
    // throw with id still set to that lookup.
    missingId: {
      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // Casting to LinearLayout means a root of another type fails here with ClassCastException,
      // after both lookups have succeeded.
      return new ActivityLumiUpdatepositionBinding((LinearLayout) rootView, rcy, binding_relTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
