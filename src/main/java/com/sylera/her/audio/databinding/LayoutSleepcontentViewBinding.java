/*
 * Binds the sleep-content layout: a LinearLayout root, exposed as sleepLayout, holding a
 * TextureView and a title TextView. inflate builds R.layout.layout_sleepcontent_view and passes it
 * to bind. bind casts the root, finds the two children by id, and builds the binding only when
 * both are found. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;

public final class LayoutSleepcontentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sleepLayout;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvSleepTitle;

  /**
   * Reached only from bind, so every field is guaranteed non-null.
   */
  private LayoutSleepcontentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sleepLayout, @NonNull TextureView textureView,
      @NonNull TextView tvSleepTitle) {
    this.rootView = rootView;
    this.sleepLayout = sleepLayout;
    this.textureView = textureView;
    this.tvSleepTitle = tvSleepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepcontentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root give it no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepcontentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; the parent, if any, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_sleepcontent_view, parent, false);
    // parent must not be null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepcontentViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is the sleepLayout view. A non-LinearLayout root throws ClassCastException here,
      // before any id is set.
      LinearLayout sleepLayout = (LinearLayout) rootView;

      // If texture_view is missing, the break leaves id at R.id.texture_view, and tvSleepTitle is
      // never searched for.
      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tvSleepTitle;
      TextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      // rootView fills both the root and the sleepLayout parameter.
      return new LayoutSleepcontentViewBinding((LinearLayout) rootView, sleepLayout, textureView,
          tvSleepTitle);
    }
    // getResourceName turns the failed id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
