/*
 * Wraps the view tree inflated from layout activity_addeditaddress in an object whose final fields
 * hold ten required child views, one of them the binding of an included title. Both inflate
 * overloads end in bind, which looks each id up under the root in a fixed order and builds the
 * object only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find. The fields are set once in the private constructor, so a binding
 * keeps pointing at the same views for its whole life.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityAddeditaddressBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it is given to RelativeLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLImageView cbIsDefault;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtAddressDetail;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText etChatname;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView mTxUserAgreement;

  @NonNull
  public final BLLinearLayout middleLy;

  /**
   * Holds the LayoutTitleBinding built from the view under rel_title, not that view itself.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final BLTextView tvSave;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityAddeditaddressBinding(@NonNull RelativeLayout rootView,
      @NonNull BLImageView cbIsDefault, @NonNull EditText edtAddress,
      @NonNull EditText edtAddressDetail, @NonNull EditText edtPhone, @NonNull EditText etChatname,
      @NonNull LinearLayout llAddress, @NonNull TextView mTxUserAgreement,
      @NonNull BLLinearLayout middleLy, @NonNull LayoutTitleBinding relTitle,
      @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.cbIsDefault = cbIsDefault;
    this.edtAddress = edtAddress;
    this.edtAddressDetail = edtAddressDetail;
    this.edtPhone = edtPhone;
    this.etChatname = etChatname;
    this.llAddress = llAddress;
    this.mTxUserAgreement = mTxUserAgreement;
    this.middleLy = middleLy;
    this.relTitle = relTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddeditaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddeditaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: with true, LayoutInflater returns the parent
    // rather than the new root, and bind would search the wrong view. Passing parent still lets
    // the root get layout params that suit it.
    View root = inflater.inflate(R.layout.activity_addeditaddress, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddeditaddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cbIsDefault;
      BLImageView cbIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbIsDefault == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtAddressDetail;
      EditText edtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDetail == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.etChatname;
      EditText etChatname = ViewBindings.findChildViewById(rootView, id);
      if (etChatname == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.mTxUserAgreement;
      TextView mTxUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mTxUserAgreement == null) {
        break missingId;
      }

      id = R.id.middle_ly;
      BLLinearLayout middleLy = ViewBindings.findChildViewById(rootView, id);
      if (middleLy == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvSave;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityAddeditaddressBinding((RelativeLayout) rootView, cbIsDefault, edtAddress,
          edtAddressDetail, edtPhone, etChatname, llAddress, mTxUserAgreement, middleLy,
          binding_relTitle, tvSave);
    }
    // Example: if edtAddress and edtPhone are both absent, id still holds R.id.edtAddress when the
    // block is left, so only that full package:type/entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
