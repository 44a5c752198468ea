/*
 * Binds the activity_login_phone layout, whose root is a ScrollView wrapping a LinearLayout that
 * carries the id rootView. The binding exposes a phone EditText, a CodeInputView, an
 * MNPasswordEditText, a BLImageView, six TextViews and three LinearLayouts. inflate builds the
 * tree and bind resolves all thirteen children in a fixed order, throwing a NullPointerException
 * for the first one absent. getRoot returns the ScrollView, while the public rootView field holds
 * the inner LinearLayout.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.CodeInputView;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.noober.background.view.BLImageView;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final MNPasswordEditText editSecurityCode;

  @NonNull
  public final TextView jumpLoginBtn;

  @NonNull
  public final TextView jumpQuickBtn;

  @NonNull
  public final BLImageView loginPhoneCb;

  @NonNull
  public final EditText loginPhoneEt;

  @NonNull
  public final LinearLayout loginPhoneLl;

  @NonNull
  public final TextView loginPhoneResendsms;

  @NonNull
  public final TextView loginPhoneSendsmsBtn;

  @NonNull
  public final CodeInputView loginPhoneSmsEt;

  @NonNull
  public final LinearLayout loginPhoneSmsLl;

  @NonNull
  public final TextView loginPhoneSmstoTv;

  @NonNull
  public final TextView mTxUserAgreement;

  /**
   * The inner LinearLayout found by the id rootView below the ScrollView, not the binding's root;
   * use getRoot for the ScrollView.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes fourteen views: the ScrollView root first, then the thirteen children in lookup order.
   */
  private ActivityLoginPhoneBinding(@NonNull ScrollView rootScrollView,
      @NonNull MNPasswordEditText editSecurityCode, @NonNull TextView jumpLoginBtn,
      @NonNull TextView jumpQuickBtn, @NonNull BLImageView loginPhoneCb,
      @NonNull EditText loginPhoneEt, @NonNull LinearLayout loginPhoneLl,
      @NonNull TextView loginPhoneResendsms, @NonNull TextView loginPhoneSendsmsBtn,
      @NonNull CodeInputView loginPhoneSmsEt, @NonNull LinearLayout loginPhoneSmsLl,
      @NonNull TextView loginPhoneSmstoTv, @NonNull TextView mTxUserAgreement,
      @NonNull LinearLayout rootView) {
    this.rootScrollView = rootScrollView;
    this.editSecurityCode = editSecurityCode;
    this.jumpLoginBtn = jumpLoginBtn;
    this.jumpQuickBtn = jumpQuickBtn;
    this.loginPhoneCb = loginPhoneCb;
    this.loginPhoneEt = loginPhoneEt;
    this.loginPhoneLl = loginPhoneLl;
    this.loginPhoneResendsms = loginPhoneResendsms;
    this.loginPhoneSendsmsBtn = loginPhoneSendsmsBtn;
    this.loginPhoneSmsEt = loginPhoneSmsEt;
    this.loginPhoneSmsLl = loginPhoneSmsLl;
    this.loginPhoneSmstoTv = loginPhoneSmstoTv;
    this.mTxUserAgreement = mTxUserAgreement;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView, not the LinearLayout stored in the rootView field.
    return rootScrollView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout parameters still apply. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The thirteen lookups run in declaration order and stop at the first null; id then holds
      // that view's id for the message below.
      id = R.id.edit_security_code;
      MNPasswordEditText editSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (editSecurityCode == null) {
        break missingId;
      }

      id = R.id.jump_login_btn;
      TextView jumpLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpLoginBtn == null) {
        break missingId;
      }

      id = R.id.jump_quick_btn;
      TextView jumpQuickBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpQuickBtn == null) {
        break missingId;
      }

      id = R.id.login_phone_cb;
      BLImageView loginPhoneCb = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCb == null) {
        break missingId;
      }

      id = R.id.login_phone_et;
      // If a view of another type carries this id, the assignment throws ClassCastException
      // instead of taking the missing-id path.
      EditText loginPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneEt == null) {
        break missingId;
      }

      id = R.id.login_phone_ll;
      LinearLayout loginPhoneLl = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneLl == null) {
        break missingId;
      }

      id = R.id.login_phone_resendsms;
      TextView loginPhoneResendsms = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneResendsms == null) {
        break missingId;
      }

      id = R.id.login_phone_sendsms_btn;
      TextView loginPhoneSendsmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneSendsmsBtn == null) {
        break missingId;
      }

      id = R.id.login_phone_sms_et;
      // Only presence is checked here. A view under this id that is not a CodeInputView fails on
      // assignment with ClassCastException.
      CodeInputView loginPhoneSmsEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneSmsEt == null) {
        break missingId;
      }

      id = R.id.login_phone_sms_ll;
      LinearLayout loginPhoneSmsLl = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneSmsLl == null) {
        break missingId;
      }

      id = R.id.login_phone_smsto_tv;
      TextView loginPhoneSmstoTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneSmstoTv == null) {
        break missingId;
      }

      id = R.id.mTxUserAgreement;
      TextView mTxUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mTxUserAgreement == null) {
        break missingId;
      }

      // Searched below the ScrollView, so this finds the inner LinearLayout and never the root
      // itself.
      id = R.id.rootView;
      // The local name has a trailing underscore because the parameter already uses the name
      // rootView. The two views go into different constructor slots.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; rootView_ goes into the rootView field.
      return new ActivityLoginPhoneBinding((ScrollView) rootView, editSecurityCode, jumpLoginBtn,
          jumpQuickBtn, loginPhoneCb, loginPhoneEt, loginPhoneLl, loginPhoneResendsms,
          loginPhoneSendsmsBtn, loginPhoneSmsEt, loginPhoneSmsLl, loginPhoneSmstoTv, mTxUserAgreement,
          rootView_);
    }
    // Named after the label for readability. For example, if login_phone_et is missing, this
    // resolves R.id.login_phone_et to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
