/*
 * Binds the card layout with a RelativeLayout root and exposes its seven child views, text, image
 * and container, as final fields. Callers get a binding by inflating the layout through either
 * inflate overload, or by handing an existing root to bind. Every path ends in bind, which runs
 * its lookups in field order and stops at the first id not found, reporting it through a
 * NullPointerException. A binding that is returned therefore has all seven references set.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class LayoutEquitCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView tvRecord;

  @NonNull
  public final BLTextView tvZz;

  @NonNull
  public final ShapeableImageView vipBgIv;

  @NonNull
  public final LinearLayout vipBgLy;

  @NonNull
  public final TextView vipBottom2Tv;

  @NonNull
  public final TextView vipBottomTv;

  @NonNull
  public final TextView vipTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutEquitCardBinding(@NonNull RelativeLayout rootView, @NonNull BLTextView tvRecord,
      @NonNull BLTextView tvZz, @NonNull ShapeableImageView vipBgIv, @NonNull LinearLayout vipBgLy,
      @NonNull TextView vipBottom2Tv, @NonNull TextView vipBottomTv, @NonNull TextView vipTv) {
    this.rootView = rootView;
    this.tvRecord = tvRecord;
    this.tvZz = tvZz;
    this.vipBgIv = vipBgIv;
    this.vipBgLy = vipBgLy;
    this.vipBottom2Tv = vipBottom2Tv;
    this.vipBottomTv = vipBottomTv;
    this.vipTv = vipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEquitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not converted into layout params;
    // whoever attaches the view must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEquitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens separately below
    // so the method returns the layout root. attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_equit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEquitCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding that view's id. Control cannot fall out of the block's end, because its last
    // statement returns.
    missingId: {
      id = R.id.tv_record;
      BLTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_zz;
      BLTextView tvZz = ViewBindings.findChildViewById(rootView, id);
      if (tvZz == null) {
        break missingId;
      }

      id = R.id.vip_bg_iv;
      ShapeableImageView vipBgIv = ViewBindings.findChildViewById(rootView, id);
      if (vipBgIv == null) {
        break missingId;
      }

      id = R.id.vip_bg_ly;
      LinearLayout vipBgLy = ViewBindings.findChildViewById(rootView, id);
      if (vipBgLy == null) {
        break missingId;
      }

      id = R.id.vip_bottom2_tv;
      TextView vipBottom2Tv = ViewBindings.findChildViewById(rootView, id);
      if (vipBottom2Tv == null) {
        break missingId;
      }

      id = R.id.vip_bottom_tv;
      TextView vipBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomTv == null) {
        break missingId;
      }

      id = R.id.vip_tv;
      TextView vipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutEquitCardBinding((RelativeLayout) rootView, tvRecord, tvZz, vipBgIv,
          vipBgLy, vipBottom2Tv, vipBottomTv, vipTv);
    }
    // If tv_record and tv_zz resolve but vip_bg_iv does not, id is R.id.vip_bg_iv and the message
    // carries its full resource name. The four lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
