/*
 * Binds the include_keyboardview layout, whose root is itself a NumberKeyBoardView, and exposes
 * that root both through getRoot() and the keyboardView field. bind does no child lookup: it
 * rejects a null root and casts the root to NumberKeyBoardView.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrotec.common.R;
import com.ixrotec.common.widget.keyboard.NumberKeyBoardView;

public final class IncludeKeyboardviewBinding implements ViewBinding {
  @NonNull
  private final NumberKeyBoardView rootView;

  @NonNull
  public final NumberKeyBoardView keyboardView;

  private IncludeKeyboardviewBinding(@NonNull NumberKeyBoardView rootView,
      @NonNull NumberKeyBoardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public NumberKeyBoardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKeyboardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKeyboardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_keyboardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKeyboardviewBinding bind(@NonNull View rootView) {
    // This check is needed because nothing else here dereferences rootView; without it, a null
    // would be cast and stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is any other view type; keyboardView and
    // rootView end up as the same object.
    NumberKeyBoardView keyboardView = (NumberKeyBoardView) rootView;

    return new IncludeKeyboardviewBinding((NumberKeyBoardView) rootView, keyboardView);
  }
}
