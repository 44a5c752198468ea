/*
 * Binds the view_media_records_control layout, a RelativeLayout root that must contain a
 * LinearLayout with id loading and a TextView with id loading_tv. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up both children by id and hands them to the
 * private constructor. The returned object keeps the references in public final fields.
 */
package com.ixrotec.common.databinding;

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

import com.ixrotec.common.R;

public final class ViewMediaRecordsControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView loadingTv;

  private ViewMediaRecordsControlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loading, @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaRecordsControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaRecordsControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The optional addView below
    // attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_media_records_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaRecordsControlBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when loading is found but loading_tv is missing, the
    // exception names loading_tv.
    missingId: {
      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      return new ViewMediaRecordsControlBinding((RelativeLayout) rootView, loading, loadingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
