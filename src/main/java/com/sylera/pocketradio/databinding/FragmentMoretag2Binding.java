/*
 * Wraps the fragment_moretag2 layout, whose root is a RelativeLayout, and holds its ViewPager and
 * MagicIndicator as fields that are looked up once. Both inflate overloads end in bind, and bind
 * can also take a view that is already inflated. An instance exists only when both child views are
 * found; otherwise bind throws.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sylera.pocketradio.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMoretag2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager mViewPagerTag;

  @NonNull
  public final MagicIndicator magicIndicatorTag;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentMoretag2Binding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager mViewPagerTag, @NonNull MagicIndicator magicIndicatorTag) {
    this.rootView = rootView;
    this.mViewPagerTag = mViewPagerTag;
    this.magicIndicatorTag = magicIndicatorTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoretag2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoretag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it, while false leaves
    // attaching to the next step; so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moretag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoretag2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order, so id always holds the last id tried when a break
      // happens.
      id = R.id.mViewPagerTag;
      ViewPager mViewPagerTag = ViewBindings.findChildViewById(rootView, id);
      if (mViewPagerTag == null) {
        break missingId;
      }

      id = R.id.magic_indicator_tag;
      MagicIndicator magicIndicatorTag = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTag == null) {
        break missingId;
      }

      return new FragmentMoretag2Binding((RelativeLayout) rootView, mViewPagerTag,
          magicIndicatorTag);
    }
    // For example, if the pager is absent, the name comes out in the form package:id/mViewPagerTag
    // and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
