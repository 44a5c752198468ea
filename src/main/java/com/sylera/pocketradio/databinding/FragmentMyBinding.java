/*
 * Wraps the fragment_my layout, whose root is a LinearLayout, and holds eight views found under
 * it: a RecyclerView, a BLRelativeLayout, a RelativeLayout, four TextViews and a plain View. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the eight views in
 * a fixed order and builds the binding only when all of them are present; if one is absent, it
 * throws with that view's resource name. After construction an instance keeps nothing but these
 * final view references.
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
import com.noober.background.view.BLRelativeLayout;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final BLRelativeLayout relLogout;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMyVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTopTi;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull BLRelativeLayout relLogout, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvMyVersion,
      @NonNull TextView tvTitle, @NonNull View vTopTi) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.relLogout = relLogout;
    this.relTitle = relTitle;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvMyVersion = tvMyVersion;
    this.tvTitle = tvTitle;
    this.vTopTi = vTopTi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets layout parameters be made for
    // that parent, and leaves the attach decision to the flag below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null; attaching
      // happens before bind, so a failed bind leaves the view already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break always leaves id naming the view that was
      // not found.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.relLogout;
      BLRelativeLayout relLogout = ViewBindings.findChildViewById(rootView, id);
      if (relLogout == null) {
        break missingId;
      }

      // The layout id is rel_title while the field is relTitle, and the error message reports the
      // layout-side name.
      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMyVersion;
      TextView tvMyVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVersion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTopTi;
      // vTopTi is fetched as a plain View, so any view type under that id satisfies the lookup.
      View vTopTi = ViewBindings.findChildViewById(rootView, id);
      if (vTopTi == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout; any other root type fails here
      // with ClassCastException, after all eight lookups have passed.
      return new FragmentMyBinding((LinearLayout) rootView, recyclerview, relLogout, relTitle,
          tvContent, tvLeft, tvMyVersion, tvTitle, vTopTi);
    }
    // If, say, tvMyVersion were absent, the message would end with a name of the form
    // package:id/tvMyVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
