/*
 * Inflates or wraps the name_and_id_card_dialog_layout tree and keeps typed references to its
 * BLLinearLayout root and seven child views. Both inflate overloads end in bind, which checks each
 * child by ID in a fixed order. It then either builds the binding through the private constructor
 * or throws, naming the first ID it could not find. All fields are final and set once, so a
 * binding never changes after it is made.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class NameAndIdCardDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView btnLeft;

  @NonNull
  public final BLTextView btnRight;

  @NonNull
  public final BLEditText editIdCard;

  @NonNull
  public final BLEditText editNameEt;

  @NonNull
  public final LinearLayout idCardCameraLy;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivClean2;

  private NameAndIdCardDialogLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView btnLeft, @NonNull BLTextView btnRight, @NonNull BLEditText editIdCard,
      @NonNull BLEditText editNameEt, @NonNull LinearLayout idCardCameraLy,
      @NonNull ImageView ivClean, @NonNull ImageView ivClean2) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.editIdCard = editIdCard;
    this.editNameEt = editNameEt;
    this.idCardCameraLy = idCardCameraLy;
    this.ivClean = ivClean;
    this.ivClean2 = ivClean2;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameAndIdCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameAndIdCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false keeps the
    // root detached; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.name_and_id_card_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameAndIdCardDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step writes the ID into id before searching, so a break leaves id naming the view that
    // was not found: if btn_left and btn_right exist but edit_id_card does not, the third check
    // breaks and the four later lookups never run.
    missingId: {
      id = R.id.btn_left;
      BLTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      BLTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.edit_id_card;
      BLEditText editIdCard = ViewBindings.findChildViewById(rootView, id);
      if (editIdCard == null) {
        break missingId;
      }

      id = R.id.edit_name_et;
      BLEditText editNameEt = ViewBindings.findChildViewById(rootView, id);
      if (editNameEt == null) {
        break missingId;
      }

      id = R.id.id_card_camera_ly;
      LinearLayout idCardCameraLy = ViewBindings.findChildViewById(rootView, id);
      if (idCardCameraLy == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_clean2;
      ImageView ivClean2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClean2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a BLLinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new NameAndIdCardDialogLayoutBinding((BLLinearLayout) rootView, btnLeft, btnRight,
          editIdCard, editNameEt, idCardCameraLy, ivClean, ivClean2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
