/*
 * Holds typed references to the two required BLTextView children, a title and a content text, of
 * the activity_permission layout, which has a LinearLayout root. Callers obtain an instance only
 * through inflate or bind. Both paths resolve the children by id before constructing the object,
 * and throw a NullPointerException with the id's resource name when a child is absent.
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

import com.noober.background.view.BLTextView;
import com.ixrotec.common.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvPerContent;

  @NonNull
  public final BLTextView tvPerTitle;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvPerContent, @NonNull BLTextView tvPerTitle) {
    this.rootView = rootView;
    this.tvPerContent = tvPerContent;
    this.tvPerTitle = tvPerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, so attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tvPerContent;
      BLTextView tvPerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPerContent == null) {
        break missingId;
      }

      // The title is checked after the content, so a layout lacking both reports tvPerContent.
      id = R.id.tvPerTitle;
      BLTextView tvPerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // passed.
      return new ActivityPermissionBinding((LinearLayout) rootView, tvPerContent, tvPerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
