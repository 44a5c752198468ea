/*
 * Binds the access_footer_view layout, a ConstraintLayout holding a load-more image and a
 * load-more text. inflate creates the tree and passes its root to bind. bind requires both child
 * ids and throws a NullPointerException naming the missing one, so a returned binding always has
 * both.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadMore;

  @NonNull
  public final TextView tvLoadMore;

  private AccessFooterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoadMore, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.ivLoadMore = ivLoadMore;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.access_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessFooterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_loadMore, then tv_loadMore. If both are missing, only
    // iv_loadMore is reported, because the first break skips the second search.
    missingId: {
      id = R.id.iv_loadMore;
      ImageView ivLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_loadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with a different root type fails here.
      return new AccessFooterViewBinding((ConstraintLayout) rootView, ivLoadMore, tvLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
