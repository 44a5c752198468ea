/*
 * Binds item_audiosearch_history, whose whole layout is one BLTextView acting as root and as
 * tvSearchHistoryContent. bind skips id lookups, rejects null, casts the root and stores it in
 * both fields, so writing text through either reference changes the same view.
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

public final class ItemAudiosearchHistoryBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tvSearchHistoryContent;

  private ItemAudiosearchHistoryBinding(@NonNull BLTextView rootView,
      @NonNull BLTextView tvSearchHistoryContent) {
    this.rootView = rootView;
    this.tvSearchHistoryContent = tvSearchHistoryContent;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudiosearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is built unattached with only its own layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudiosearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so root is the BLTextView itself; attaching is manual and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_audiosearch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiosearchHistoryBinding bind(@NonNull View rootView) {
    // Explicit null check because bind performs no lookup that would otherwise touch rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting rather than looking up means a root of another type throws ClassCastException.
    BLTextView tvSearchHistoryContent = (BLTextView) rootView;

    return new ItemAudiosearchHistoryBinding((BLTextView) rootView, tvSearchHistoryContent);
  }
}
