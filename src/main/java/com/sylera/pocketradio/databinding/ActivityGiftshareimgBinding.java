/*
 * Binds the activity_giftshareimg layout, whose root is a RelativeLayout, to fourteen final
 * child-view fields. Both inflate overloads inflate the layout and call bind. bind resolves each
 * id in a fixed order and stops at the first missing one with a NullPointerException that carries
 * that id's resource name. Unlike the other share layout, every field here is a plain view; none
 * is a nested binding.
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
import com.sylera.pocketradio.ui.view.DividerEditText;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;

import eightbitlab.com.blurview.BlurView;

public final class ActivityGiftshareimgBinding implements ViewBinding {
  /**
   * Exposed by getRoot(). bind casts it to RelativeLayout, so changing the layout's outer element
   * to another type breaks binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DividerEditText addDiaryEtContent;

  @NonNull
  public final ShapeableImageView bgImg;

  @NonNull
  public final BLImageView ivQrCode;

  @NonNull
  public final BLLinearLayout linContent;

  @NonNull
  public final BLLinearLayout linImgClose;

  @NonNull
  public final LinearLayout linImgContent;

  @NonNull
  public final BLLinearLayout linPlacard;

  @NonNull
  public final BLLinearLayout linSaveLocal;

  @NonNull
  public final BLLinearLayout linShareWx;

  /**
   * Required like every other view. If the layout drops the mBulView id, bind throws instead of
   * leaving this null.
   */
  @NonNull
  public final BlurView mBulView;

  @NonNull
  public final BLRelativeLayout relBottom;

  @NonNull
  public final TextView tvMyNick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipCardName;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes only non-null
   * lookups.
   */
  private ActivityGiftshareimgBinding(@NonNull RelativeLayout rootView,
      @NonNull DividerEditText addDiaryEtContent, @NonNull ShapeableImageView bgImg,
      @NonNull BLImageView ivQrCode, @NonNull BLLinearLayout linContent,
      @NonNull BLLinearLayout linImgClose, @NonNull LinearLayout linImgContent,
      @NonNull BLLinearLayout linPlacard, @NonNull BLLinearLayout linSaveLocal,
      @NonNull BLLinearLayout linShareWx, @NonNull BlurView mBulView,
      @NonNull BLRelativeLayout relBottom, @NonNull TextView tvMyNick, @NonNull TextView tvTime,
      @NonNull TextView tvVipCardName) {
    this.rootView = rootView;
    this.addDiaryEtContent = addDiaryEtContent;
    this.bgImg = bgImg;
    this.ivQrCode = ivQrCode;
    this.linContent = linContent;
    this.linImgClose = linImgClose;
    this.linImgContent = linImgContent;
    this.linPlacard = linPlacard;
    this.linSaveLocal = linSaveLocal;
    this.linShareWx = linShareWx;
    this.mBulView = mBulView;
    this.relBottom = relBottom;
    this.tvMyNick = tvMyNick;
    this.tvTime = tvTime;
    this.tvVipCardName = tvVipCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the root has no container layout params until a
   * caller places it.
   */
  @NonNull
  public static ActivityGiftshareimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called without a
   * check.
   */
  @NonNull
  public static ActivityGiftshareimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only contributes layout params and the
    // add happens separately below.
    View root = inflater.inflate(R.layout.activity_giftshareimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout missing any of the fourteen ids makes this throw. There is no partial binding.
   */
  @NonNull
  public static ActivityGiftshareimgBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so when a lookup returns null the break leaves that id in
    // place. If ivQrCode is found but linContent is not, the message names linContent and the
    // remaining views are not searched.
    missingId: {
      id = R.id.add_diary_et_content;
      DividerEditText addDiaryEtContent = ViewBindings.findChildViewById(rootView, id);
      if (addDiaryEtContent == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ShapeableImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      BLImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.linContent;
      BLLinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.linImgClose;
      BLLinearLayout linImgClose = ViewBindings.findChildViewById(rootView, id);
      if (linImgClose == null) {
        break missingId;
      }

      id = R.id.linImgContent;
      LinearLayout linImgContent = ViewBindings.findChildViewById(rootView, id);
      if (linImgContent == null) {
        break missingId;
      }

      id = R.id.linPlacard;
      BLLinearLayout linPlacard = ViewBindings.findChildViewById(rootView, id);
      if (linPlacard == null) {
        break missingId;
      }

      id = R.id.linSaveLocal;
      BLLinearLayout linSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (linSaveLocal == null) {
        break missingId;
      }

      id = R.id.linShareWx;
      BLLinearLayout linShareWx = ViewBindings.findChildViewById(rootView, id);
      if (linShareWx == null) {
        break missingId;
      }

      // Looked up by id and type like the rest. The mismatched-looking field name is kept as it
      // stands because it must match the layout id.
      id = R.id.mBulView;
      BlurView mBulView = ViewBindings.findChildViewById(rootView, id);
      if (mBulView == null) {
        break missingId;
      }

      id = R.id.relBottom;
      BLRelativeLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.tvMyNick;
      TextView tvMyNick = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNick == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVipCardName;
      TextView tvVipCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCardName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast throws ClassCastException
      // for a non-RelativeLayout root.
      return new ActivityGiftshareimgBinding((RelativeLayout) rootView, addDiaryEtContent, bgImg,
          ivQrCode, linContent, linImgClose, linImgContent, linPlacard, linSaveLocal, linShareWx,
          mBulView, relBottom, tvMyNick, tvTime, tvVipCardName);
    }
    // Turns the id kept at the failed lookup into a package:id/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
