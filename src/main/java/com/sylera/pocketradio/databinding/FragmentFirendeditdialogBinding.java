/*
 * Maps the views of the fragment_firendeditdialog layout, a BLLinearLayout root holding a text
 * field, a masked text view, two RecyclerViews and a confirm button, onto final fields. inflate
 * parses the layout and passes its root to bind. bind checks the five children in order and
 * constructs the instance only when every one is present. Otherwise it throws a
 * NullPointerException naming the first child that was missing.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FragmentFirendeditdialogBinding implements ViewBinding {
  /**
   * bind casts the supplied root to BLLinearLayout, so this binding only fits views whose top
   * element has that type.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView etInputMessage;

  @NonNull
  public final TextView mMaskedTextView;

  @NonNull
  public final RecyclerView recyclerviewLab;

  @NonNull
  public final RecyclerView recyclerviewNick;

  @NonNull
  public final BLTextView tvConfirm;

  private FragmentFirendeditdialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView etInputMessage, @NonNull TextView mMaskedTextView,
      @NonNull RecyclerView recyclerviewLab, @NonNull RecyclerView recyclerviewNick,
      @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.mMaskedTextView = mMaskedTextView;
    this.recyclerviewLab = recyclerviewLab;
    this.recyclerviewNick = recyclerviewNick;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirendeditdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirendeditdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not the parent.
    // Attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_firendeditdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirendeditdialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup. For example, if recyclerviewLab is the first child
    // absent, the break leaves id at R.id.recyclerviewLab, and the later children are never
    // searched.
    missingId: {
      id = R.id.et_input_message;
      BLTextView etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.mMaskedTextView;
      TextView mMaskedTextView = ViewBindings.findChildViewById(rootView, id);
      if (mMaskedTextView == null) {
        break missingId;
      }

      id = R.id.recyclerviewLab;
      RecyclerView recyclerviewLab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLab == null) {
        break missingId;
      }

      id = R.id.recyclerviewNick;
      RecyclerView recyclerviewNick = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNick == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // top view is not a BLLinearLayout.
      return new FragmentFirendeditdialogBinding((BLLinearLayout) rootView, etInputMessage,
          mMaskedTextView, recyclerviewLab, recyclerviewNick, tvConfirm);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
