/*
 * Binds ecgexplain2_layout, whose BLRelativeLayout root contains one required ShapeableImageView,
 * ivServiceImg. inflate creates the tree from the layout and passes it to bind; bind locates the
 * image by id and either wraps root and image or throws naming the absent id.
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
import com.noober.background.view.BLRelativeLayout;

public final class Ecgexplain2LayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivServiceImg;

  private Ecgexplain2LayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ShapeableImageView ivServiceImg) {
    this.rootView = rootView;
    this.ivServiceImg = ivServiceImg;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ecgexplain2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ecgexplain2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; when attachToParent is true,
    // addView below attaches it, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.ecgexplain2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ecgexplain2LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivServiceImg;
      ShapeableImageView ivServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceImg == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a BLRelativeLayout raises
      // ClassCastException only once ivServiceImg has been found.
      return new Ecgexplain2LayoutBinding((BLRelativeLayout) rootView, ivServiceImg);
    }
    // The thrown message carries the full resource name of ivServiceImg, the only id that can
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
