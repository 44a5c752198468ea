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

import com.ixrotec.common.R;

/**
 * View binding for the <code>item_dialog_select</code> layout.
 *
 * @see ViewBinding
 */
public final class ItemDialogSelectBinding implements ViewBinding {
  /**
   * The outermost view of the XML file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is never null, because bind throws before construction when item_select_tv is absent.
   */
  @NonNull
  public final TextView itemSelectTv;

  private ItemDialogSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSelectTv) {
    this.rootView = rootView;
    this.itemSelectTv = itemSelectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ItemDialogSelectBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @return A new {@link ItemDialogSelectBinding} instance.
   */
  @NonNull
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ItemDialogSelectBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @param parent Optional view to be the parent of the inflated views.
   * @param attachToParent Whether the inflated view is added to the parent view.
   * @return A new {@link ItemDialogSelectBinding} instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which is what bind must receive. A
    // non-null parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.item_dialog_select, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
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
   * @return A new {@link ItemDialogSelectBinding} instance.
   */
  @NonNull
  public static ItemDialogSelectBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break leaves id equal to item_select_tv, so the error always names
    // that view.
    missingId: {
      id = R.id.item_select_tv;
      TextView itemSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTv == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout throws ClassCastException here.
      return new ItemDialogSelectBinding((LinearLayout) rootView, itemSelectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
