/*
 * Binds the dynamic_input_panel layout to typed references for its seven views, one of which is
 * the root LinearLayout itself. inflate creates the tree and passes it to bind. bind resolves the
 * children by id in order and casts the root into diPanelLl partway through. A missing child stops
 * binding with a NullPointerException that names its id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.WaveImageView;

public final class DynamicInputPanelBinding implements ViewBinding {
  /**
   * Same view as diPanelLl; both fields receive the cast rootView in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WaveImageView btnAudio;

  @NonNull
  public final TextView diPanelCancel;

  @NonNull
  public final EditText diPanelEt;

  @NonNull
  public final LinearLayout diPanelLl;

  @NonNull
  public final TextView diPanelSwitchTv;

  @NonNull
  public final ConstraintLayout diPanelTouchLl;

  @NonNull
  public final TextView inputTips;

  private DynamicInputPanelBinding(@NonNull LinearLayout rootView,
      @NonNull WaveImageView btnAudio, @NonNull TextView diPanelCancel,
      @NonNull EditText diPanelEt, @NonNull LinearLayout diPanelLl,
      @NonNull TextView diPanelSwitchTv, @NonNull ConstraintLayout diPanelTouchLl,
      @NonNull TextView inputTips) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.diPanelCancel = diPanelCancel;
    this.diPanelEt = diPanelEt;
    this.diPanelLl = diPanelLl;
    this.diPanelSwitchTv = diPanelSwitchTv;
    this.diPanelTouchLl = diPanelTouchLl;
    this.inputTips = inputTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives the layout root as the result; parent only contributes
    // LayoutParams, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dynamic_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicInputPanelBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to that lookup, which the throw then names.
    missingId: {
      id = R.id.btnAudio;
      WaveImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.di_panel_cancel;
      TextView diPanelCancel = ViewBindings.findChildViewById(rootView, id);
      if (diPanelCancel == null) {
        break missingId;
      }

      id = R.id.di_panel_et;
      EditText diPanelEt = ViewBindings.findChildViewById(rootView, id);
      if (diPanelEt == null) {
        break missingId;
      }

      // The root's own id is not searched for; the root is cast directly. Because this cast comes
      // before the di_panel_switch_tv lookup, a root that is not a LinearLayout throws
      // ClassCastException even when later children are missing.
      LinearLayout diPanelLl = (LinearLayout) rootView;

      id = R.id.di_panel_switch_tv;
      TextView diPanelSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (diPanelSwitchTv == null) {
        break missingId;
      }

      id = R.id.di_panel_touch_ll;
      ConstraintLayout diPanelTouchLl = ViewBindings.findChildViewById(rootView, id);
      if (diPanelTouchLl == null) {
        break missingId;
      }

      id = R.id.input_tips;
      TextView inputTips = ViewBindings.findChildViewById(rootView, id);
      if (inputTips == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so getRoot() and diPanelLl return the
      // same object.
      return new DynamicInputPanelBinding((LinearLayout) rootView, btnAudio, diPanelCancel,
          diPanelEt, diPanelLl, diPanelSwitchTv, diPanelTouchLl, inputTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
