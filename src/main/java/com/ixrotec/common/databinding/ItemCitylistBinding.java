/*
 * Binds the item_citylist layout: a LinearLayout root with a single required TextView,
 * default_item_city_name_tv. inflate builds the tree and passes it to bind, which returns the
 * binding or throws if that TextView is absent.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

public final class ItemCitylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultItemCityNameTv;

  private ItemCitylistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultItemCityNameTv) {
    this.rootView = rootView;
    this.defaultItemCityNameTv = defaultItemCityNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is left to the next step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_citylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With only one lookup, reaching the code after this block always means
    // default_item_city_name_tv was not found.
    missingId: {
      id = R.id.default_item_city_name_tv;
      TextView defaultItemCityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultItemCityNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCitylistBinding((LinearLayout) rootView, defaultItemCityNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
