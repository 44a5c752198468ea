/*
 * Binds the activity_goldrecord layout to four child fields under a LinearLayout root: a
 * BLLinearLayout, a RecyclerView, a nested title binding and a TextView. inflate creates the tree
 * and defers to bind. bind finds each id in order, wraps the rel_title view in LayoutTitleBinding,
 * and throws naming the first id it cannot find, so a returned binding has no null fields.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityGoldrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout linExpireTime;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds the nested binding built from the rel_title view, not the view, so the title's children
   * are accessed through it.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvMyglodDes;

  private ActivityGoldrecordBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout linExpireTime, @NonNull RecyclerView recyclerview,
      @NonNull LayoutTitleBinding relTitle, @NonNull TextView tvMyglodDes) {
    this.rootView = rootView;
    this.linExpireTime = linExpireTime;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
    this.tvMyglodDes = tvMyglodDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityGoldrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goldrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldrecordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a break leaves the failing id behind. If linExpireTime
    // is found but recyclerview is not, the exception names recyclerview and the lookups for
    // rel_title and tvMyglodDes never run.
    missingId: {
      id = R.id.linExpireTime;
      BLLinearLayout linExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (linExpireTime == null) {
        break missingId;
      }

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
      // The view is wrapped only after its null check, so LayoutTitleBinding.bind always gets a
      // found view.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvMyglodDes;
      TextView tvMyglodDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMyglodDes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's outermost element is not a
      // LinearLayout.
      return new ActivityGoldrecordBinding((LinearLayout) rootView, linExpireTime, recyclerview,
          binding_relTitle, tvMyglodDes);
    }
    // Converts the failing numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
