/*
 * Binds an action row layout that carries only the action name text under a LinearLayout root.
 * Inflating goes through bind, which checks for that one child and throws with its resource name
 * if it is absent.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class PublicDialogActionItemLayoutCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionName;

  private PublicDialogActionItemLayoutCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogActionItemLayoutCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogActionItemLayoutCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only informs layout params. A null parent is fine unless
    // attachToParent is true, since the addView below then runs on it.
    View root = inflater.inflate(R.layout.public_dialog_action_item_layout_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogActionItemLayoutCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_action_name;
      // The view under tv_action_name must be a TextView or a subclass, or this assignment throws
      // ClassCastException.
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type fails
      // with ClassCastException.
      return new PublicDialogActionItemLayoutCenterBinding((LinearLayout) rootView, tvActionName);
    }
    // This line is reached only through the break above, so here id is always R.id.tv_action_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
