/*
 * Binds a layout whose root is a RelativeLayout, so getRoot returns that type rather than a
 * LinearLayout. It resolves seven children, two of which are included layouts. Those two are
 * wrapped in their own LayoutEquitCardBinding and LayoutTitleBinding objects instead of being
 * stored as raw views. inflate builds the tree and delegates to bind. bind checks every child in a
 * fixed order and builds the object only when all are present, otherwise throwing with the missing
 * view's resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLRelativeLayout;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityEquityBinding implements ViewBinding {
  /**
   * The root type must match the layout's actual root, because bind casts to RelativeLayout before
   * constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding built from the view under lequitcard. Its inner views are accessed
   * through it.
   */
  @NonNull
  public final LayoutEquitCardBinding lequitcard;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final BLRelativeLayout linSend;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * This is also a nested binding, wrapping the included title view found under rel_title.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvPrice;

  private ActivityEquityBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEquitCardBinding lequitcard, @NonNull LinearLayout linBottom,
      @NonNull BLRelativeLayout linSend, @NonNull RecyclerView mRecyclerView,
      @NonNull LayoutTitleBinding relTitle, @NonNull TextView tvBottomDesc,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.lequitcard = lequitcard;
    this.linBottom = linBottom;
    this.linSend = linSend;
    this.mRecyclerView = mRecyclerView;
    this.relTitle = relTitle;
    this.tvBottomDesc = tvBottomDesc;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params here. The view is added to the parent
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquityBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    // The lookups run in the order below, and the first absent id ends the block through a break.
    missingId: {
      id = R.id.lequitcard;
      View lequitcard = ViewBindings.findChildViewById(rootView, id);
      if (lequitcard == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the remaining checks.
      // If a later view is missing, this bind call has already run and its result is discarded
      // when the method throws.
      LayoutEquitCardBinding binding_lequitcard = LayoutEquitCardBinding.bind(lequitcard);

      id = R.id.linBottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.linSend;
      BLRelativeLayout linSend = ViewBindings.findChildViewById(rootView, id);
      if (linSend == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // The title binding is likewise built mid-sequence, so it also runs even when tvBottomDesc
      // or tvPrice turns out to be absent.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvBottomDesc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      // For example, if only tvPrice is missing, every earlier lookup and both nested bind calls
      // succeed. id is then left as R.id.tvPrice and reported.
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ActivityEquityBinding((RelativeLayout) rootView, binding_lequitcard, linBottom,
          linSend, mRecyclerView, binding_relTitle, tvBottomDesc, tvPrice);
    }
    // This is reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
