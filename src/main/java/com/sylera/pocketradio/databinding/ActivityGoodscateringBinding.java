/*
 * Binds the activity_goodscatering layout: it holds its root RelativeLayout and thirteen children
 * of the same ids and types as the goods screen uses. The only route to an instance runs from
 * either inflate overload into bind, which looks every child up in turn and either returns a fully
 * filled binding or throws naming the first absent view. Fields are final, so each one keeps the
 * view found at bind time for the life of the binding.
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

public final class ActivityGoodscateringBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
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
   * Private; only bind calls it, and only after all lookups returned non-null.
   */
  private ActivityGoodscateringBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSic,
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
  public static ActivityGoodscateringBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodscateringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned root is the layout's own RelativeLayout;
    // the parent serves only to build layout params, and the attaching step is done by the check
    // below.
    View root = inflater.inflate(R.layout.activity_goodscatering, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodscateringBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each search, so the value left when the block is exited is the id
      // that was not found; if every view up to rel_title exists but tvDesc does not, id equals
      // R.id.tvDesc.
      id = R.id.iv_sic;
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
      // The found view is cast to NoScrollViewPager on assignment; a view of another class under
      // mViewPager throws ClassCastException rather than breaking out.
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

      // Only reachable after all thirteen lookups; a layout root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ActivityGoodscateringBinding((RelativeLayout) rootView, ivSic, ivSrc, linEmpty,
          mViewPager, magicIndicator, mqview, relTitle, tvDesc, tvHistory, tvLeft, tvSearch, tvTitle,
          tvToOther);
    }
    // getResourceName yields the full package:id/entry name for the message; no partial binding is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
