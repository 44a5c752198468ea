/*
 * Binds the fragment_moreitemtag layout: a RelativeLayout root holding a required RecyclerView and
 * a required TextView. Either inflate overload passes straight to bind, which checks recyclerview
 * and then tvMsg and reports the first absent one by resource name in a NullPointerException.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class FragmentMoreitemtagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * recyclerview and tvMsg are non-null once the binding exists, because bind never reaches the
   * constructor with either missing.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvMsg;

  private FragmentMoreitemtagBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreitemtagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreitemtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moreitemtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreitemtagBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Example: if recyclerview is found but tvMsg is not, id equals R.id.tvMsg when the block
      // breaks, and that name appears in the message.
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new FragmentMoreitemtagBinding((RelativeLayout) rootView, recyclerview, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
