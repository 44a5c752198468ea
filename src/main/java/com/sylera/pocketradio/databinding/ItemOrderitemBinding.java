/*
 * Inflates or wraps the item_orderitem layout and keeps typed references to its eight required
 * child views, so callers do not have to look them up again. A caller either calls inflate, which
 * builds the view tree and passes it to bind, or calls bind on a view tree it already has. bind
 * looks up each child in a fixed order and stops at the first one it cannot find, then throws with
 * that view's resource name. The root must be a RelativeLayout because bind casts it to one.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.view.SquareShapeableImageView;

public final class ItemOrderitemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView goPayTv;

  @NonNull
  public final SquareShapeableImageView orderImg;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final BLRelativeLayout relSelect;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView typeTitleTv;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the constructor only stores them.
   */
  private ItemOrderitemBinding(@NonNull RelativeLayout rootView, @NonNull BLTextView goPayTv,
      @NonNull SquareShapeableImageView orderImg, @NonNull TextView orderStatusTv,
      @NonNull BLRelativeLayout relSelect, @NonNull TextView tvPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView typeTitleTv) {
    this.rootView = rootView;
    this.goPayTv = goPayTv;
    this.orderImg = orderImg;
    this.orderStatusTv = orderStatusTv;
    this.relSelect = relSelect;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.typeTitleTv = typeTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout parameters and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so the value
    // passed to bind is the inflated root and not the parent; if attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_orderitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderitemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the view
    // that was missing.
    int id;
    // Every lookup sets id before it searches and breaks out of this block on a null result, so
    // reaching the return means all eight children were found.
    missingId: {
      id = R.id.go_pay_tv;
      BLTextView goPayTv = ViewBindings.findChildViewById(rootView, id);
      if (goPayTv == null) {
        break missingId;
      }

      id = R.id.order_img;
      SquareShapeableImageView orderImg = ViewBindings.findChildViewById(rootView, id);
      if (orderImg == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.relSelect;
      BLRelativeLayout relSelect = ViewBindings.findChildViewById(rootView, id);
      if (relSelect == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_title_tv;
      TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view tree given to bind does not have a
      // RelativeLayout at its root.
      return new ItemOrderitemBinding((RelativeLayout) rootView, goPayTv, orderImg, orderStatusTv,
          relSelect, tvPrice, tvTime, tvTitle, typeTitleTv);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry, such as one ending
    // in id/tvPrice, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
