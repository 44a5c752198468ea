/*
 * Binds the search fragment layout to typed fields. Both inflate methods build the layout and pass
 * it to bind, which finds the one required RecyclerView and throws NullPointerException naming the
 * missing id when it is absent.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

/** Holds the views of R.layout.fragment_search_layout. */
public final class FragmentSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchRv;

  private FragmentSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView searchRv) {
    this.rootView = rootView;
    this.searchRv = searchRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; it is added below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.search_rv;
    // Searches the descendants of rootView for the id.
    RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
    if (searchRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentSearchLayoutBinding((LinearLayout) rootView, searchRv);
  }
}
