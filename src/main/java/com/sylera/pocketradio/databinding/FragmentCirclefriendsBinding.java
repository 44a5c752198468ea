/*
 * Binds the fragment_circlefriends layout, a RelativeLayout root with twelve required descendants,
 * including a CircleFriendsTabBar, a CollapsingToolbarLayout, an AppBarLayout, a ViewPager, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the tree and hands it to bind, which
 * checks the ids one after another and builds the instance only when all twelve resolve, leaving
 * every public field non-null. A failure stops at the first missing id and reports it by resource
 * name instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.CircleFriendsTabBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCirclefriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleFriendsTabBar circleTabBar;

  @NonNull
  public final CollapsingToolbarLayout coll;

  @NonNull
  public final ImageView ivToGallery;

  /**
   * Looked up as R.id.lin_title; every other id here matches its field name.
   */
  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final LinearLayout linTopEmptyView;

  @NonNull
  public final BLLinearLayout linroot;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ViewPager mViewPagerTag;

  @NonNull
  public final SmartRefreshLayout refreshLayoutCircle;

  @NonNull
  public final TextView tvLeft;

  /**
   * Held as an ImageView, so the view with id tvRight must be an ImageView or subclass for bind's
   * assignment to succeed.
   */
  @NonNull
  public final ImageView tvRight;

  /**
   * linTitle and linTopEmptyView share a type, as do ivToGallery and tvRight, so only the argument
   * order in bind's call keeps each field on its own view; swapping either pair would still
   * compile.
   */
  private FragmentCirclefriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleFriendsTabBar circleTabBar, @NonNull CollapsingToolbarLayout coll,
      @NonNull ImageView ivToGallery, @NonNull LinearLayout linTitle,
      @NonNull LinearLayout linTopEmptyView, @NonNull BLLinearLayout linroot,
      @NonNull AppBarLayout mAppBarLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull ViewPager mViewPagerTag, @NonNull SmartRefreshLayout refreshLayoutCircle,
      @NonNull TextView tvLeft, @NonNull ImageView tvRight) {
    this.rootView = rootView;
    this.circleTabBar = circleTabBar;
    this.coll = coll;
    this.ivToGallery = ivToGallery;
    this.linTitle = linTitle;
    this.linTopEmptyView = linTopEmptyView;
    this.linroot = linroot;
    this.mAppBarLayout = mAppBarLayout;
    this.mRecyclerView = mRecyclerView;
    this.mViewPagerTag = mViewPagerTag;
    this.refreshLayoutCircle = refreshLayoutCircle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCirclefriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCirclefriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind expects; when attachToParent
    // is true, the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_circlefriends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCirclefriendsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for reporting: circleTabBar is checked first, so if it and tvRight are both
      // missing, only circleTabBar is named.
      id = R.id.circleTabBar;
      CircleFriendsTabBar circleTabBar = ViewBindings.findChildViewById(rootView, id);
      if (circleTabBar == null) {
        break missingId;
      }

      id = R.id.coll;
      CollapsingToolbarLayout coll = ViewBindings.findChildViewById(rootView, id);
      if (coll == null) {
        break missingId;
      }

      id = R.id.ivToGallery;
      ImageView ivToGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivToGallery == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.linTopEmptyView;
      LinearLayout linTopEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linTopEmptyView == null) {
        break missingId;
      }

      id = R.id.linroot;
      BLLinearLayout linroot = ViewBindings.findChildViewById(rootView, id);
      if (linroot == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mViewPagerTag;
      ViewPager mViewPagerTag = ViewBindings.findChildViewById(rootView, id);
      if (mViewPagerTag == null) {
        break missingId;
      }

      id = R.id.refreshLayoutCircle;
      SmartRefreshLayout refreshLayoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutCircle == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      ImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all twelve lookups have already passed.
      return new FragmentCirclefriendsBinding((RelativeLayout) rootView, circleTabBar, coll,
          ivToGallery, linTitle, linTopEmptyView, linroot, mAppBarLayout, mRecyclerView,
          mViewPagerTag, refreshLayoutCircle, tvLeft, tvRight);
    }
    // For example, a layout lacking mViewPagerTag leaves id at R.id.mViewPagerTag, and the message
    // ends with id/mViewPagerTag.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it escapes inflate and bind without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
