/*
 * Wraps view_share, a LinearLayout with five RadioButtons, in a holder that exposes each button as
 * a final field. Both inflate overloads end in bind. bind checks qq_friends, qq_zone, sina, wechat
 * and wechat_circle in that order and throws NullPointerException naming the first absent id, so a
 * returned binding always holds all five.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ViewShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ViewShareBinding(@NonNull LinearLayout rootView, @NonNull RadioButton qqFriends,
      @NonNull RadioButton qqZone, @NonNull RadioButton sina, @NonNull RadioButton wechat,
      @NonNull RadioButton wechatCircle) {
    this.rootView = rootView;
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
  public static ViewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while keeping the add
    // in this method's hands.
    View root = inflater.inflate(R.layout.view_share, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are absent: with both qq_friends
      // and sina missing, only qq_friends is named.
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

      // ClassCastException follows if rootView is not a LinearLayout.
      return new ViewShareBinding((LinearLayout) rootView, qqFriends, qqZone, sina, wechat,
          wechatCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified name of the id rather than its integer, so the
    // message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
