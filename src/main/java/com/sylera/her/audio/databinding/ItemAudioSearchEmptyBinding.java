/*
 * Binds item_audio_search_empty, which has no named children, so the holder wraps just its
 * LinearLayout root. inflate builds the tree and bind casts and stores it.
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

public final class ItemAudioSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAudioSearchEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so bind receives the layout root; a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_audio_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSearchEmptyBinding bind(@NonNull View rootView) {
    // No lookups follow, so this explicit check is what rejects a null root, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemAudioSearchEmptyBinding((LinearLayout) rootView);
  }
}
