/*
 * Gives typed access to the views of the activity_vipgift layout, whose root is a LinearLayout.
 * Both inflate methods build that layout and pass its root to bind. bind looks up eleven child
 * views by ID, wraps the included title view in a LayoutTitleBinding, and hands all of them to the
 * private constructor. Since the constructor is private, every instance comes from bind, so each
 * public field refers to a view that was found under the root. A missing view makes bind throw
 * rather than return a partial binding.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLRelativeLayout;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityVipgiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etPhoneView;

  @NonNull
  public final RelativeLayout linSend;

  @NonNull
  public final CheckBox loginPhoneCb;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final BLRelativeLayout relCover;

  /**
   * A nested binding rather than a view: the title layout's children are reached through its
   * fields, and its getRoot is the view found under R.id.rel_title.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvZzTitle;

  @NonNull
  public final TextView tvZzgzContent;

  @NonNull
  public final TextView tvZzgzTitle;

  private ActivityVipgiftBinding(@NonNull LinearLayout rootView, @NonNull TextView etPhoneView,
      @NonNull RelativeLayout linSend, @NonNull CheckBox loginPhoneCb,
      @NonNull RecyclerView mRecyclerView, @NonNull BLRelativeLayout relCover,
      @NonNull LayoutTitleBinding relTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvVipAgreement, @NonNull TextView tvZzTitle,
      @NonNull TextView tvZzgzContent, @NonNull TextView tvZzgzTitle) {
    this.rootView = rootView;
    this.etPhoneView = etPhoneView;
    this.linSend = linSend;
    this.loginPhoneCb = loginPhoneCb;
    this.mRecyclerView = mRecyclerView;
    this.relCover = relCover;
    this.relTitle = relTitle;
    this.tvPrice = tvPrice;
    this.tvVipAgreement = tvVipAgreement;
    this.tvZzTitle = tvZzTitle;
    this.tvZzgzContent = tvZzgzContent;
    this.tvZzgzTitle = tvZzgzTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipgiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself,
    // for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when a parent is given, lets the parent supply layout params while
    // the returned View stays the layout root that bind expects; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_vipgift, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipgiftBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.etPhoneView;
      TextView etPhoneView = ViewBindings.findChildViewById(rootView, R.id.etPhoneView);
      if (etPhoneView == null) {
        break missingId;
      }

      id = R.id.linSend;
      RelativeLayout linSend = ViewBindings.findChildViewById(rootView, R.id.linSend);
      if (linSend == null) {
        break missingId;
      }

      id = R.id.login_phone_cb;
      CheckBox loginPhoneCb = ViewBindings.findChildViewById(rootView, R.id.login_phone_cb);
      if (loginPhoneCb == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.relCover;
      BLRelativeLayout relCover = ViewBindings.findChildViewById(rootView, R.id.relCover);
      if (relCover == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, R.id.rel_title);
      if (relTitle == null) {
        break missingId;
      }
      // Binding the include can throw on its own if the title layout lacks one of its required
      // children.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, R.id.tvVipAgreement);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tvZzTitle;
      TextView tvZzTitle = ViewBindings.findChildViewById(rootView, R.id.tvZzTitle);
      if (tvZzTitle == null) {
        break missingId;
      }

      id = R.id.tv_zzgz_content;
      TextView tvZzgzContent = ViewBindings.findChildViewById(rootView, R.id.tv_zzgz_content);
      if (tvZzgzContent == null) {
        break missingId;
      }

      id = R.id.tv_zzgz_title;
      TextView tvZzgzTitle = ViewBindings.findChildViewById(rootView, R.id.tv_zzgz_title);
      if (tvZzgzTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVipgiftBinding((LinearLayout) rootView, etPhoneView, linSend, loginPhoneCb,
          mRecyclerView, relCover, binding_relTitle, tvPrice, tvVipAgreement, tvZzTitle,
          tvZzgzContent, tvZzgzTitle);
    }
    // Example: if every lookup up to tvVipAgreement succeeds but that one returns null, id is
    // R.id.tvVipAgreement, and getResourceName turns it into a name of the form
    // package:id/tvVipAgreement for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
