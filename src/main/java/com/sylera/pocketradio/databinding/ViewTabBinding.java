/*
 * Wraps view_tab, a LinearLayout holding a RecyclerViewPager and a RelatedTabLayout, in a holder
 * with typed fields for both. bind finds pager first and tab second and throws
 * NullPointerException named after the first missing id. The public root field is the same
 * LinearLayout that getRoot returns.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.nestrecyclerview.base.RecyclerViewPager;
import com.sylera.pocketradio.ui.view.nestrecyclerview.base.RelatedTabLayout;

public final class ViewTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewPager pager;

  /**
   * Same object as rootView, because bind passes the one cast root to both parameters.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelatedTabLayout tab;

  private ViewTabBinding(@NonNull LinearLayout rootView, @NonNull RecyclerViewPager pager,
      @NonNull LinearLayout root, @NonNull RelatedTabLayout tab) {
    this.rootView = rootView;
    this.pager = pager;
    this.root = root;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pager;
      RecyclerViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root needs no lookup, so it has no null check. The cast throws ClassCastException if
      // rootView is not a LinearLayout, and that happens before tab is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tab;
      RelatedTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      return new ViewTabBinding((LinearLayout) rootView, pager, root, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout with tab but no pager reports pager, since id was last set there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
