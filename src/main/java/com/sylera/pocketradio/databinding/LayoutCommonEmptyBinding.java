/*
 * Wraps the shared empty-state layout, whose root is a BLRelativeLayout, and holds its content
 * text, icon image and title text as final fields so callers skip repeated lookups. Both inflate
 * overloads end in bind. bind resolves the three child views in a fixed order and builds the
 * binding only when all are found; otherwise it throws, naming the first absent id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLRelativeLayout;

public final class LayoutCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final ImageView tvEmptyIcon;

  @NonNull
  public final TextView tvEmptyTitle;

  private LayoutCommonEmptyBinding(@NonNull BLRelativeLayout rootView,
      @NonNull TextView tvEmptyContent, @NonNull ImageView tvEmptyIcon,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyIcon = tvEmptyIcon;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's XML layout attributes into layout
    // params, so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent. The parent still lets the inflater build matching layout params. attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_icon;
      ImageView tvEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLRelativeLayout; any other root type throws
      // ClassCastException here, even after all three lookups succeed.
      return new LayoutCommonEmptyBinding((BLRelativeLayout) rootView, tvEmptyContent, tvEmptyIcon,
          tvEmptyTitle);
    }
    // Reached only through a break, with id left at the failed lookup. If the content view exists
    // but the icon does not, the icon's id is named and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
