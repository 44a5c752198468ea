/*
 * Binds the activity_vipbestow layout to typed fields. inflate builds the tree from the resource
 * and passes its root to bind. bind looks up fifteen required children in the same order as the
 * fields and hands them, with the LinearLayout root, to the private constructor. Of these,
 * rel_title is the only one stored as a nested LayoutTitleBinding; the rest keep their declared
 * widget types, including BLEditText, BLTextView and ShapeableImageView. Any absent child aborts
 * binding with a NullPointerException naming the first missing ID.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

/**
 * Objects exist only through bind, so each public field is non-null and fixed for the life of the
 * binding; the fields point into the tree returned by getRoot.
 */
public final class ActivityVipbestowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText diPanelEt;

  @NonNull
  public final ShapeableImageView ivImHead;

  @NonNull
  public final ShapeableImageView ivToHead;

  @NonNull
  public final LinearLayout linZz1;

  @NonNull
  public final LinearLayout linZz2;

  @NonNull
  public final LinearLayout linZz3;

  /**
   * Holds the nested binding made from the included rel_title root, not the View found under that
   * ID.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final BLTextView tvCancleZz;

  @NonNull
  public final TextView tvZcAccount;

  @NonNull
  public final TextView tvZzBottomDesc;

  @NonNull
  public final BLTextView tvZzConfirm;

  @NonNull
  public final TextView tvZzSyDesc;

  @NonNull
  public final BLTextView tvZzZcfs;

  @NonNull
  public final TextView tvZzgzContent;

  @NonNull
  public final TextView tvZzgzTitle;

  private ActivityVipbestowBinding(@NonNull LinearLayout rootView, @NonNull BLEditText diPanelEt,
      @NonNull ShapeableImageView ivImHead, @NonNull ShapeableImageView ivToHead,
      @NonNull LinearLayout linZz1, @NonNull LinearLayout linZz2, @NonNull LinearLayout linZz3,
      @NonNull LayoutTitleBinding relTitle, @NonNull BLTextView tvCancleZz,
      @NonNull TextView tvZcAccount, @NonNull TextView tvZzBottomDesc,
      @NonNull BLTextView tvZzConfirm, @NonNull TextView tvZzSyDesc, @NonNull BLTextView tvZzZcfs,
      @NonNull TextView tvZzgzContent, @NonNull TextView tvZzgzTitle) {
    this.rootView = rootView;
    this.diPanelEt = diPanelEt;
    this.ivImHead = ivImHead;
    this.ivToHead = ivToHead;
    this.linZz1 = linZz1;
    this.linZz2 = linZz2;
    this.linZz3 = linZz3;
    this.relTitle = relTitle;
    this.tvCancleZz = tvCancleZz;
    this.tvZcAccount = tvZcAccount;
    this.tvZzBottomDesc = tvZzBottomDesc;
    this.tvZzConfirm = tvZzConfirm;
    this.tvZzSyDesc = tvZzSyDesc;
    this.tvZzZcfs = tvZzZcfs;
    this.tvZzgzContent = tvZzgzContent;
    this.tvZzgzTitle = tvZzgzTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipbestowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root comes back detached and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipbestowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so the return value is the inflated root. Passing parent still
    // lets the inflater build layout params for the root from its layout_* attributes.
    View root = inflater.inflate(R.layout.activity_vipbestow, parent, false);
    // parent is annotated nullable but must be non-null when attachToParent is true, since addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipbestowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the throw, keeping in id the ID whose lookup
    // returned null; lookups after the failing one never run.
    missingId: {
      id = R.id.di_panel_et;
      BLEditText diPanelEt = ViewBindings.findChildViewById(rootView, id);
      if (diPanelEt == null) {
        break missingId;
      }

      // If di_panel_et is present but ivImHead is absent, binding stops here and the message names
      // ivImHead, whatever the state of the thirteen later views.
      id = R.id.ivImHead;
      ShapeableImageView ivImHead = ViewBindings.findChildViewById(rootView, id);
      if (ivImHead == null) {
        break missingId;
      }

      id = R.id.ivToHead;
      ShapeableImageView ivToHead = ViewBindings.findChildViewById(rootView, id);
      if (ivToHead == null) {
        break missingId;
      }

      id = R.id.lin_zz1;
      LinearLayout linZz1 = ViewBindings.findChildViewById(rootView, id);
      if (linZz1 == null) {
        break missingId;
      }

      id = R.id.lin_zz2;
      LinearLayout linZz2 = ViewBindings.findChildViewById(rootView, id);
      if (linZz2 == null) {
        break missingId;
      }

      id = R.id.lin_zz3;
      LinearLayout linZz3 = ViewBindings.findChildViewById(rootView, id);
      if (linZz3 == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // The included root is only checked for presence. LayoutTitleBinding.bind then builds the
      // nested binding from it, before lookups resume with tv_cancle_zz.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tv_cancle_zz;
      BLTextView tvCancleZz = ViewBindings.findChildViewById(rootView, id);
      if (tvCancleZz == null) {
        break missingId;
      }

      id = R.id.tv_zc_account;
      TextView tvZcAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvZcAccount == null) {
        break missingId;
      }

      id = R.id.tv_zz_bottom_desc;
      TextView tvZzBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvZzBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_zz_confirm;
      BLTextView tvZzConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvZzConfirm == null) {
        break missingId;
      }

      id = R.id.tv_zz_sy_desc;
      TextView tvZzSyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvZzSyDesc == null) {
        break missingId;
      }

      id = R.id.tv_zz_zcfs;
      BLTextView tvZzZcfs = ViewBindings.findChildViewById(rootView, id);
      if (tvZzZcfs == null) {
        break missingId;
      }

      id = R.id.tv_zzgz_content;
      TextView tvZzgzContent = ViewBindings.findChildViewById(rootView, id);
      if (tvZzgzContent == null) {
        break missingId;
      }

      id = R.id.tv_zzgz_title;
      TextView tvZzgzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZzgzTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all fifteen lookups pass, so a root of another
      // type fails with a ClassCastException instead of a missing-view message.
      return new ActivityVipbestowBinding((LinearLayout) rootView, diPanelEt, ivImHead, ivToHead,
          linZz1, linZz2, linZz3, binding_relTitle, tvCancleZz, tvZcAccount, tvZzBottomDesc,
          tvZzConfirm, tvZzSyDesc, tvZzZcfs, tvZzgzContent, tvZzgzTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
