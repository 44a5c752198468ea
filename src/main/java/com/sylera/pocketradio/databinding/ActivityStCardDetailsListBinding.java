/*
 * Maps R.layout.activity_st_card_details_list onto typed fields: a BLTextView, two image views
 * (one a SquareShapeableImageView), seven TextViews, and the title bar wrapped as a
 * LayoutTitleBinding. The inflate overloads produce the view tree and call bind, which checks the
 * eleven required children in the same order as the fields are declared. bind throws a
 * NullPointerException naming the first id it cannot find. Instances exist only through bind, so
 * every public field refers to a view that was present at bind time.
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
import com.ixrotec.common.databinding.LayoutTitleBinding;
import com.ixrotec.common.view.SquareShapeableImageView;

public final class ActivityStCardDetailsListBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the RelativeLayout type is enforced by the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView bottomTv;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final SquareShapeableImageView ivCover;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Wraps the view found under R.id.rel_title, so the title's widgets are reached through this
   * nested binding.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamep;

  private ActivityStCardDetailsListBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView bottomTv, @NonNull ShapeableImageView img,
      @NonNull SquareShapeableImageView ivCover, @NonNull TextView numTv,
      @NonNull TextView orderTv, @NonNull TextView priceTv, @NonNull LayoutTitleBinding relTitle,
      @NonNull TextView timeTv, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvNamep) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.img = img;
    this.ivCover = ivCover;
    this.numTv = numTv;
    this.orderTv = orderTv;
    this.priceTv = priceTv;
    this.relTitle = relTitle;
    this.timeTv = timeTv;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvNamep = tvNamep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStCardDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStCardDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, and that
    // call needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_st_card_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStCardDetailsListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Several layout ids differ from their field names, so a missing view is reported by its
    // layout id. For example, a missing numTv is reported as R.id.num_tv, not numTv.
    missingId:
    {
      id = R.id.bottom_tv;
      BLTextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SquareShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.order_tv;
      TextView orderTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // Wrapping happens right after the title lookup, before time_tv and the later views are
      // checked.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNamep;
      TextView tvNamep = ViewBindings.findChildViewById(rootView, id);
      if (tvNamep == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityStCardDetailsListBinding((RelativeLayout) rootView, bottomTv, img, ivCover,
          numTv, orderTv, priceTv, binding_relTitle, timeTv, tvAddress, tvName, tvNamep);
    }
    // Converts the last id stored before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
