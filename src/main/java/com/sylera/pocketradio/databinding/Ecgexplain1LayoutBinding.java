/*
 * Binds ecgexplain1_layout, a BLLinearLayout root with a single required ShapeableImageView,
 * ivDoctorImg. Either inflate overload inflates the layout and delegates to bind, which finds the
 * image by id and throws a NullPointerException naming the id when it is absent. Callers read
 * ivDoctorImg from the returned binding.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;

public final class Ecgexplain1LayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivDoctorImg;

  private Ecgexplain1LayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull ShapeableImageView ivDoctorImg) {
    this.rootView = rootView;
    this.ivDoctorImg = ivDoctorImg;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ecgexplain1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach flag: the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ecgexplain1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only sets layout params; the view is attached by the addView call
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.ecgexplain1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ecgexplain1LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivDoctorImg;
      ShapeableImageView ivDoctorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorImg == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout; any other type fails this cast with ClassCastException
      // after the image lookup has passed.
      return new Ecgexplain1LayoutBinding((BLLinearLayout) rootView, ivDoctorImg);
    }
    // Reached only through the break, with id still equal to R.id.ivDoctorImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
