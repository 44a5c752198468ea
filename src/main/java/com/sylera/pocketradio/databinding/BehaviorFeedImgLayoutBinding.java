/*
 * Binds the behavior_feed_img_layout layout, a LinearLayout root containing a RecyclerView, to
 * typed fields. The root doubles as linImgView. inflate builds the tree and hands it to bind. bind
 * casts the root, finds the RecyclerView by id and throws if it is absent.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class BehaviorFeedImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linImgView;

  @NonNull
  public final RecyclerView recyclerViewImg;

  private BehaviorFeedImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linImgView, @NonNull RecyclerView recyclerViewImg) {
    this.rootView = rootView;
    this.linImgView = linImgView;
    this.recyclerViewImg = recyclerViewImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorFeedImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorFeedImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root; the optional addView below attaches it
    // afterwards.
    View root = inflater.inflate(R.layout.behavior_feed_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorFeedImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // linImgView is the root itself, so no lookup can fail for it.
      LinearLayout linImgView = (LinearLayout) rootView;

      id = R.id.recyclerViewImg;
      RecyclerView recyclerViewImg = ViewBindings.findChildViewById(rootView, id);
      // The only possible failure on this path: when recyclerViewImg is absent, id still holds its
      // value and the message names recyclerViewImg.
      if (recyclerViewImg == null) {
        break missingId;
      }

      return new BehaviorFeedImgLayoutBinding((LinearLayout) rootView, linImgView, recyclerViewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
