/*
 * Holds typed references to the views of the layout_moreitem_headview layout, which are a
 * RelativeLayout root and the RecyclerView with id hRecyclerview. Callers either use inflate,
 * which always ends in bind, or call bind on a view they already have. bind checks that the child
 * exists before it builds the instance, so a constructed binding has both fields set.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class LayoutMoreitemHeadviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView hRecyclerview;

  private LayoutMoreitemHeadviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView hRecyclerview) {
    this.rootView = rootView;
    this.hRecyclerview = hRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreitemHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreitemHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root, and
    // attaching is done by hand below. Because of this, attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_moreitem_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreitemHeadviewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.hRecyclerview;
      RecyclerView hRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hRecyclerview == null) {
        break missingId;
      }

      return new LayoutMoreitemHeadviewBinding((RelativeLayout) rootView, hRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
