/*
 * Binds the dialog_demand_select_user layout: a ShadowLayout root holding two BLTextView views,
 * two text views and a RecyclerView. Either inflate overload leads to bind, which resolves the
 * five children one by one and throws on the first one that is absent. The private constructor
 * then stores them in final public fields for callers to use.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class DialogDemandSelectUserBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final BLTextView goInviteTv;

  @NonNull
  public final TextView haveUserTv;

  /**
   * Only the RecyclerView itself is bound; no adapter or items are set up in this class.
   */
  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final BLTextView searchOnDemandConfirmTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private DialogDemandSelectUserBinding(@NonNull ShadowLayout rootView,
      @NonNull BLTextView goInviteTv, @NonNull TextView haveUserTv, @NonNull RecyclerView rcy,
      @NonNull BLTextView searchOnDemandConfirmTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.goInviteTv = goInviteTv;
    this.haveUserTv = haveUserTv;
    this.rcy = rcy;
    this.searchOnDemandConfirmTv = searchOnDemandConfirmTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDemandSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDemandSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used for layout params only; the attach is done by hand below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_demand_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDemandSelectUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.go_invite_tv;
      BLTextView goInviteTv = ViewBindings.findChildViewById(rootView, id);
      if (goInviteTv == null) {
        break missingId;
      }

      id = R.id.have_user_tv;
      TextView haveUserTv = ViewBindings.findChildViewById(rootView, id);
      if (haveUserTv == null) {
        break missingId;
      }

      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.search_on_demand_confirm_tv;
      BLTextView searchOnDemandConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (searchOnDemandConfirmTv == null) {
        break missingId;
      }

      // Last in the lookup order, so this id is reported only if all four views before it were
      // found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ShadowLayout cast is checked only now, so a wrong root type shows up as a
      // ClassCastException after the child checks pass.
      return new DialogDemandSelectUserBinding((ShadowLayout) rootView, goInviteTv, haveUserTv,
          rcy, searchOnDemandConfirmTv, tvTitle);
    }
    // Builds the message from the id of the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
