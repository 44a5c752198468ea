/*
 * Binds the view_fm_custom layout, a RelativeLayout root holding a CountdownView and a TextView,
 * to typed final fields. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent if asked, and hand the root to bind. bind resolves the two children or throws.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;
import com.ixrotec.common.widget.countdownview.CountdownView;

public final class ViewFmCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView tvFmDes;

  private ViewFmCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView countdownView, @NonNull TextView tvFmDes) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.tvFmDes = tvFmDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFmCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFmCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_fm_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFmCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // countdownView is checked first, so when both children are absent the message names it.
      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.tv_fm_des;
      TextView tvFmDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFmDes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewFmCustomBinding((RelativeLayout) rootView, countdownView, tvFmDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
