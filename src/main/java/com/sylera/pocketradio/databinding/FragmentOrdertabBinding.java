/*
 * Gives typed access to the fragment_ordertab layout: a no-data panel, a RecyclerView, a
 * SmartRefreshLayout and a content LinearLayout under a LinearLayout root. inflate creates the
 * tree and hands it to bind. bind resolves the four children in a fixed order and stops at the
 * first one missing, so the exception names only that id even if later ones are absent too.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOrdertabBinding implements ViewBinding {
  /**
   * Also the value getRoot returns; bind requires the passed view to be a LinearLayout or the cast
   * fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout linNoData;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout relContntAll;

  private FragmentOrdertabBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout linNoData, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout relContntAll) {
    this.rootView = rootView;
    this.linNoData = linNoData;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.relContntAll = relContntAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdertabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdertabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; inflate is told not to attach
    // so it returns the inflated root that bind expects.
    View root = inflater.inflate(R.layout.fragment_ordertab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdertabBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so after a break it still holds the id that was not
    // found; e.g. if linNoData and recyclerview resolve but refreshLayout does not, the message
    // names refreshLayout's resource.
    int id;
    missingId: {
      id = R.id.linNoData;
      BLLinearLayout linNoData = ViewBindings.findChildViewById(rootView, id);
      if (linNoData == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relContntAll;
      LinearLayout relContntAll = ViewBindings.findChildViewById(rootView, id);
      if (relContntAll == null) {
        break missingId;
      }

      return new FragmentOrdertabBinding((LinearLayout) rootView, linNoData, recyclerview,
          refreshLayout, relContntAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
