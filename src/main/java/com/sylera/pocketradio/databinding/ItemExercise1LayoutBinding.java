/*
 * Binds the views of the item_exercise1_layout resource to typed fields so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each required child by id, casts the root and builds the holder once. The fields
 * are final, so one instance stays tied to one inflated tree. A missing child stops bind with a
 * NullPointerException naming that id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLRelativeLayout;

public final class ItemExercise1LayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView_;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView phImg;

  @NonNull
  public final TextView phTv;

  @NonNull
  public final BLRelativeLayout rootView;

  @NonNull
  public final TextView stepTv;

  /**
   * rootView and rootView2 receive the same object from bind, once for getRoot() and once for the
   * public field.
   */
  private ItemExercise1LayoutBinding(@NonNull BLRelativeLayout rootView, @NonNull View bottomView,
      @NonNull ImageView likeImg, @NonNull TextView likeTv, @NonNull TextView nameTv,
      @NonNull ImageView phImg, @NonNull TextView phTv, @NonNull BLRelativeLayout rootView2,
      @NonNull TextView stepTv) {
    this.rootView_ = rootView;
    this.bottomView = bottomView;
    this.likeImg = likeImg;
    this.likeTv = likeTv;
    this.nameTv = nameTv;
    this.phImg = phImg;
    this.phTv = phTv;
    this.rootView = rootView2;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemExercise1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExercise1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so parent only supplies layout params.
    // Attaching is done below by addView, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_exercise1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExercise1LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view in
    // lookup order. Reaching the return means all seven children were found.
    missingId: {
      View bottomView;
      id = R.id.bottom_view;
      bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      ImageView likeImg;
      id = R.id.like_img;
      likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      TextView likeTv;
      id = R.id.like_tv;
      likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      TextView nameTv;
      id = R.id.name_tv;
      nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      ImageView phImg;
      id = R.id.ph_img;
      phImg = ViewBindings.findChildViewById(rootView, id);
      if (phImg == null) {
        break missingId;
      }

      TextView phTv;
      id = R.id.ph_tv;
      phTv = ViewBindings.findChildViewById(rootView, id);
      if (phTv == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the inflated root is not a BLRelativeLayout,
      // even though step_tv has not been checked yet.
      BLRelativeLayout rootView2 = (BLRelativeLayout) rootView;

      TextView stepTv;
      id = R.id.step_tv;
      stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      return new ItemExercise1LayoutBinding((BLRelativeLayout) rootView, bottomView, likeImg, likeTv,
          nameTv, phImg, phTv, rootView2, stepTv);
    }
    // getResourceName turns the int id into package:type/name form, so the message ends in
    // id/step_tv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
