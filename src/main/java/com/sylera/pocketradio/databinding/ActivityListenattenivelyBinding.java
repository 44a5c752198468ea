/*
 * Binds the activity_listenattenively layout, whose RelativeLayout root holds a list, an included
 * title section, a BLRelativeLayout container and two text views, one of them a BLTextView.
 * inflate builds the tree and passes its root to bind. bind resolves the five children in a fixed
 * order and nests a LayoutTitleBinding for the title. It builds the binding only once all five are
 * present; otherwise it throws a NullPointerException naming the first absent id.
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
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityListenattenivelyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A nested wrapper built from the view under rel_title; reach the title's own children through
   * it.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  /**
   * Declared with its BLRelativeLayout type, so callers need no cast to use that class's members.
   */
  @NonNull
  public final BLRelativeLayout relVoip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvSyCount;

  private ActivityListenattenivelyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull LayoutTitleBinding relTitle,
      @NonNull BLRelativeLayout relVoip, @NonNull TextView tvContent,
      @NonNull BLTextView tvSyCount) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
    this.relVoip = relVoip;
    this.tvContent = tvContent;
    this.tvSyCount = tvSyCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenattenivelyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the unattached case: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenattenivelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached first; attachment, if requested, is done separately and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_listenattenively, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenattenivelyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before every lookup. On an early break it identifies which of
      // recyclerview, rel_title, relVoip, tvContent or tvSyCount was absent.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // This nested bind runs as soon as rel_title is confirmed, before the later lookups, so it
      // runs even if a later view then turns out to be missing.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.relVoip;
      BLRelativeLayout relVoip = ViewBindings.findChildViewById(rootView, id);
      if (relVoip == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSyCount;
      // findChildViewById returns a generically typed view. If the view under this id is not a
      // BLTextView, the assignment throws ClassCastException instead of taking the missing-id
      // path.
      BLTextView tvSyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSyCount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ActivityListenattenivelyBinding((RelativeLayout) rootView, recyclerview,
          binding_relTitle, relVoip, tvContent, tvSyCount);
    }
    // Resolves the integer id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
