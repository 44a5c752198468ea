/*
 * Holds a typed reference to the single required BlurredView child of the activity_dynamic_blur
 * layout, whose root must be a LinearLayout. Both inflate overloads end in bind, which either
 * returns a complete object or throws a NullPointerException naming the blur view's id.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;
import com.ixrotec.common.widget.blur.BlurredView;

public final class ActivityDynamicBlurBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlurredView bvDynamicBlur;

  private ActivityDynamicBlurBinding(@NonNull LinearLayout rootView,
      @NonNull BlurredView bvDynamicBlur) {
    this.rootView = rootView;
    this.bvDynamicBlur = bvDynamicBlur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicBlurBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bv_dynamic_blur;
      BlurredView bvDynamicBlur = ViewBindings.findChildViewById(rootView, id);
      if (bvDynamicBlur == null) {
        break missingId;
      }

      // With one child, the labelled block has a single exit to the error path, so the message can
      // only ever name bv_dynamic_blur.
      return new ActivityDynamicBlurBinding((LinearLayout) rootView, bvDynamicBlur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
