/*
 * Binds a control panel layout with a BLLinearLayout root, holding its seven child views as final
 * fields, including two SeekBars. Both inflate overloads pass the inflated tree to bind. bind
 * resolves the ids in field order and stops at the first one not found, throwing a
 * NullPointerException that names it. A returned binding therefore has every field set.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

public final class LayoutLightingBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLImageView ivOptControl;

  @NonNull
  public final SeekBar lightSeekbar;

  /**
   * Declared as an ImageView; bind's lookup for this id returns that type.
   */
  @NonNull
  public final ImageView tvIsConnect;

  @NonNull
  public final TextView tvLightText;

  @NonNull
  public final TextView tvMmSetting;

  @NonNull
  public final TextView tvValText;

  @NonNull
  public final SeekBar valSeekbar;

  private LayoutLightingBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLImageView ivOptControl, @NonNull SeekBar lightSeekbar,
      @NonNull ImageView tvIsConnect, @NonNull TextView tvLightText, @NonNull TextView tvMmSetting,
      @NonNull TextView tvValText, @NonNull SeekBar valSeekbar) {
    this.rootView = rootView;
    this.ivOptControl = ivOptControl;
    this.lightSeekbar = lightSeekbar;
    this.tvIsConnect = tvIsConnect;
    this.tvLightText = tvLightText;
    this.tvMmSetting = tvMmSetting;
    this.tvValText = tvValText;
    this.valSeekbar = valSeekbar;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. Attachment, when requested, is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lighting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in this fixed order, and each one runs only if every earlier one succeeded.
    // A failing lookup leaves its own id in id for the error message.
    missingId: {
      id = R.id.ivOptControl;
      BLImageView ivOptControl = ViewBindings.findChildViewById(rootView, id);
      if (ivOptControl == null) {
        break missingId;
      }

      id = R.id.light_seekbar;
      SeekBar lightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lightSeekbar == null) {
        break missingId;
      }

      id = R.id.tvIsConnect;
      ImageView tvIsConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvIsConnect == null) {
        break missingId;
      }

      id = R.id.tvLightText;
      TextView tvLightText = ViewBindings.findChildViewById(rootView, id);
      if (tvLightText == null) {
        break missingId;
      }

      id = R.id.tvMmSetting;
      TextView tvMmSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMmSetting == null) {
        break missingId;
      }

      id = R.id.tvValText;
      TextView tvValText = ViewBindings.findChildViewById(rootView, id);
      if (tvValText == null) {
        break missingId;
      }

      id = R.id.val_seekbar;
      SeekBar valSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (valSeekbar == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout, or this cast throws ClassCastException even when all
      // seven children were found.
      return new LayoutLightingBinding((BLLinearLayout) rootView, ivOptControl, lightSeekbar,
          tvIsConnect, tvLightText, tvMmSetting, tvValText, valSeekbar);
    }
    // If ivOptControl and light_seekbar resolve but tvIsConnect does not, the message names
    // tvIsConnect's resource. The remaining four ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
