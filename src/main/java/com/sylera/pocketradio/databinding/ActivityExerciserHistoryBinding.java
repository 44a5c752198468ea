/*
 * Binds a LinearLayout-rooted layout holding a ViewPager, a MagicIndicator and an included title
 * section that is wrapped in a LayoutTitleBinding. Both inflate methods produce the tree and
 * delegate to bind. bind resolves the three children in order and creates the binding only when
 * all are present. The first missing view makes it throw with that view's resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sylera.pocketradio.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityExerciserHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The pager found under mViewPager is stored as a ViewPager reference. Nothing here links it to
   * the indicator.
   */
  @NonNull
  public final ViewPager mViewPager;

  /**
   * The indicator found under magic_indicator is stored unchanged.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityExerciserHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager mViewPager, @NonNull MagicIndicator magicIndicator,
      @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the view is added to that parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exerciser_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciserHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    // Each branch below sets id, looks up the view, and breaks on null. After a break, id
    // identifies the first view that was not found.
    missingId: {
      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The title is checked last. If the pager or indicator is missing, this lookup and the
      // nested bind never run.
      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // Arguments are passed in the constructor's parameter order, and the root is cast to the
      // LinearLayout type that getRoot returns.
      return new ActivityExerciserHistoryBinding((LinearLayout) rootView, mViewPager,
          magicIndicator, binding_relTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
