/*
 * Binds the fragment_oldstervideo layout, rooted in a LinearLayout, to four views found by id: an
 * ImageView, an inner LinearLayout, a NoScrollViewPager and a MagicIndicator. The inflate
 * overloads inflate the layout and pass it to bind. bind looks up the views in a fixed order and
 * returns a binding only when all four exist. Otherwise it throws NullPointerException with the
 * resource name of the first one missing.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentOldstervideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivity3;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Private and called only from bind after all four lookups are non-null, so every field is
   * non-null.
   */
  private FragmentOldstervideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivity3, @NonNull LinearLayout lineTitle,
      @NonNull NoScrollViewPager mViewPager, @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.ivActivity3 = ivActivity3;
    this.lineTitle = lineTitle;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentOldstervideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOldstervideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while false defers attaching; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oldstervideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOldstervideoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The layout id iv_activity3 differs from the field name ivActivity3, and the error message
      // reports the layout id.
      id = R.id.iv_activity3;
      ImageView ivActivity3 = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity3 == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // The NoScrollViewPager is found by its own type, so the view under mViewPager must be that
      // class for the field to hold.
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The indicator id is magic_indicator here, separate from magic_indicator_tag in the
      // moretag2 layout.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown after the lookups succeed.
      return new FragmentOldstervideoBinding((LinearLayout) rootView, ivActivity3, lineTitle,
          mViewPager, magicIndicator);
    }
    // If mViewPager were absent, the message would end with a name of the form
    // package:id/mViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
