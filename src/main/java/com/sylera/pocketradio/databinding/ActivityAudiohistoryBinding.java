/*
 * Wraps the audio-history layout, exposing its RecyclerView and a nested title-bar binding.
 * inflate builds R.layout.activity_audiohistory and hands the root to bind. bind finds both
 * children by id, failing with the resource name of the first missing one, and casts the root to
 * RelativeLayout.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityAudiohistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityAudiohistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudiohistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudiohistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_audiohistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudiohistoryBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.recyclerview;
      // Searched first, so if both ids are absent the error names recyclerview.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // Found as a plain View; its typing is left to LayoutTitleBinding.bind.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never receives null.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // have passed.
      return new ActivityAudiohistoryBinding((RelativeLayout) rootView, recyclerview,
          binding_relTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
