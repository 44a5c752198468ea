/*
 * Binds item_doctortype_layout, a RelativeLayout item holding a cover image, two BLRelativeLayout
 * containers and four text views, two of them BLTextViews. Callers either inflate the layout or
 * bind an existing view. bind resolves the seven children by ID in field order and throws a
 * NullPointerException naming the first missing one. Otherwise it builds a binding whose fields
 * are all non-null, and the root itself is reached only through getRoot().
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
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class ItemDoctortypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Found by ID below the root. Like relContent it is a BLRelativeLayout, distinct from the plain
   * RelativeLayout root.
   */
  @NonNull
  public final BLRelativeLayout relBtnWz;

  @NonNull
  public final BLRelativeLayout relContent;

  @NonNull
  public final BLTextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final BLTextView tvPrice;

  @NonNull
  public final TextView tvQuota;

  private ItemDoctortypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull BLRelativeLayout relBtnWz,
      @NonNull BLRelativeLayout relContent, @NonNull BLTextView tvContent,
      @NonNull TextView tvDuration, @NonNull BLTextView tvPrice, @NonNull TextView tvQuota) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.relBtnWz = relBtnWz;
    this.relContent = relContent;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
    this.tvQuota = tvQuota;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctortypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no parent is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctortypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. The root is added only when attachToParent
    // is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_doctortype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctortypeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.relBtnWz;
      BLRelativeLayout relBtnWz = ViewBindings.findChildViewById(rootView, id);
      if (relBtnWz == null) {
        break missingId;
      }

      id = R.id.relContent;
      BLRelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The lookup's generic return is cast to the declared type on assignment. A view with this
      // ID of another class therefore throws ClassCastException, not the missing-view error.
      BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      BLTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast throws ClassCastException if
      // the top element is not a RelativeLayout.
      return new ItemDoctortypeLayoutBinding((RelativeLayout) rootView, ivCover, relBtnWz,
          relContent, tvContent, tvDuration, tvPrice, tvQuota);
    }
    // Example: if tvPrice is absent, id is R.id.tvPrice at the break, tvQuota is never checked,
    // and the message carries tvPrice's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
