/*
 * Binds activity_search, a RelativeLayout holding a search EditText, an ImageView, two
 * RecyclerViews, three RelativeLayout sections and two TextViews, tvCancle and tvLeft. inflate
 * builds the tree and calls bind. bind looks up all nine ids in field order and returns a holder
 * only when every one is present. Callers get each child from one public final field and the top
 * view from getRoot.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSic;

  /**
   * recyclerview and recyclerviewResult are distinct views found by distinct ids, so code filling
   * them must pick the right field.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewResult;

  @NonNull
  public final RelativeLayout relRecommend;

  @NonNull
  public final RelativeLayout relResult;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvLeft;

  /**
   * Argument order must match bind's call exactly. Several parameters share a type (two
   * RecyclerViews, three RelativeLayouts, two TextViews), so a swap would still compile but wire
   * the wrong view to a field.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivSic, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerviewResult, @NonNull RelativeLayout relRecommend,
      @NonNull RelativeLayout relResult, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvCancle, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivSic = ivSic;
    this.recyclerview = recyclerview;
    this.recyclerviewResult = recyclerviewResult;
    this.relRecommend = relRecommend;
    this.relResult = relResult;
    this.relTitle = relTitle;
    this.tvCancle = tvCancle;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached. When attachToParent is true it is added to parent here, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one records its id first. The first null jumps past the
    // return, so a layout lacking both iv_sic and tvLeft reports iv_sic.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_sic;
      ImageView ivSic = ViewBindings.findChildViewById(rootView, id);
      if (ivSic == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerviewResult;
      RecyclerView recyclerviewResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewResult == null) {
        break missingId;
      }

      id = R.id.rel_recommend;
      RelativeLayout relRecommend = ViewBindings.findChildViewById(rootView, id);
      if (relRecommend == null) {
        break missingId;
      }

      id = R.id.rel_result;
      RelativeLayout relResult = ViewBindings.findChildViewById(rootView, id);
      if (relResult == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // The root cast assumes activity_search's top view is a RelativeLayout; any other type
      // throws ClassCastException.
      return new ActivitySearchBinding((RelativeLayout) rootView, edtSearch, ivSic, recyclerview,
          recyclerviewResult, relRecommend, relResult, relTitle, tvCancle, tvLeft);
    }
    // Converts the recorded id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
