/*
 * Binds the add-reminder layout: its close, title and text views, the time and frequency rows, a
 * user row with icon, and a confirm button. Both inflate methods end in bind, which looks up nine
 * children by id in a fixed order. It returns a binding only when all nine are found and otherwise
 * throws a NullPointerException naming the first id that is absent. The root must be a
 * LinearLayout.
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
import com.noober.background.view.BLTextView;

/**
 * Every public view field is final and set once, so an instance never changes after bind returns
 * it.
 */
public final class ActivityAddReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogRemindClose;

  /**
   * Typed as a plain TextView, so this binding exposes no EditText-specific methods for it.
   */
  @NonNull
  public final TextView dialogRemindEt;

  @NonNull
  public final TextView dialogRemindTitle;

  @NonNull
  public final TextView haveUserTv;

  /**
   * The only field whose type is a BLTextView; it is reached as that type without a cast by the
   * caller.
   */
  @NonNull
  public final BLTextView remindConfirmBtn;

  @NonNull
  public final TextView remindFrequencyTv;

  @NonNull
  public final TextView remindTimeTv;

  @NonNull
  public final TextView remindUserIcon;

  @NonNull
  public final LinearLayout remindUserLy;

  /**
   * Only bind calls this, after all nine lookups have returned non-null, which is what backs the
   * NonNull annotations.
   */
  private ActivityAddReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogRemindClose, @NonNull TextView dialogRemindEt,
      @NonNull TextView dialogRemindTitle, @NonNull TextView haveUserTv,
      @NonNull BLTextView remindConfirmBtn, @NonNull TextView remindFrequencyTv,
      @NonNull TextView remindTimeTv, @NonNull TextView remindUserIcon,
      @NonNull LinearLayout remindUserLy) {
    this.rootView = rootView;
    this.dialogRemindClose = dialogRemindClose;
    this.dialogRemindEt = dialogRemindEt;
    this.dialogRemindTitle = dialogRemindTitle;
    this.haveUserTv = haveUserTv;
    this.remindConfirmBtn = remindConfirmBtn;
    this.remindFrequencyTv = remindFrequencyTv;
    this.remindTimeTv = remindTimeTv;
    this.remindUserIcon = remindUserIcon;
    this.remindUserLy = remindUserLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the inflated root as the return value; passing true to
    // LayoutInflater would return the parent instead. A null parent with attachToParent true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReminderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error below can name it.
    int id;
    // A break jumps past the return to the throw below; the block is left normally only through
    // its return.
    missingId: {
      id = R.id.dialog_remind_close;
      // findChildViewById searches below rootView, not rootView itself, and returns null on no
      // match.
      TextView dialogRemindClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemindClose == null) {
        break missingId;
      }

      id = R.id.dialog_remind_et;
      TextView dialogRemindEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemindEt == null) {
        break missingId;
      }

      id = R.id.dialog_remind_title;
      TextView dialogRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemindTitle == null) {
        break missingId;
      }

      id = R.id.have_user_tv;
      TextView haveUserTv = ViewBindings.findChildViewById(rootView, id);
      if (haveUserTv == null) {
        break missingId;
      }

      id = R.id.remind_confirm_btn;
      BLTextView remindConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindConfirmBtn == null) {
        break missingId;
      }

      id = R.id.remind_frequency_tv;
      TextView remindFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (remindFrequencyTv == null) {
        break missingId;
      }

      id = R.id.remind_time_tv;
      TextView remindTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeTv == null) {
        break missingId;
      }

      id = R.id.remind_user_icon;
      TextView remindUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (remindUserIcon == null) {
        break missingId;
      }

      id = R.id.remind_user_ly;
      LinearLayout remindUserLy = ViewBindings.findChildViewById(rootView, id);
      if (remindUserLy == null) {
        break missingId;
      }

      // All nine views were found; the cast still throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new ActivityAddReminderBinding((LinearLayout) rootView, dialogRemindClose,
          dialogRemindEt, dialogRemindTitle, haveUserTv, remindConfirmBtn, remindFrequencyTv,
          remindTimeTv, remindUserIcon, remindUserLy);
    }
    // Example: if remind_time_tv is absent, the lookups stop there, remind_user_icon and
    // remind_user_ly are never searched, and the message ends with package:id/remind_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
