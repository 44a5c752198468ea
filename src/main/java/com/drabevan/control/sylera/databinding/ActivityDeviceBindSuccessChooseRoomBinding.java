/*
 * Ties the layout activity_device_bind_success_choose_room to typed references for its button,
 * close view, RecyclerView and title text. Both inflate overloads end in bind, and callers may
 * also call bind on a view they already inflated. bind looks up each required child once and
 * throws a NullPointerException naming the first one it cannot find, so a returned instance has no
 * null fields.
 */
package com.drabevan.control.sylera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.control.sylera.R;

public final class ActivityDeviceBindSuccessChooseRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View clikeCloseView;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView titleTv;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * lookup has returned non-null.
   */
  private ActivityDeviceBindSuccessChooseRoomBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull View clikeCloseView, @NonNull RecyclerView rcy,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clikeCloseView = clikeCloseView;
    this.rcy = rcy;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBindSuccessChooseRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBindSuccessChooseRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when a parent is given, so the parent only supplies layout params and
    // inflate returns the layout's own root instead of the parent, which is the view bind expects.
    // When attachToParent is true, parent must be non-null because it is then used to add the
    // view.
    View root = inflater.inflate(R.layout.activity_device_bind_success_choose_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBindSuccessChooseRoomBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports that view's id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if rcy is absent, id equals R.id.rcy when the block exits.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clike_close_view;
      View clikeCloseView = ViewBindings.findChildViewById(rootView, id);
      if (clikeCloseView == null) {
        break missingId;
      }

      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityDeviceBindSuccessChooseRoomBinding((LinearLayout) rootView, btnNext,
          clikeCloseView, rcy, titleTv);
    }
    // This line runs only after a break. getResourceName turns the int id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
