/*
 * Binds the activity_goods layout: it holds the root RelativeLayout and thirteen child views, each
 * found once and kept in a final field so callers need no further id searches. Both inflate
 * overloads end in bind, and the private constructor leaves bind as the only way to build an
 * instance. bind resolves the children in a fixed order and fails as a whole if any one is absent,
 * so a returned binding never has a null field. getRoot returns the same view that bind received.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.view.AutoTextView;
import com.ixrotec.common.view.NoScrollViewPager;
import com.ixrotec.common.view.yc.ycbannerlib.marquee.MarqueeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGoodsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSic;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MarqueeView mqview;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final AutoTextView tvTitle;

  @NonNull
  public final BLTextView tvToOther;

  /**
   * Private so that an instance exists only after bind has checked all thirteen views.
   */
  private ActivityGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSic,
      @NonNull ImageView ivSrc, @NonNull LinearLayout linEmpty,
      @NonNull NoScrollViewPager mViewPager, @NonNull MagicIndicator magicIndicator,
      @NonNull MarqueeView mqview, @NonNull RelativeLayout relTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvHistory, @NonNull TextView tvLeft, @NonNull TextView tvSearch,
      @NonNull AutoTextView tvTitle, @NonNull BLTextView tvToOther) {
    this.rootView = rootView;
    this.ivSic = ivSic;
    this.ivSrc = ivSrc;
    this.linEmpty = linEmpty;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
    this.mqview = mqview;
    this.relTitle = relTitle;
    this.tvDesc = tvDesc;
    this.tvHistory = tvHistory;
    this.tvLeft = tvLeft;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvToOther = tvToOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: the parent, if any, still supplies layout params,
    // and attaching by hand below keeps the layout root as the value handed to bind instead of the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_goods, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the view that was missing;
      // with iv_sic found but ivSrc absent, id still equals R.id.ivSrc.
      id = R.id.iv_sic;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // result is cast to the local's type, so a view of another class under this id throws
      // ClassCastException rather than reaching the break.
      ImageView ivSic = ViewBindings.findChildViewById(rootView, id);
      if (ivSic == null) {
        break missingId;
      }

      id = R.id.ivSrc;
      ImageView ivSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSrc == null) {
        break missingId;
      }

      id = R.id.linEmpty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.mViewPager;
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
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tvTitle;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToOther;
      BLTextView tvToOther = ViewBindings.findChildViewById(rootView, id);
      if (tvToOther == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the layout root to be a
      // RelativeLayout.
      return new ActivityGoodsBinding((RelativeLayout) rootView, ivSic, ivSrc, linEmpty, mViewPager,
          magicIndicator, mqview, relTitle, tvDesc, tvHistory, tvLeft, tvSearch, tvTitle, tvToOther);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so in the
    // case above the message ends in id/ivSrc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
