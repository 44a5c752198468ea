/*
 * Binds activity_qymy, whose RelativeLayout root must contain the FrameLayout
 * main_container_custom. inflate builds the tree and hands it to bind. bind throws with that id's
 * name if the frame is absent. Otherwise it returns a holder exposing the frame as a field and the
 * root through getRoot.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ActivityQymyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainContainerCustom;

  private ActivityQymyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainContainerCustom) {
    this.rootView = rootView;
    this.mainContainerCustom = mainContainerCustom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQymyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQymyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, is returned. Attaching then happens by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qymy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQymyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_container_custom;
      FrameLayout mainContainerCustom = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerCustom == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if activity_qymy's top view is not a
      // RelativeLayout.
      return new ActivityQymyBinding((RelativeLayout) rootView, mainContainerCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
