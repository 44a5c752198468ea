/*
 * Binds the activity_look_dz_vip_card_code layout, a LinearLayout root with a RecyclerView and an
 * included title section. inflate creates the tree and passes it to bind. bind finds both children
 * and wraps the title view in a LayoutTitleBinding before building the instance. If either child
 * is missing, bind throws a NullPointerException naming it, and no binding is returned.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityLookDzVipCardCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds the nested wrapper for the view under rel_title, not that View itself.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityLookDzVipCardCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookDzVipCardCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookDzVipCardCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout parameters still apply; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_look_dz_vip_card_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookDzVipCardCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // recyclerview is checked first; if it is missing, rel_title is not searched and the message
      // names recyclerview.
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
      // Runs only once rel_title is known to be non-null.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityLookDzVipCardCodeBinding((LinearLayout) rootView, recyclerview,
          binding_relTitle);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
