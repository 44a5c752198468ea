/*
 * Wraps the access_device_list_fragment layout so callers can reach its root ConstraintLayout and
 * twelve child views as typed fields: a toolbar with back, nav and scan views, a search field,
 * three RecyclerViews, a loading layout and a SmartRefreshLayout with its header and footer. You
 * get an instance either from inflate, which builds the view tree and passes its root to bind, or
 * by calling bind on a tree that already exists. bind checks every required id and throws before
 * any instance exists if one is absent. So every field of a returned binding is non-null, and none
 * can change afterwards.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.ClearableEditText;
import com.drabevan.commonui.loading.LoadingLayout;
import com.drabevan.moudle.access.R;
import com.drabevan.moudle.access.ui.widget.AccessRefreshFooter;
import com.drabevan.moudle.access.ui.widget.AccessRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AccessDeviceListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccessRefreshFooter accessRefreshFooter;

  @NonNull
  public final AccessRefreshHeader accessRefreshHeader;

  @NonNull
  public final ImageView ivNavScan;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final ImageView publicNav;

  @NonNull
  public final Toolbar publicToolbar;

  @NonNull
  public final FrameLayout publicToolbarBack;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ClearableEditText tvSearchClickBar;

  /**
   * Private, so the only way to create an instance is through bind, which has already found every
   * argument.
   */
  private AccessDeviceListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccessRefreshFooter accessRefreshFooter,
      @NonNull AccessRefreshHeader accessRefreshHeader, @NonNull ImageView ivNavScan,
      @NonNull LoadingLayout loading, @NonNull ImageView publicNav, @NonNull Toolbar publicToolbar,
      @NonNull FrameLayout publicToolbarBack, @NonNull RecyclerView rvCategoryList,
      @NonNull RecyclerView rvDeviceList, @NonNull RecyclerView rvSearchList,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull ClearableEditText tvSearchClickBar) {
    this.rootView = rootView;
    this.accessRefreshFooter = accessRefreshFooter;
    this.accessRefreshHeader = accessRefreshHeader;
    this.ivNavScan = ivNavScan;
    this.loading = loading;
    this.publicNav = publicNav;
    this.publicToolbar = publicToolbar;
    this.publicToolbarBack = publicToolbarBack;
    this.rvCategoryList = rvCategoryList;
    this.rvDeviceList = rvDeviceList;
    this.rvSearchList = rvSearchList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSearchClickBar = tvSearchClickBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout's root gets no layout params from a
   * container.
   */
  @NonNull
  public static AccessDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Here parent only supplies layout params for the
    // root, and attaching happens below through addView. That keeps root pointing at the layout's
    // own root rather than at the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.access_device_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and builds the binding only once all
   * of them are found.
   */
  @NonNull
  public static AccessDeviceListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves id
    // naming the first missing view. Example: if footer and header are found but iv_nav_scan is
    // not, the break leaves id equal to R.id.iv_nav_scan, and the nine lookups after it never run.
    missingId: {
      id = R.id.accessRefreshFooter;
      AccessRefreshFooter accessRefreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (accessRefreshFooter == null) {
        break missingId;
      }

      id = R.id.accessRefreshHeader;
      AccessRefreshHeader accessRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (accessRefreshHeader == null) {
        break missingId;
      }

      id = R.id.iv_nav_scan;
      ImageView ivNavScan = ViewBindings.findChildViewById(rootView, id);
      if (ivNavScan == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.public_nav;
      ImageView publicNav = ViewBindings.findChildViewById(rootView, id);
      if (publicNav == null) {
        break missingId;
      }

      id = R.id.public_toolbar;
      Toolbar publicToolbar = ViewBindings.findChildViewById(rootView, id);
      if (publicToolbar == null) {
        break missingId;
      }

      id = R.id.public_toolbar_back;
      FrameLayout publicToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (publicToolbarBack == null) {
        break missingId;
      }

      id = R.id.rv_category_list;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_click_bar;
      ClearableEditText tvSearchClickBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClickBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new AccessDeviceListFragmentBinding((ConstraintLayout) rootView, accessRefreshFooter,
          accessRefreshHeader, ivNavScan, loading, publicNav, publicToolbar, publicToolbarBack,
          rvCategoryList, rvDeviceList, rvSearchList, swipeRefreshLayout, tvSearchClickBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
