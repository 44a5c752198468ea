/*
 * Binds the dz_card_details_item_bottom_layout layout, with a RelativeLayout root, to its three
 * children code_tv, go_send and is_send. The inflate overloads build the tree and hand it to bind,
 * which looks the children up in that order. bind returns a holder only when all three exist and
 * otherwise throws with the first missing id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

public final class DzCardDetailsItemBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final BLTextView goSend;

  @NonNull
  public final ImageView isSend;

  private DzCardDetailsItemBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView codeTv, @NonNull BLTextView goSend, @NonNull ImageView isSend) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.goSend = goSend;
    this.isSend = isSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DzCardDetailsItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DzCardDetailsItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root with parent's LayoutParams; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dz_card_details_item_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DzCardDetailsItemBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, if code_tv is found but go_send is not, id
    // equals R.id.go_send when the block breaks.
    missingId: {
      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.go_send;
      BLTextView goSend = ViewBindings.findChildViewById(rootView, id);
      if (goSend == null) {
        break missingId;
      }

      id = R.id.is_send;
      ImageView isSend = ViewBindings.findChildViewById(rootView, id);
      if (isSend == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DzCardDetailsItemBottomLayoutBinding((RelativeLayout) rootView, codeTv, goSend,
          isSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
