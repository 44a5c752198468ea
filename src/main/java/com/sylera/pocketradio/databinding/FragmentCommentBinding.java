/*
 * Gives typed access to the views of the fragment_comment layout so callers do not look up ids
 * themselves. inflate builds the view tree from that layout and passes its root to bind. bind
 * finds each required child by id and returns a binding that holds them all, or throws and names
 * the first id it could not find. Callers keep the binding and use getRoot as the content view.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linCommentTop;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNoteComment;

  @NonNull
  public final TextView tvEmptyLayout;

  private FragmentCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linCommentTop, @NonNull RelativeLayout refreshLayout,
      @NonNull RecyclerView rvNoteComment, @NonNull TextView tvEmptyLayout) {
    this.rootView = rootView;
    this.linCommentTop = linCommentTop;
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
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is always the layout root, then
    // adds it by hand. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linCommentTop;
      LinearLayout linCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (linCommentTop == null) {
        break missingId;
      }

      // Taken from rootView itself with no lookup, so id stays unchanged here. A root that is not
      // a RelativeLayout fails with a ClassCastException rather than the missing-view message.
      RelativeLayout refreshLayout = (RelativeLayout) rootView;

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

      return new FragmentCommentBinding((RelativeLayout) rootView, linCommentTop, refreshLayout,
          rvNoteComment, tvEmptyLayout);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, if
    // rvNoteComment is absent, id is R.id.rvNoteComment and the message names that resource; the
    // later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
