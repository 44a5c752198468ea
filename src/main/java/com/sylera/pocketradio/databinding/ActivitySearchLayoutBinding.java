/*
 * Binds activity_search_layout, whose root is a LinearLayout rather than a RelativeLayout. The
 * holder exposes a ViewPager, its MagicIndicator, a header LinearLayout, two TextViews, an
 * ImageView and the query EditText. inflate builds the tree and passes the root to bind. bind
 * resolves seven ids in field order and either returns the full holder or throws naming the first
 * id it could not find.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sylera.pocketradio.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Looked up and stored as a TextView, so code using it as an ImageView would not compile against
   * this field.
   */
  @NonNull
  public final TextView searchBackIv;

  @NonNull
  public final TextView searchBindDeviceSearchTv;

  @NonNull
  public final ImageView searchEtClearIv;

  @NonNull
  public final LinearLayout searchHeaderLl;

  @NonNull
  public final EditText searchKeyEt;

  /**
   * searchBackIv and searchBindDeviceSearchTv share the TextView type and sit next to each other,
   * so bind must pass them in this order; a swap compiles silently.
   */
  private ActivitySearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager mViewPager, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView searchBackIv, @NonNull TextView searchBindDeviceSearchTv,
      @NonNull ImageView searchEtClearIv, @NonNull LinearLayout searchHeaderLl,
      @NonNull EditText searchKeyEt) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
    this.searchBackIv = searchBackIv;
    this.searchBindDeviceSearchTv = searchBindDeviceSearchTv;
    this.searchEtClearIv = searchEtClearIv;
    this.searchHeaderLl = searchHeaderLl;
    this.searchKeyEt = searchKeyEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the LinearLayout root, not parent, while parent
    // still supplies layout params. Attaching is done below only when asked, and parent is then
    // required non-null.
    View root = inflater.inflate(R.layout.activity_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so the error path after the block knows which one
    // failed. If search_et_clear_iv is absent, the four earlier views are found and the message
    // names search_et_clear_iv.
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

      id = R.id.search_back_iv;
      TextView searchBackIv = ViewBindings.findChildViewById(rootView, id);
      if (searchBackIv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_search_tv;
      TextView searchBindDeviceSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceSearchTv == null) {
        break missingId;
      }

      id = R.id.search_et_clear_iv;
      ImageView searchEtClearIv = ViewBindings.findChildViewById(rootView, id);
      if (searchEtClearIv == null) {
        break missingId;
      }

      id = R.id.search_header_ll;
      LinearLayout searchHeaderLl = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderLl == null) {
        break missingId;
      }

      id = R.id.search_key_et;
      EditText searchKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyEt == null) {
        break missingId;
      }

      // Cast to LinearLayout, matching getRoot's return type; a layout with a different root type
      // throws ClassCastException.
      return new ActivitySearchLayoutBinding((LinearLayout) rootView, mViewPager, magicIndicator,
          searchBackIv, searchBindDeviceSearchTv, searchEtClearIv, searchHeaderLl, searchKeyEt);
    }
    // Only reached by a break, never by falling through, since the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
