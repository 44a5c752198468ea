/*
 * Gives typed access to the views of the behavior_item_emergency_help resource: a BLLinearLayout
 * root with a location text view and a ShapeableImageView. inflate builds the tree and hands the
 * root to bind. bind casts the root, looks up location_tv and then map_img, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;

public final class BehaviorItemEmergencyHelpBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Same view as rootView; bind reuses the cast root for it.
   */
  @NonNull
  public final BLLinearLayout linEmergencyHelpView;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final ShapeableImageView mapImg;

  private BehaviorItemEmergencyHelpBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout linEmergencyHelpView, @NonNull TextView locationTv,
      @NonNull ShapeableImageView mapImg) {
    this.rootView = rootView;
    this.linEmergencyHelpView = linEmergencyHelpView;
    this.locationTv = locationTv;
    this.mapImg = mapImg;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorItemEmergencyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorItemEmergencyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and addView below does the attaching,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.behavior_item_emergency_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorItemEmergencyHelpBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    missingId: {
      // The cast comes before the lookups, so a wrong root type fails with ClassCastException
      // before any ID is checked.
      BLLinearLayout linEmergencyHelpView = (BLLinearLayout) rootView;

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.map_img;
      ShapeableImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      return new BehaviorItemEmergencyHelpBinding((BLLinearLayout) rootView, linEmergencyHelpView,
          locationTv, mapImg);
    }
    // For example, if map_img is absent, id still holds it when control leaves the block, so the
    // message ends with map_img's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
