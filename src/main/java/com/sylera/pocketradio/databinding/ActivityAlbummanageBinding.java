/*
 * Builds or wraps the album-manage screen layout and keeps typed references to its app bar,
 * collapsing toolbar, refresh layout, list, progress bar, images and text controls. inflate
 * creates the tree from R.layout.activity_albummanage and passes its root to bind. bind looks up
 * each required child by id in a fixed order and throws at the first one absent. A returned
 * binding therefore never holds a null field. The root must be a RelativeLayout, because bind
 * casts it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.RoundedCornerProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAlbummanageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout coolRoot;

  @NonNull
  public final RoundedCornerProgressBar customProgressBar;

  @NonNull
  public final RecyclerView dynamicRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relBottomView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ImageView tvDelte;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once all fifteen lookups have succeeded. The
   * seventeen arguments are stored as given, with no further checks.
   */
  private ActivityAlbummanageBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout coolRoot, @NonNull RoundedCornerProgressBar customProgressBar,
      @NonNull RecyclerView dynamicRecyclerView, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relBottomView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvBack, @NonNull ImageView tvDelte, @NonNull TextView tvDesc,
      @NonNull TextView tvEdit, @NonNull TextView tvSelectDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coolRoot = coolRoot;
    this.customProgressBar = customProgressBar;
    this.dynamicRecyclerView = dynamicRecyclerView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.refreshLayout = refreshLayout;
    this.relBottomView = relBottomView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBack = tvBack;
    this.tvDelte = tvDelte;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvSelectDesc = tvSelectDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbummanageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbummanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams, but attachToRoot stays
    // false. That keeps the returned view the layout's own root for bind; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_albummanage, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbummanageBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns a generic type, so the cast to the declared class happens at
      // this assignment. A view with the right id but the wrong class throws ClassCastException
      // rather than being reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Not searched for. This is the root itself, cast to RelativeLayout, so a root of another
      // type throws ClassCastException before the remaining lookups run.
      RelativeLayout coolRoot = (RelativeLayout) rootView;

      id = R.id.customProgressBar;
      RoundedCornerProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.dynamic_recyclerView;
      RecyclerView dynamicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relBottomView;
      RelativeLayout relBottomView = ViewBindings.findChildViewById(rootView, id);
      if (relBottomView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDelte;
      ImageView tvDelte = ViewBindings.findChildViewById(rootView, id);
      if (tvDelte == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSelectDesc;
      TextView tvSelectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view.
      return new ActivityAlbummanageBinding((RelativeLayout) rootView, appBar, coolRoot,
          customProgressBar, dynamicRecyclerView, ivBack, ivBg, refreshLayout, relBottomView,
          toolbar, toolbarLayout, tvBack, tvDelte, tvDesc, tvEdit, tvSelectDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry resource name from getResourceName, so the
    // missing child can be traced in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
