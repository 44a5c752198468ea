package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

/**
 * View binding for the <code>layout_title</code> layout.
 *
 * @see ViewBinding
 */
public final class LayoutTitleBinding implements ViewBinding {
  /**
   * The outermost view of the XML file.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * relTitlenew is the root view itself; the other four fields are looked up among its
   * descendants.
   */
  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RelativeLayout relTitlenew;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRight,
      @NonNull RelativeLayout relTitlenew, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.relTitlenew = relTitlenew;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LayoutTitleBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @return A new {@link LayoutTitleBinding} instance.
   */
  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LayoutTitleBinding} of a layout for which this view binding class is
   * generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @param parent Optional view to be the parent of the inflated views.
   * @param attachToParent Whether the inflated view is added to the parent view.
   * @return A new {@link LayoutTitleBinding} instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the title root rather than the parent, which bind relies
    // on. Attaching happens below when requested.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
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
   * @return A new {@link LayoutTitleBinding} instance.
   */
  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the reported failure. A missing imgRight is reported before the root is
    // cast, but any later missing view is checked only after the cast. So a non-RelativeLayout
    // root with imgRight present fails with ClassCastException first.
    missingId: {
      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // The root view itself carries this id.
      RelativeLayout relTitlenew = (RelativeLayout) rootView;

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // By this point the cast has already succeeded, so passing rootView twice cannot fail.
      return new LayoutTitleBinding((RelativeLayout) rootView, imgRight, relTitlenew, tvLeft,
          tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
