/*
 * Gives typed access to the one required child of the fragment_emergency_help_success layout, a
 * ShapeableImageView, next to its LinearLayout root. inflate builds the tree and bind checks the
 * image by id, returning the binding or throwing with the id's resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentEmergencyHelpSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView mapImg;

  private FragmentEmergencyHelpSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView mapImg) {
    this.rootView = rootView;
    this.mapImg = mapImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyHelpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyHelpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent afterwards only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_emergency_help_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyHelpSuccessBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed; a missing view throws straight away.
    int id = R.id.map_img;
    ShapeableImageView mapImg = ViewBindings.findChildViewById(rootView, id);
    if (mapImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws a ClassCastException after the image was
    // found.
    return new FragmentEmergencyHelpSuccessBinding((LinearLayout) rootView, mapImg);
  }
}
