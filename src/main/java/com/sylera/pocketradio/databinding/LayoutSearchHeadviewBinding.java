/*
 * Binds layout_search_headview, a RelativeLayout root with a RecyclerView, an ImageView and a
 * nested RelativeLayout. Both inflate overloads end in bind, which resolves the three children in
 * field order and returns an instance only when all are found.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class LayoutSearchHeadviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView hRecyclerview;

  @NonNull
  public final ImageView ivDelHistoryTag;

  @NonNull
  public final RelativeLayout relSht;

  private LayoutSearchHeadviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView hRecyclerview, @NonNull ImageView ivDelHistoryTag,
      @NonNull RelativeLayout relSht) {
    this.rootView = rootView;
    this.hRecyclerview = hRecyclerview;
    this.ivDelHistoryTag = ivDelHistoryTag;
    this.relSht = relSht;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_search_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHeadviewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first child view that is missing.
    int id;
    // If hRecyclerview is found but ivDelHistoryTag is not, the block exits with id =
    // R.id.ivDelHistoryTag and rel_sht is never looked up.
    missingId: {
      id = R.id.hRecyclerview;
      RecyclerView hRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hRecyclerview == null) {
        break missingId;
      }

      id = R.id.ivDelHistoryTag;
      ImageView ivDelHistoryTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDelHistoryTag == null) {
        break missingId;
      }

      // The resource id uses the underscore name rel_sht, while the field is relSht.
      id = R.id.rel_sht;
      RelativeLayout relSht = ViewBindings.findChildViewById(rootView, id);
      if (relSht == null) {
        break missingId;
      }

      return new LayoutSearchHeadviewBinding((RelativeLayout) rootView, hRecyclerview,
          ivDelHistoryTag, relSht);
    }
    // The full resource name is looked up only on this failure path, so the exception message
    // carries a readable id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
