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
 * View binding for the <code>loading_dialog_layout</code> layout.
 *
 * @see ViewBinding
 */
public final class LoadingDialogLayoutBinding implements ViewBinding {
  /**
   * The outermost view of the XML file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * loading is the same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView loadingTv;

  private LoadingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loading, @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LoadingDialogLayoutBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @return A new {@link LoadingDialogLayoutBinding} instance.
   */
  @NonNull
  public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LoadingDialogLayoutBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @param parent Optional view to be the parent of the inflated views.
   * @param attachToParent Whether the inflated view is added to the parent view.
   * @return A new {@link LoadingDialogLayoutBinding} instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog root itself. Attachment, if wanted, is done
    // below.
    View root = inflater.inflate(R.layout.loading_dialog_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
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
   * @return A new {@link LoadingDialogLayoutBinding} instance.
   */
  @NonNull
  public static LoadingDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before the lookup. A root of the wrong type throws ClassCastException
    // before loading_tv is checked.
    missingId: {
      // The root view itself carries this id.
      LinearLayout loading = (LinearLayout) rootView;

      // loading_tv is the only view looked up, so it is the only id that can appear in the error.
      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      // Both layout arguments refer to the same view.
      return new LoadingDialogLayoutBinding((LinearLayout) rootView, loading, loadingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
