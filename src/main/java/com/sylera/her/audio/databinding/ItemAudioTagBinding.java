/*
 * Binds item_audio_tag, whose whole layout is one BLTextView. That view is both the root and
 * tvTag, so bind needs no id lookups: it rejects null, casts once and stores the same reference in
 * both fields.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.her.audio.R;
import com.noober.background.view.BLTextView;

public final class ItemAudioTagBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tvTag;

  private ItemAudioTagBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the BLTextView itself; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_audio_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioTagBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView, since nothing below would report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException; tvTag and rootView end up the same view.
    BLTextView tvTag = (BLTextView) rootView;

    return new ItemAudioTagBinding((BLTextView) rootView, tvTag);
  }
}
