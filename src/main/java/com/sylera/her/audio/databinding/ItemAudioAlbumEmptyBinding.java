/*
 * Wraps the item_audio_album_empty layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. inflate inflates the layout and optionally attaches it before passing it
 * to bind.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.her.audio.R;

public final class ItemAudioAlbumEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAudioAlbumEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioAlbumEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioAlbumEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because the inflater is always told not to attach.
    View root = inflater.inflate(R.layout.item_audio_album_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioAlbumEmptyBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only source of a
    // NullPointerException here, and its message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ItemAudioAlbumEmptyBinding((LinearLayout) rootView);
  }
}
