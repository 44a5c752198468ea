/*
 * Binds the fragment_album layout, whose RelativeLayout root holds an ImageView and a
 * RecyclerView, and exposes both as fields. inflate builds the tree and delegates to bind, which
 * checks ivToGallery first and then recyclerview and throws naming the first one not found;
 * otherwise both fields are non-null.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToGallery;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToGallery,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.ivToGallery = ivToGallery;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    // attachToParent true with a null parent makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivToGallery;
      ImageView ivToGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivToGallery == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentAlbumBinding((RelativeLayout) rootView, ivToGallery, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a missing view surfaces as a crash at inflate or bind time
    // rather than as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
