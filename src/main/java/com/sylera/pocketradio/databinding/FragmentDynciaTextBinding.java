/*
 * Gives typed access to the eight views of the fragment_dyncia_text layout: a background image, a
 * title row with text views, a list and a message container. inflate creates the tree and hands
 * its root to bind. bind casts the root, then finds the remaining children one after another. It
 * returns a binding when all exist; otherwise it throws with the resource name of the first
 * missing id. BLLinearLayout and BLTextView come from the com.noober.background library and are
 * looked up like any other view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FragmentDynciaTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; the layout root doubles as this named view.
   */
  @NonNull
  public final RelativeLayout fRoot;

  @NonNull
  public final ImageView imgRootbg;

  @NonNull
  public final BLLinearLayout newMsgLy;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final BLTextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private FragmentDynciaTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fRoot, @NonNull ImageView imgRootbg,
      @NonNull BLLinearLayout newMsgLy, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout relTitle, @NonNull TextView tvLeft, @NonNull BLTextView tvShare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fRoot = fRoot;
    this.imgRootbg = imgRootbg;
    this.newMsgLy = newMsgLy;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
    this.tvLeft = tvLeft;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynciaTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynciaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached by the inflater and added to parent only on request; a null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dyncia_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynciaTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first statement, before id is assigned. That works because every break below
      // follows an assignment to id, so the throw path always has an id to name. A
      // non-RelativeLayout root fails here with a ClassCastException.
      RelativeLayout fRoot = (RelativeLayout) rootView;

      id = R.id.img_rootbg;
      ImageView imgRootbg = ViewBindings.findChildViewById(rootView, id);
      if (imgRootbg == null) {
        break missingId;
      }

      id = R.id.new_msg_ly;
      // The library widget type must match the layout tag for this id, or the assignment throws a
      // ClassCastException.
      BLLinearLayout newMsgLy = ViewBindings.findChildViewById(rootView, id);
      if (newMsgLy == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvShare;
      BLTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as fRoot, so both fields refer to one view.
      return new FragmentDynciaTextBinding((RelativeLayout) rootView, fRoot, imgRootbg, newMsgLy,
          recyclerview, relTitle, tvLeft, tvShare, tvTitle);
    }
    // Only the first missing view is named; the lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
