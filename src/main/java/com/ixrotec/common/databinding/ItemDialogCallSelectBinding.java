package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

/**
 * View binding for the <code>item_dialog_call_select</code> layout.
 *
 * @see ViewBinding
 */
public final class ItemDialogCallSelectBinding implements ViewBinding {
  /**
   * The outermost view of the XML file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and set only by bind, which throws before building an
   * instance if any of them is missing, so they are never null.
   */
  @NonNull
  public final ImageView itemSelectImg;

  @NonNull
  public final TextView itemSelectTv;

  @NonNull
  public final View itemSelectView;

  private ItemDialogCallSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSelectImg, @NonNull TextView itemSelectTv,
      @NonNull View itemSelectView) {
    this.rootView = rootView;
    this.itemSelectImg = itemSelectImg;
    this.itemSelectTv = itemSelectTv;
    this.itemSelectView = itemSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ItemDialogCallSelectBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @return A new {@link ItemDialogCallSelectBinding} instance.
   */
  @NonNull
  public static ItemDialogCallSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ItemDialogCallSelectBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @param parent Optional view to be the parent of the inflated views.
   * @param attachToParent Whether the inflated view is added to the parent view.
   * @return A new {@link ItemDialogCallSelectBinding} instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemDialogCallSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent. A
    // given parent still supplies the root's layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_dialog_call_select, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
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
   * @return A new {@link ItemDialogCallSelectBinding} instance.
   */
  @NonNull
  public static ItemDialogCallSelectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup, so a break reports the view that failed.
    // If several are absent, the first in this order is named.
    missingId: {
      id = R.id.item_select_img;
      ImageView itemSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectImg == null) {
        break missingId;
      }

      id = R.id.item_select_tv;
      TextView itemSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTv == null) {
        break missingId;
      }

      id = R.id.item_select_view;
      View itemSelectView = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectView == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that is not a LinearLayout then
      // fails with ClassCastException, not the missing-id error.
      return new ItemDialogCallSelectBinding((LinearLayout) rootView, itemSelectImg, itemSelectTv,
          itemSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
