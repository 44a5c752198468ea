package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.R;

/**
 * View binding for the <code>item_permission</code> layout.
 *
 * @see ViewBinding
 */
public final class ItemPermissionBinding implements ViewBinding {
  /**
   * The outermost view of the XML file.
   */
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * These fields are typed as the background library's BL views. A plain ImageView or TextView
   * under the same id is found by the lookup but fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final BLImageView ivIc;

  @NonNull
  public final BLTextView tvTitle;

  private ItemPermissionBinding(@NonNull BLLinearLayout rootView, @NonNull BLImageView ivIc,
      @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.ivIc = ivIc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ItemPermissionBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @return A new {@link ItemPermissionBinding} instance.
   */
  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ItemPermissionBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @param parent Optional view to be the parent of the inflated views.
   * @param attachToParent Whether the inflated view is added to the parent view.
   * @return A new {@link ItemPermissionBinding} instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; attaching, if requested, is done below
    // through parent.addView.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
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
   * @return A new {@link ItemPermissionBinding} instance.
   */
  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as ivIc, then tvTitle. id keeps the last one tried, so the exception names the
    // first view not found.
    missingId: {
      id = R.id.ivIc;
      BLImageView ivIc = ViewBindings.findChildViewById(rootView, id);
      if (ivIc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ItemPermissionBinding((BLLinearLayout) rootView, ivIc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
