/*
 * Binds the location-geo item layout, whose LinearLayout root is itself exposed as rootBannerview
 * beside linIsBind, tvAddress and tvName. bind looks up linIsBind, casts the root, then looks up
 * tvAddress and tvName, building the binding only when every lookup succeeds. inflate creates the
 * tree and hands it to bind.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemLocationgeoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout linIsBind;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout rootBannerview;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private ItemLocationgeoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout linIsBind, @NonNull LinearLayout rootBannerview,
      @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.linIsBind = linIsBind;
    this.rootBannerview = rootBannerview;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationgeoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied, and the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationgeoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_locationgeo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationgeoLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.linIsBind;
      BLLinearLayout linIsBind = ViewBindings.findChildViewById(rootView, id);
      if (linIsBind == null) {
        break missingId;
      }

      // The cast sits after the linIsBind lookup, so a missing linIsBind is reported before a
      // wrong root type would raise ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLocationgeoLayoutBinding((LinearLayout) rootView, linIsBind, rootView_,
          tvAddress, tvName);
    }
    // id holds whichever of linIsBind, tvAddress or tvName failed; the root needs no lookup and
    // never appears here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
