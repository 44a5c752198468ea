/*
 * Binds the animator_hot layout, a RelativeLayout root holding a LinearLayout, a TextView and an
 * ImageView, to typed fields. inflate creates the tree and delegates to bind. bind locates each
 * child below the root by id and builds the binding only when all three are present; otherwise it
 * throws naming the first missing id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class AnimatorHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout animatorLl;

  @NonNull
  public final TextView animatorText;

  @NonNull
  public final ImageView ivTrailArr;

  private AnimatorHotBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout animatorLl,
      @NonNull TextView animatorText, @NonNull ImageView ivTrailArr) {
    this.rootView = rootView;
    this.animatorLl = animatorLl;
    this.animatorText = animatorText;
    this.ivTrailArr = ivTrailArr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatorHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatorHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attach set to false it returns the
    // layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.animator_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatorHotBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the root's descendants and returns its result typed as the local
    // variable. A view of another class under one of these ids fails the assignment with a
    // ClassCastException rather than a break.
    missingId: {
      id = R.id.animator_ll;
      LinearLayout animatorLl = ViewBindings.findChildViewById(rootView, id);
      if (animatorLl == null) {
        break missingId;
      }

      id = R.id.animator_text;
      TextView animatorText = ViewBindings.findChildViewById(rootView, id);
      if (animatorText == null) {
        break missingId;
      }

      id = R.id.ivTrailArr;
      ImageView ivTrailArr = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailArr == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after all three children are found.
      return new AnimatorHotBinding((RelativeLayout) rootView, animatorLl, animatorText, ivTrailArr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
