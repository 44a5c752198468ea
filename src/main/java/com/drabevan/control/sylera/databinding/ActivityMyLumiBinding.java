/*
 * Binds the activity_my_lumi layout, made of a LinearLayout root with a RecyclerView and an
 * included title. inflate produces the tree and calls bind, which finds both children, wraps the
 * title in LayoutTitleBinding, and calls the private constructor. A missing child results in a
 * NullPointerException that names it.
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
public final class ActivityMyLumiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityMyLumiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcy,
      @NonNull LayoutTitleBinding relTitle) {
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
  public static ActivityMyLumiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLumiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because it is called with false. attachToParent
    // true then adds that root by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_my_lumi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLumiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup skip straight to the throw while id still records
    // which lookup failed.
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

      // Both lookups have succeeded by this point, and the cast requires a LinearLayout root.
      return new ActivityMyLumiBinding((LinearLayout) rootView, rcy, binding_relTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
