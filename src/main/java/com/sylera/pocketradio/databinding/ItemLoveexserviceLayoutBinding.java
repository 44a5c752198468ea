/*
 * Holds typed references to the child views of the item_loveexservice_layout resource, whose root
 * is a BLRelativeLayout. inflate builds the view tree from that resource and passes it to bind.
 * bind can also be called on a tree that already exists. bind looks up each required child by id,
 * stops at the first one that is absent, and otherwise passes them all to the private constructor.
 * Every field is final and set once, so an instance stays tied to a single view tree.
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
import com.noober.background.view.BLTextView;
import com.ixrotec.common.view.SquareShapeableImageView;

@SuppressWarnings("ALL")
public final class ItemLoveexserviceLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot with its concrete
   * BLRelativeLayout type.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final SquareShapeableImageView ivCover;

  @NonNull
  public final BLRelativeLayout relCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final BLTextView tvIsGive;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null child.
   */
  private ItemLoveexserviceLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull SquareShapeableImageView ivCover, @NonNull BLRelativeLayout relCover,
      @NonNull TextView tvCount, @NonNull TextView tvExchange, @NonNull TextView tvGold,
      @NonNull BLTextView tvIsGive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.relCover = relCover;
    this.tvCount = tvCount;
    this.tvExchange = tvExchange;
    this.tvGold = tvGold;
    this.tvIsGive = tvIsGive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveexserviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveexserviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed on here. With false, the inflater still uses
    // parent to build layout params for the root but leaves it detached, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_loveexservice_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveexserviceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // that was just tried.
    missingId: {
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

      id = R.id.tvIsGive;
      BLTextView tvIsGive = ViewBindings.findChildViewById(rootView, id);
      if (tvIsGive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a BLRelativeLayout. It runs only
      // after all seven children have been found.
      return new ItemLoveexserviceLayoutBinding((BLRelativeLayout) rootView, ivCover, relCover,
          tvCount, tvExchange, tvGold, tvIsGive, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so a missing tvTitle gives a
    // message ending in id/tvTitle. Because lookups run in a fixed order, only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
