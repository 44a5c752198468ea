/*
 * Wraps the audio-more layout: a non-scrolling view pager with its MagicIndicator, a MarqueeView,
 * a title bar, an image and three text views. inflate builds R.layout.activity_audiomore and
 * passes the root to bind. bind looks up the eight children in a fixed order and stops at the
 * first missing id, reporting its resource name. Only a complete binding is ever returned. The
 * root must be a RelativeLayout for the final cast.
 */
package com.sylera.pocketradio.databinding;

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

import com.sylera.pocketradio.R;
import com.ixrotec.common.view.NoScrollViewPager;
import com.ixrotec.common.view.yc.ycbannerlib.marquee.MarqueeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAudiomoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSic;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MarqueeView mqview;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so every instance comes from bind with all eight children present.
   */
  private ActivityAudiomoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSic,
      @NonNull NoScrollViewPager mViewPager, @NonNull MagicIndicator magicIndicator,
      @NonNull MarqueeView mqview, @NonNull RelativeLayout relTitle, @NonNull TextView tvHistory,
      @NonNull TextView tvLeft, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivSic = ivSic;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
    this.mqview = mqview;
    this.relTitle = relTitle;
    this.tvHistory = tvHistory;
    this.tvLeft = tvLeft;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudiomoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudiomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout's own root. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_audiomore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudiomoreBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the missing view. For example,
      // if mqview is absent, iv_sic, mViewPager and magic_indicator succeed, and the message names
      // mqview.
      id = R.id.iv_sic;
      ImageView ivSic = ViewBindings.findChildViewById(rootView, id);
      if (ivSic == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // The generic lookup result is cast to NoScrollViewPager here. A view of another class under
      // this id throws ClassCastException instead of being reported as missing.
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mqview;
      MarqueeView mqview = ViewBindings.findChildViewById(rootView, id);
      if (mqview == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // Bound as a plain RelativeLayout, not wrapped in a nested binding, so its children are not
      // exposed through this class.
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root of another type fails this cast with
      // ClassCastException.
      return new ActivityAudiomoreBinding((RelativeLayout) rootView, ivSic, mViewPager,
          magicIndicator, mqview, relTitle, tvHistory, tvLeft, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
