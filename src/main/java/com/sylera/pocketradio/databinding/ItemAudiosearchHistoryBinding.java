/*
 * Binds the item_audiosearch_history layout, whose root is a single BLTextView exposed both by
 * getRoot and as tvSearchHistoryContent. inflate builds it unattached and optionally adds it to
 * parent before bind wraps it.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.pocketradio.R;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudiosearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audiosearch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiosearchHistoryBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only case checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the content view itself, so both fields refer to the same BLTextView. A root of
    // another type fails this cast with ClassCastException.
    BLTextView tvSearchHistoryContent = (BLTextView) rootView;

    return new ItemAudiosearchHistoryBinding((BLTextView) rootView, tvSearchHistoryContent);
  }
}
