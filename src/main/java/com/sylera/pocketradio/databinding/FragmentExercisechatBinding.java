/*
 * Gives typed access to the fragment_exercisechat layout: a BarChart from the MPAndroidChart
 * library and a NestedScrollView under a RelativeLayout root. inflate builds the tree and hands
 * its root to bind. bind finds both children in turn and returns the binding, or throws an
 * exception naming the first absent id. The chart is only exposed here; no data is set on it.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentExercisechatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final NestedScrollView nestedView;

  private FragmentExercisechatBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart mBarChart, @NonNull NestedScrollView nestedView) {
    this.rootView = rootView;
    this.mBarChart = mBarChart;
    this.nestedView = nestedView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercisechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercisechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root; attaching follows only on request,
    // with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exercisechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercisechatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The chart is checked before the scroll view, so it is the one named when both are absent.
      id = R.id.mBarChart;
      BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after both children
      // were found.
      return new FragmentExercisechatBinding((RelativeLayout) rootView, mBarChart, nestedView);
    }
    // id holds the failed lookup, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
