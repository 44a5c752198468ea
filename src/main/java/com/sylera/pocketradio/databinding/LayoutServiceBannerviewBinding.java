/*
 * Binds layout_service_bannerview, a RelativeLayout root with a ShapeableImageView, a BLTextView
 * and two plain TextViews. inflate creates the tree and always delegates to bind. bind requires
 * ivBannerBg, tvCon, tvContent and tvName, checked in that order, and throws on the first one it
 * cannot find, so every field of a built instance is non-null.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class LayoutServiceBannerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivBannerBg;

  @NonNull
  public final BLTextView tvCon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private LayoutServiceBannerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivBannerBg, @NonNull BLTextView tvCon,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBannerBg = ivBannerBg;
    this.tvCon = tvCon;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceBannerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceBannerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself. Attaching is done
    // here instead, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_service_bannerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceBannerviewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first child view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. For example, a
    // layout without tvContent exits with id = R.id.tvContent after ivBannerBg and tvCon were
    // found, and tvName is not searched.
    missingId: {
      id = R.id.ivBannerBg;
      ShapeableImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.tvCon;
      BLTextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutServiceBannerviewBinding((RelativeLayout) rootView, ivBannerBg, tvCon,
          tvContent, tvName);
    }
    // Converts the id to its resource name so the NullPointerException message identifies which
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
