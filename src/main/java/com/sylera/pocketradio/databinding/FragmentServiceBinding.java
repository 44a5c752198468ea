/*
 * Binds the service fragment layout to typed fields. Both inflate methods build the layout and
 * pass it to bind. bind looks up four required views in turn, binds the included banner through
 * its own binding class, and throws NullPointerException naming the first missing id.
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

/** Holds the views of R.layout.fragment_service: the title row, the banner and the card list. */
public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ItemServiceBannerLayoutBinding topBanner;

  @NonNull
  public final TextView tvLocation;

  private FragmentServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linTitle,
      @NonNull RecyclerView recyclerview, @NonNull ItemServiceBannerLayoutBinding topBanner,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.linTitle = linTitle;
    this.recyclerview = recyclerview;
    this.topBanner = topBanner;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached; it is added to parent only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was not
    // found.
    int id;
    // Any missing view breaks out of this labelled block to the throw below; only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top_banner;
      View topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }
      // The banner is an included layout, so its own binding checks its children and can throw for
      // one of them.
      ItemServiceBannerLayoutBinding binding_topBanner = ItemServiceBannerLayoutBinding.bind(topBanner);

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentServiceBinding((LinearLayout) rootView, linTitle, recyclerview,
          binding_topBanner, tvLocation);
    }
    // For example, a missing recyclerview leaves id at R.id.recyclerview, and the message gives
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
