/*
 * Binds item_newmore_single2_layout: a RelativeLayout root that is also exposed as itemRoot, plus
 * a DZStickyNavLayouts and a RecyclerView. bind finds the two children by id in order and throws
 * on the first missing one. Callers receive either a holder with all fields set or a
 * NullPointerException naming the absent view.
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
import com.sylera.pocketradio.ui.view.DZStickyNavLayouts;

public final class ItemNewmoreSingle2LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DZStickyNavLayouts headHomeLayout;

  /**
   * Same object as getRoot(); bind assigns the cast root here rather than looking up an id.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final RecyclerView recyclerViewType2;

  private ItemNewmoreSingle2LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DZStickyNavLayouts headHomeLayout, @NonNull RelativeLayout itemRoot,
      @NonNull RecyclerView recyclerViewType2) {
    this.rootView = rootView;
    this.headHomeLayout = headHomeLayout;
    this.itemRoot = itemRoot;
    this.recyclerViewType2 = recyclerViewType2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewmoreSingle2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewmoreSingle2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newmore_single2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewmoreSingle2LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_home_layout;
      DZStickyNavLayouts headHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (headHomeLayout == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing head_home_layout is reported before a
      // wrong root type throws ClassCastException, while a wrong root type is reported before a
      // missing recyclerViewType2.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.recyclerViewType2;
      RecyclerView recyclerViewType2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewType2 == null) {
        break missingId;
      }

      return new ItemNewmoreSingle2LayoutBinding((RelativeLayout) rootView, headHomeLayout,
          itemRoot, recyclerViewType2);
    }
    // id still holds the failed lookup, either R.id.head_home_layout or R.id.recyclerViewType2;
    // the cast line never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
