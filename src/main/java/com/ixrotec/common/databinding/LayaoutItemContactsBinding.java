package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.R;

/**
 * View binding for the <code>layaout_item_contacts</code> layout.
 *
 * @see ViewBinding
 */
public final class LayaoutItemContactsBinding implements ViewBinding {
  /**
   * The outermost view of the XML file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row mixes BL views (ivRic, linRBg, linToMobile, tvRState) with plain TextViews (tvIndex,
   * tvName). Each id must resolve to the declared type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BLImageView ivRic;

  @NonNull
  public final BLLinearLayout linRBg;

  @NonNull
  public final BLLinearLayout linToMobile;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvRState;

  private LayaoutItemContactsBinding(@NonNull LinearLayout rootView, @NonNull BLImageView ivRic,
      @NonNull BLLinearLayout linRBg, @NonNull BLLinearLayout linToMobile,
      @NonNull TextView tvIndex, @NonNull TextView tvName, @NonNull BLTextView tvRState) {
    this.rootView = rootView;
    this.ivRic = ivRic;
    this.linRBg = linRBg;
    this.linToMobile = linToMobile;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvRState = tvRState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LayaoutItemContactsBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @return A new {@link LayaoutItemContactsBinding} instance.
   */
  @NonNull
  public static LayaoutItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LayaoutItemContactsBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @param parent Optional view to be the parent of the inflated views.
   * @param attachToParent Whether the inflated view is added to the parent view.
   * @return A new {@link LayaoutItemContactsBinding} instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static LayaoutItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the row's root and not
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.layaout_item_contacts, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided rootView to the corresponding binding class for this view if and only if
   * the required view IDs are all present in the view hierarchy. This method throws a
   * NullPointerException otherwise.
   *
   * @param rootView The view from the layout XML file a view binding is created for.
   * @return A new {@link LayaoutItemContactsBinding} instance.
   */
  @NonNull
  public static LayaoutItemContactsBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in this fixed order: ivRic, linRBg, linToMobile, tv_index, tv_name,
    // tvRState. id holds the last one attempted, so the error names the earliest missing view.
    // Camel-case and snake-case ids are both used and must match the layout exactly.
    missingId: {
      id = R.id.ivRic;
      BLImageView ivRic = ViewBindings.findChildViewById(rootView, id);
      if (ivRic == null) {
        break missingId;
      }

      id = R.id.linRBg;
      BLLinearLayout linRBg = ViewBindings.findChildViewById(rootView, id);
      if (linRBg == null) {
        break missingId;
      }

      id = R.id.linToMobile;
      BLLinearLayout linToMobile = ViewBindings.findChildViewById(rootView, id);
      if (linToMobile == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRState;
      BLTextView tvRState = ViewBindings.findChildViewById(rootView, id);
      if (tvRState == null) {
        break missingId;
      }

      // The root must be a plain LinearLayout. Any other type throws ClassCastException, and that
      // check happens only after all six children were found.
      return new LayaoutItemContactsBinding((LinearLayout) rootView, ivRic, linRBg, linToMobile,
          tvIndex, tvName, tvRState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
