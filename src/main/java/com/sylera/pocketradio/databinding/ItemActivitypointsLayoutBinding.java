/*
 * Binds the item_activitypoints_layout resource to a holder of six child views under a
 * BLRelativeLayout root: a SquareShapeableImageView, a nested BLRelativeLayout and four TextViews.
 * inflate creates the view and passes it to bind, which looks up each id in order and builds the
 * holder only when all six are found. Otherwise it throws with the first missing id's name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLRelativeLayout;
import com.ixrotec.common.view.SquareShapeableImageView;

public final class ItemActivitypointsLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the concrete BLRelativeLayout type.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final SquareShapeableImageView ivCover;

  /**
   * A BLRelativeLayout found below the root by id, so it is a separate view from rootView.
   */
  @NonNull
  public final BLRelativeLayout relCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTitle;

  private ItemActivitypointsLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull SquareShapeableImageView ivCover, @NonNull BLRelativeLayout relCover,
      @NonNull TextView tvCount, @NonNull TextView tvExchange, @NonNull TextView tvGold,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.relCover = relCover;
    this.tvCount = tvCount;
    this.tvExchange = tvExchange;
    this.tvGold = tvGold;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitypointsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitypointsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; a true attachToParent then adds the root by hand and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_activitypoints_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitypointsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null among the six lookups breaks out with id set to that view's id; for example,
    // a missing tvExchange leaves id equal to R.id.tvExchange, and tvGold and tvTitle are never
    // searched.
    missingId: {
      // These ids are camelCase and match the field names exactly, unlike the snake_case ids used
      // by the other layouts here.
      id = R.id.ivCover;
      SquareShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.relCover;
      BLRelativeLayout relCover = ViewBindings.findChildViewById(rootView, id);
      if (relCover == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to BLRelativeLayout throws ClassCastException if bind is given a view of another
      // type.
      return new ItemActivitypointsLayoutBinding((BLRelativeLayout) rootView, ivCover, relCover,
          tvCount, tvExchange, tvGold, tvTitle);
    }
    // Reached only through a break, so id always names a view that findChildViewById returned null
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
