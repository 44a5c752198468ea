/*
 * Binds the add-contacts layout: its menu and mobile rows, two search fields, two recycler lists,
 * a side bar and a single search-result row with avatar, nickname, id and bind views. Both inflate
 * methods end in bind, which looks up all sixteen children by id in a fixed order. It returns a
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first id that is absent. The root must be a RelativeLayout.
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

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.ixrotec.common.widget.wavesidebar.SearchEditText;
import com.ixrotec.common.widget.wavesidebar.WaveSideBarView;

/**
 * Every public view field is final and set once in the constructor, so an instance never changes
 * after bind returns it.
 */
public final class ActivityAddContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final LinearLayout linMenuView;

  @NonNull
  public final LinearLayout linMobileView;

  @NonNull
  public final BLLinearLayout linShareWx;

  @NonNull
  public final BLLinearLayout linToMobile;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final SearchEditText mainSearch;

  @NonNull
  public final WaveSideBarView mainSideBar;

  /**
   * A second RecyclerView, distinct from mainRecycler; the two are told apart only by their ids,
   * so swapping them would compile but bind the wrong list.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShapeableImageView searchBindDeviceAvatarIv;

  @NonNull
  public final TextView searchBindDeviceBindTv;

  /**
   * Shares the SearchEditText type with mainSearch; the id passed to the lookup, not the type,
   * decides which field each view fills.
   */
  @NonNull
  public final SearchEditText searchBindDeviceEt;

  @NonNull
  public final TextView searchBindDeviceIdIv;

  @NonNull
  public final TextView searchBindDeviceNickTv;

  @NonNull
  public final LinearLayout searchBindDeviceResultLl;

  @NonNull
  public final TextView tvLeft;

  /**
   * Only bind calls this, after every lookup has returned non-null, which backs the NonNull
   * annotations on the fields.
   */
  private ActivityAddContactsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArr,
      @NonNull LinearLayout linMenuView, @NonNull LinearLayout linMobileView,
      @NonNull BLLinearLayout linShareWx, @NonNull BLLinearLayout linToMobile,
      @NonNull RecyclerView mainRecycler, @NonNull SearchEditText mainSearch,
      @NonNull WaveSideBarView mainSideBar, @NonNull RecyclerView recyclerview,
      @NonNull ShapeableImageView searchBindDeviceAvatarIv,
      @NonNull TextView searchBindDeviceBindTv, @NonNull SearchEditText searchBindDeviceEt,
      @NonNull TextView searchBindDeviceIdIv, @NonNull TextView searchBindDeviceNickTv,
      @NonNull LinearLayout searchBindDeviceResultLl, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.ivArr = ivArr;
    this.linMenuView = linMenuView;
    this.linMobileView = linMobileView;
    this.linShareWx = linShareWx;
    this.linToMobile = linToMobile;
    this.mainRecycler = mainRecycler;
    this.mainSearch = mainSearch;
    this.mainSideBar = mainSideBar;
    this.recyclerview = recyclerview;
    this.searchBindDeviceAvatarIv = searchBindDeviceAvatarIv;
    this.searchBindDeviceBindTv = searchBindDeviceBindTv;
    this.searchBindDeviceEt = searchBindDeviceEt;
    this.searchBindDeviceIdIv = searchBindDeviceIdIv;
    this.searchBindDeviceNickTv = searchBindDeviceNickTv;
    this.searchBindDeviceResultLl = searchBindDeviceResultLl;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand lets this return the inflated root rather than the
    // parent; a null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break the message names the view that was
    // absent.
    int id;
    missingId: {
      // Ids keep the layout's spelling: camelCase ids such as ivArr map straight to fields, while
      // snake_case ids such as main_recycler fill the camelCase field mainRecycler.
      id = R.id.ivArr;
      ImageView ivArr = ViewBindings.findChildViewById(rootView, id);
      if (ivArr == null) {
        break missingId;
      }

      id = R.id.linMenuView;
      LinearLayout linMenuView = ViewBindings.findChildViewById(rootView, id);
      if (linMenuView == null) {
        break missingId;
      }

      id = R.id.linMobileView;
      LinearLayout linMobileView = ViewBindings.findChildViewById(rootView, id);
      if (linMobileView == null) {
        break missingId;
      }

      id = R.id.linShareWx;
      BLLinearLayout linShareWx = ViewBindings.findChildViewById(rootView, id);
      if (linShareWx == null) {
        break missingId;
      }

      id = R.id.linToMobile;
      BLLinearLayout linToMobile = ViewBindings.findChildViewById(rootView, id);
      if (linToMobile == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, not rootView itself, and returns null on no
      // match.
      id = R.id.main_recycler;
      RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }

      id = R.id.main_search;
      SearchEditText mainSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainSearch == null) {
        break missingId;
      }

      id = R.id.main_side_bar;
      WaveSideBarView mainSideBar = ViewBindings.findChildViewById(rootView, id);
      if (mainSideBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_bind_device_avatar_iv;
      ShapeableImageView searchBindDeviceAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceAvatarIv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_bind_tv;
      TextView searchBindDeviceBindTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceBindTv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_et;
      SearchEditText searchBindDeviceEt = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceEt == null) {
        break missingId;
      }

      id = R.id.search_bind_device_id_iv;
      // Declared as a TextView; the generic lookup casts without checking, so a layout element of
      // another type would throw ClassCastException at this assignment.
      TextView searchBindDeviceIdIv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceIdIv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_nick_tv;
      TextView searchBindDeviceNickTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceNickTv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_result_ll;
      LinearLayout searchBindDeviceResultLl = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceResultLl == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // By this point all sixteen lookups have returned non-null; the root cast still throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAddContactsBinding((RelativeLayout) rootView, ivArr, linMenuView,
          linMobileView, linShareWx, linToMobile, mainRecycler, mainSearch, mainSideBar,
          recyclerview, searchBindDeviceAvatarIv, searchBindDeviceBindTv, searchBindDeviceEt,
          searchBindDeviceIdIv, searchBindDeviceNickTv, searchBindDeviceResultLl, tvLeft);
    }
    // Example: if main_side_bar is absent, id still holds R.id.main_side_bar, and the message ends
    // with package:id/main_side_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
