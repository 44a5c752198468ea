/*
 * Binds the dialog_frequency layout, a LinearLayout root with three text views. Either inflate
 * overload reaches bind, which looks the three up in order, stops at the first one missing and
 * throws a NullPointerException carrying its resource name. Otherwise the private constructor
 * stores them in public final fields.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class DialogFrequencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Maps to id dialog_frequency_1, and dialogFrequency2 maps to dialog_frequency_2; both must be
   * TextView instances or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView dialogFrequency1;

  @NonNull
  public final TextView dialogFrequency2;

  @NonNull
  public final TextView dialogFrequencyCancel;

  /**
   * Callable only from bind, after all three lookups returned non-null.
   */
  private DialogFrequencyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogFrequency1, @NonNull TextView dialogFrequency2,
      @NonNull TextView dialogFrequencyCancel) {
    this.rootView = rootView;
    this.dialogFrequency1 = dialogFrequency1;
    this.dialogFrequency2 = dialogFrequency2;
    this.dialogFrequencyCancel = dialogFrequencyCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, when asked for, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrequencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If dialog_frequency_2 and dialog_frequency_cancel are both absent, the break at
    // dialog_frequency_2 means only that id is reported.
    missingId: {
      id = R.id.dialog_frequency_1;
      TextView dialogFrequency1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrequency1 == null) {
        break missingId;
      }

      id = R.id.dialog_frequency_2;
      TextView dialogFrequency2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrequency2 == null) {
        break missingId;
      }

      id = R.id.dialog_frequency_cancel;
      TextView dialogFrequencyCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrequencyCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new DialogFrequencyBinding((LinearLayout) rootView, dialogFrequency1, dialogFrequency2,
          dialogFrequencyCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
