/*
 * Inflates or wraps the search_adapter_item_2 layout and keeps typed references to its
 * LinearLayout root, a Material ShapeableImageView and two TextViews. bind resolves ivPicture,
 * name_tv and singer_tv in that order and either returns the binding or throws naming the first ID
 * not found.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SearchAdapterItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivPicture;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView singerTv;

  private SearchAdapterItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivPicture, @NonNull TextView nameTv,
      @NonNull TextView singerTv) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.nameTv = nameTv;
    this.singerTv = singerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAdapterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToParent
    // is applied by hand afterwards, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.search_adapter_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAdapterItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // When name_tv is missing, the second check breaks with id equal to R.id.name_tv and singer_tv
    // is never searched for.
    missingId: {
      id = R.id.ivPicture;
      ShapeableImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.singer_tv;
      TextView singerTv = ViewBindings.findChildViewById(rootView, id);
      if (singerTv == null) {
        break missingId;
      }

      return new SearchAdapterItem2Binding((LinearLayout) rootView, ivPicture, nameTv, singerTv);
    }
    // Only reached via break; the resource name makes the message point to the layout entry
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
