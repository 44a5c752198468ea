/*
 * Wraps the view_qyshare layout, a LinearLayout with one ImageView and five RadioButtons, in a
 * holder with a final field per child. inflate builds the tree and hands it to bind. bind checks
 * button_img, qq_friends, qq_zone, sina, wechat and wechat_circle in that order and stops at the
 * first miss, throwing NullPointerException with that id's resource name. Only a full set of views
 * reaches the private constructor, so every field is non-null.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ViewQyshareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonImg;

  @NonNull
  public final RadioButton qqFriends;

  @NonNull
  public final RadioButton qqZone;

  @NonNull
  public final RadioButton sina;

  @NonNull
  public final RadioButton wechat;

  @NonNull
  public final RadioButton wechatCircle;

  private ViewQyshareBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonImg,
      @NonNull RadioButton qqFriends, @NonNull RadioButton qqZone, @NonNull RadioButton sina,
      @NonNull RadioButton wechat, @NonNull RadioButton wechatCircle) {
    this.rootView = rootView;
    this.buttonImg = buttonImg;
    this.qqFriends = qqFriends;
    this.qqZone = qqZone;
    this.sina = sina;
    this.wechat = wechat;
    this.wechatCircle = wechatCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQyshareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and bind runs on it just
    // as for the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQyshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the next step so it happens at
    // most once.
    View root = inflater.inflate(R.layout.view_qyshare, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQyshareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_img;
      ImageView buttonImg = ViewBindings.findChildViewById(rootView, id);
      if (buttonImg == null) {
        break missingId;
      }

      // Each step sets id before its lookup, so after a break id is the view not found. For
      // example, if button_img and qq_friends exist but qq_zone does not, the exception names
      // qq_zone and the last three are never searched.
      id = R.id.qq_friends;
      RadioButton qqFriends = ViewBindings.findChildViewById(rootView, id);
      if (qqFriends == null) {
        break missingId;
      }

      id = R.id.qq_zone;
      RadioButton qqZone = ViewBindings.findChildViewById(rootView, id);
      if (qqZone == null) {
        break missingId;
      }

      id = R.id.sina;
      RadioButton sina = ViewBindings.findChildViewById(rootView, id);
      if (sina == null) {
        break missingId;
      }

      id = R.id.wechat;
      RadioButton wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_circle;
      RadioButton wechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (wechatCircle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after all six lookups
      // succeed.
      return new ViewQyshareBinding((LinearLayout) rootView, buttonImg, qqFriends, qqZone, sina,
          wechat, wechatCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
