/*
 * Holds typed references to the views of the item_comment_more layout: two texts plus the
 * LinearLayout root, which is also exposed as llCommentMore. inflate builds the tree and passes
 * the root to bind. bind looks up the two texts by id and throws a NullPointerException naming the
 * first missing one.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ItemCommentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommentMore;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final TextView tvCommentUp;

  private ItemCommentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommentMore, @NonNull TextView tvCommentMore,
      @NonNull TextView tvCommentUp) {
    this.rootView = rootView;
    this.llCommentMore = llCommentMore;
    this.tvCommentMore = tvCommentMore;
    this.tvCommentUp = tvCommentUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the inflater returns the root because it is told
    // not to attach.
    View root = inflater.inflate(R.layout.item_comment_more, parent, false);
    if (attachToParent) {
      // Calls parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llCommentMore is the root itself, so no lookup is needed and this cannot break. id is
      // first set on the next lookup, before any break.
      LinearLayout llCommentMore = (LinearLayout) rootView;

      id = R.id.tv_comment_more;
      TextView tvCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMore == null) {
        break missingId;
      }

      id = R.id.tv_comment_up;
      TextView tvCommentUp = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUp == null) {
        break missingId;
      }

      // Both the root field and llCommentMore receive the same view.
      return new ItemCommentMoreBinding((LinearLayout) rootView, llCommentMore, tvCommentMore,
          tvCommentUp);
    }
    // Reached only through a break, with id naming tv_comment_more or tv_comment_up, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
