/*
 * Gives typed access to the activity_mygold layout: a NoScrollViewPager, a MagicIndicator, a
 * RelativeLayout title row, four TextViews and an AutoTextView under a LinearLayout root. inflate
 * loads the layout and passes the root to bind. bind resolves eight children in a fixed order and
 * builds the instance only when every one is found, throwing a NullPointerException naming the
 * first missing id. Unlike the included titles elsewhere, rel_title is kept here as a plain
 * RelativeLayout, so its children are not exposed through this class.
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
import com.ixrotec.common.view.AutoTextView;
import com.ixrotec.common.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMygoldBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts its argument to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * NoScrollViewPager reference only; bind sets no adapter and does not pair it with
   * magicIndicator.
   */
  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A plain RelativeLayout rather than a nested binding, so views inside it are not reachable
   * through fields of this class.
   */
  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvExpiredGold;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMygold;

  @NonNull
  public final TextView tvRight;

  /**
   * Declared as AutoTextView, so the view under tvTitle must be of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AutoTextView tvTitle;

  /**
   * Private; bind is the sole caller and has null-checked every argument before calling it.
   */
  private ActivityMygoldBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager mViewPager, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout relTitle, @NonNull TextView tvExpiredGold,
      @NonNull TextView tvLeft, @NonNull TextView tvMygold, @NonNull TextView tvRight,
      @NonNull AutoTextView tvTitle) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
    this.relTitle = relTitle;
    this.tvExpiredGold = tvExpiredGold;
    this.tvLeft = tvLeft;
    this.tvMygold = tvMygold;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMygoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMygoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_mygold, parent, false);
    // Calls addView on parent, which must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMygoldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.mViewPager;
      // findChildViewById searches rootView's descendants and yields null when the id is absent,
      // ending the block before later lookups.
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // The id is magic_indicator while the field is magicIndicator; the id, not the field name,
      // decides what is found.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // Typed as RelativeLayout, so a view of another class under rel_title makes bind fail with
      // ClassCastException.
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvExpiredGold;
      TextView tvExpiredGold = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredGold == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMygold;
      TextView tvMygold = ViewBindings.findChildViewById(rootView, id);
      if (tvMygold == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Last of eight lookups; if it fails the message names tvTitle, since id was just set to it.
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight lookups pass, so a wrong root type
      // shows up as ClassCastException, not as a missing-view message.
      return new ActivityMygoldBinding((LinearLayout) rootView, mViewPager, magicIndicator,
          relTitle, tvExpiredGold, tvLeft, tvMygold, tvRight, tvTitle);
    }
    // Only the first gap in lookup order is reported; for tvMygold the name has the form
    // package:id/tvMygold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
