/*
 * Binds the views of the activity_fmmore layout, with a RelativeLayout root and seven required
 * children, to typed final fields. inflate inflates the layout and passes the root to bind; bind
 * can also take a root built elsewhere. bind checks each child in turn and either returns a
 * complete binding or throws, naming the first missing id.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sylera.her.audio.R;
import com.noober.background.view.BLView;
import com.ixrotec.common.widget.blur.BlurredView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFmmoreBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurredView bvFmcityBlur;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final BLView vPlaceholder;

  /**
   * Private, so only bind creates instances, and it passes only views that were found.
   */
  private ActivityFmmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurredView bvFmcityBlur, @NonNull ImageView ivClose, @NonNull ViewPager mViewPager,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvLeft, @NonNull BLView vPlaceholder) {
    this.rootView = rootView;
    this.bvFmcityBlur = bvFmcityBlur;
    this.ivClose = ivClose;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
    this.relTitle = relTitle;
    this.tvLeft = tvLeft;
    this.vPlaceholder = vPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the result is neither attached nor given container
   * layout params.
   */
  @NonNull
  public static ActivityFmmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_fmmore, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmmoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every successful path returns inside the block, so the lines after it run only after a
    // break.
    missingId: {
      // Lookup order sets which id is reported; if bv_fmcity_blur and v_placeholder are both
      // absent, the message names bv_fmcity_blur.
      id = R.id.bv_fmcity_blur;
      BlurredView bvFmcityBlur = ViewBindings.findChildViewById(rootView, id);
      if (bvFmcityBlur == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.v_placeholder;
      BLView vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than a RelativeLayout throws
      // ClassCastException here.
      return new ActivityFmmoreBinding((RelativeLayout) rootView, bvFmcityBlur, ivClose, mViewPager,
          magicIndicator, relTitle, tvLeft, vPlaceholder);
    }
    // id holds the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
