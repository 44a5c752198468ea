/*
 * Binds home_feed_going_room_layout, whose children are the add_room BLTextView, the head_img and
 * normal_img ShapeableImageViews, and title_tv. inflate creates the views and calls bind. bind
 * resolves add_room first, then casts the root to BLRelativeLayout, then resolves the rest. The
 * root is reachable both through getRoot and through the goingRoomLayout field, which hold the
 * same object. Any absent child aborts bind with a NullPointerException carrying that id's
 * resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class HomeFeedGoingRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  /**
   * Styled text view found by the add_room id; bind fails unless it exists.
   */
  @NonNull
  public final BLTextView addRoom;

  @NonNull
  public final BLRelativeLayout goingRoomLayout;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final ShapeableImageView normalImg;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; instances come only from bind, after every lookup has returned a view.
   */
  private HomeFeedGoingRoomLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull BLTextView addRoom, @NonNull BLRelativeLayout goingRoomLayout,
      @NonNull ShapeableImageView headImg, @NonNull ShapeableImageView normalImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addRoom = addRoom;
    this.goingRoomLayout = goingRoomLayout;
    this.headImg = headImg;
    this.normalImg = normalImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedGoingRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented, so its layout attributes take effect only once a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedGoingRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself. If attachToParent is true, parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.home_feed_going_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedGoingRoomLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_room;
      BLTextView addRoom = ViewBindings.findChildViewById(rootView, id);
      if (addRoom == null) {
        break missingId;
      }

      // Since add_room is checked first, a root of the wrong type throws ClassCastException only
      // when add_room is present; otherwise the missing-view error wins.
      BLRelativeLayout goingRoomLayout = (BLRelativeLayout) rootView;

      id = R.id.head_img;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.normal_img;
      ShapeableImageView normalImg = ViewBindings.findChildViewById(rootView, id);
      if (normalImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HomeFeedGoingRoomLayoutBinding((BLRelativeLayout) rootView, addRoom,
          goingRoomLayout, headImg, normalImg, titleTv);
    }
    // getResourceName gives package:type/entry, e.g. "com.sylera.pocketradio:id/add_room".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
