/*
 * Binds the fragment_note_comment layout, rooted in a RelativeLayout, to a RecyclerView and a
 * TextView found by id. The root is also exposed under refreshLayout. bind checks the two children
 * in order and either builds the binding or throws with the resource name of the first one absent.
 * Both inflate overloads end in bind.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class FragmentNoteCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up: bind assigns the cast root here, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout refreshLayout;

@NonNull
  public final RecyclerView rvNoteComment;

  @NonNull
  public final TextView tvEmptyLayout;

  private FragmentNoteCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout refreshLayout, @NonNull RecyclerView rvNoteComment,
      @NonNull TextView tvEmptyLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvNoteComment = rvNoteComment;
    this.tvEmptyLayout = tvEmptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching, when requested, is done by the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_note_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteCommentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any id is set, yet id is still set whenever it is read, because
      // each break comes after its own assignment. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout refreshLayout = (RelativeLayout) rootView;


      // The first lookup that can fail, so a missing rvNoteComment stops the method before
      // tvEmptyLayout is searched.
      id = R.id.rvNoteComment;
      RecyclerView rvNoteComment = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteComment == null) {
        break missingId;
      }

      id = R.id.tvEmptyLayout;
      TextView tvEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLayout == null) {
        break missingId;
      }

      // rootView and refreshLayout passed here are one object.
      return new FragmentNoteCommentBinding((RelativeLayout) rootView, refreshLayout, rvNoteComment,
          tvEmptyLayout);
    }
    // If tvEmptyLayout were absent, the message would end with a name of the form
    // package:id/tvEmptyLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
