/*
 * Binds the activity_location_selecter_layout layout, a RelativeLayout root with a title row, an
 * AutoCompleteTextView, two RecyclerViews, a MapView, a top bar and a text view. inflate turns the
 * layout into views and delegates to bind. bind finds all seven children, checking each for null
 * before moving on. All fields are final and set once in the private constructor, so a binding
 * stays tied to the view tree it was made from.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.sylera.pocketradio.R;

public final class ActivityLocationSelecterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final AutoCompleteTextView mAutoCompleteTextView;

  /**
   * mRecyclerView and mTipsRecyclerView have distinct ids, so each field gets its own list even
   * though both are RecyclerViews.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mTipsRecyclerView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView tvLeft;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivityLocationSelecterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linTitle, @NonNull AutoCompleteTextView mAutoCompleteTextView,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mTipsRecyclerView,
      @NonNull MapView mapView, @NonNull RelativeLayout relTop, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.linTitle = linTitle;
    this.mAutoCompleteTextView = mAutoCompleteTextView;
    this.mRecyclerView = mRecyclerView;
    this.mTipsRecyclerView = mTipsRecyclerView;
    this.mapView = mapView;
    this.relTop = relTop;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSelecterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSelecterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters still apply; the attach step
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_selecter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSelecterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Seven lookups run in a fixed order. If both mapView and tvLeft were absent, only mapView
      // would be reported, because the block exits at the first null.
      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.mAutoCompleteTextView;
      // The search covers only the views below rootView, so an id carried by the root itself would
      // not satisfy any of these lookups.
      AutoCompleteTextView mAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (mAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTipsRecyclerView;
      RecyclerView mTipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mTipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new ActivityLocationSelecterLayoutBinding((RelativeLayout) rootView, linTitle,
          mAutoCompleteTextView, mRecyclerView, mTipsRecyclerView, mapView, relTop, tvLeft);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
