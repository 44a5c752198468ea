/*
 * Binds a LinearLayout-rooted layout that contains a RecyclerView named rcy and an included title
 * section. inflate creates the tree and delegates to bind, which resolves both children in order
 * and wraps the title view in a LayoutTitleBinding. The private constructor means every instance
 * comes from bind, with all fields non-null.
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

public final class ActivityEcgEcplainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcy;

  /**
   * This holds a binding object for the included title layout, not the raw view. Reach its inner
   * views through this object.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityEcgEcplainLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEcgEcplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgEcplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Adding to the parent happens in the next step
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ecg_ecplain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgEcplainLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    missingId: {
      // rcy is the first lookup, so it is the view reported whenever it is missing, regardless of
      // the title.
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

      return new ActivityEcgEcplainLayoutBinding((LinearLayout) rootView, rcy, binding_relTitle);
    }
    // For example, if rcy is absent, id still equals R.id.rcy at this point, and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
