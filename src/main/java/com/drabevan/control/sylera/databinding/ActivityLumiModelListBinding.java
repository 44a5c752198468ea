/*
 * Binds the views of the activity_lumi_model_list layout, which are a RecyclerView and an included
 * title, under a LinearLayout root. inflate builds the tree and calls bind, and bind resolves both
 * children before calling the private constructor. A missing child ends binding with a
 * NullPointerException naming its id.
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
public final class ActivityLumiModelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityLumiModelListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcy,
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
  public static ActivityLumiModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLumiModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects. Attaching
    // happens afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lumi_model_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLumiModelListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // Looked up as a plain View and then wrapped by LayoutTitleBinding.bind, so relTitle exposes
      // the title's own views.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      return new ActivityLumiModelListBinding((LinearLayout) rootView, rcy, binding_relTitle);
    }
    // Reached only through a break. At that point id is the first lookup that failed, either rcy
    // or rel_title in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
