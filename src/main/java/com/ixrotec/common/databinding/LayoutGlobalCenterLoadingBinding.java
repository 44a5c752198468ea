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
 * View binding for the <code>layout_global_center_loading</code> layout.
 *
 * @see ViewBinding
 */
public final class LayoutGlobalCenterLoadingBinding implements ViewBinding {
  /**
   * The outermost view of the XML file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and getRoot(). Changes made through either reference
   * affect the whole inflated layout.
   */
  @NonNull
  public final LinearLayout llGlobalCenterLoading;

  @NonNull
  public final TextView tvGlobalCenterLoading;

  private LayoutGlobalCenterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGlobalCenterLoading, @NonNull TextView tvGlobalCenterLoading) {
    this.rootView = rootView;
    this.llGlobalCenterLoading = llGlobalCenterLoading;
    this.tvGlobalCenterLoading = tvGlobalCenterLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LayoutGlobalCenterLoadingBinding} of a layout for which this view binding
   * class is generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @return A new {@link LayoutGlobalCenterLoadingBinding} instance.
   */
  @NonNull
  public static LayoutGlobalCenterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LayoutGlobalCenterLoadingBinding} of a layout for which this view binding
   * class is generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @param parent Optional view to be the parent of the inflated views.
   * @param attachToParent Whether the inflated view is added to the parent view.
   * @return A new {@link LayoutGlobalCenterLoadingBinding} instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static LayoutGlobalCenterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the layout root; the parent, if any, only shapes its
    // layout params until addView below.
    View root = inflater.inflate(R.layout.layout_global_center_loading, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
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
   * @return A new {@link LayoutGlobalCenterLoadingBinding} instance.
   */
  @NonNull
  public static LayoutGlobalCenterLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup. A root that is not a LinearLayout therefore throws
    // ClassCastException even if the text view is missing.
    missingId: {
      // The root view itself carries this id.
      LinearLayout llGlobalCenterLoading = (LinearLayout) rootView;

      // This is the only lookup. A missing tv_global_center_loading is the only way to reach the
      // exception below.
      id = R.id.tv_global_center_loading;
      TextView tvGlobalCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalCenterLoading == null) {
        break missingId;
      }

      // Both root arguments are the same view, and the same cast already succeeded above.
      return new LayoutGlobalCenterLoadingBinding((LinearLayout) rootView, llGlobalCenterLoading,
          tvGlobalCenterLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
