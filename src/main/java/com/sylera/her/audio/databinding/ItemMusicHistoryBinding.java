/*
 * Binds the item_music_history layout: a single ImageView inside a RelativeLayout root, which is
 * exposed again as itemRoot. bind finds iv_image by ID and will not build the binding without it;
 * instead it throws with the ID's resource name.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;

public final class ItemMusicHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemRoot;

  /**
   * Declared as a plain ImageView. A view with this ID whose class cannot be assigned to ImageView
   * would fail where the generic lookup result is assigned in bind.
   */
  @NonNull
  public final ImageView ivImage;

  private ItemMusicHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRoot, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call, so attaching happens only once, through addView, when
    // attachToParent is true. parent must then be non-null.
    View root = inflater.inflate(R.layout.item_music_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      // The search skips the root itself and covers its descendants, so the root's own ID could
      // not satisfy this lookup.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemMusicHistoryBinding((RelativeLayout) rootView, itemRoot, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
