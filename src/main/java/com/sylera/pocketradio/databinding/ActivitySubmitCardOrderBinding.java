/*
 * Gives typed, non-null references to the views of the activity_submit_card_order layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child by ID, wraps the included title in a LayoutTitleBinding, and hands all of them to the
 * private constructor. bind also works on a tree inflated elsewhere. It throws instead of
 * returning when any listed view is absent, so an existing instance always has every field set.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.ixrotec.common.databinding.LayoutTitleBinding;
import com.ixrotec.common.view.SquareShapeableImageView;

public final class ActivitySubmitCardOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView edtDesc;

  @NonNull
  public final SquareShapeableImageView ivArr;

  @NonNull
  public final SquareShapeableImageView ivCover;

  /**
   * Holds a nested binding over the included title layout rather than a view, so the title's
   * children are reached through its fields.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final BLTextView tvLxwm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamep;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final BLView vShape;

  private ActivitySubmitCardOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout content,
      @NonNull TextView edtDesc, @NonNull SquareShapeableImageView ivArr,
      @NonNull SquareShapeableImageView ivCover, @NonNull LayoutTitleBinding relTitle,
      @NonNull TextView tvAddAddress, @NonNull TextView tvAddress, @NonNull BLTextView tvLxwm,
      @NonNull TextView tvName, @NonNull TextView tvNamep, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull BLTextView tvSubmit, @NonNull BLView vShape) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.content = content;
    this.edtDesc = edtDesc;
    this.ivArr = ivArr;
    this.ivCover = ivCover;
    this.relTitle = relTitle;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvLxwm = tvLxwm;
    this.tvName = tvName;
    this.tvNamep = tvNamep;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
    this.vShape = vShape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitCardOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have no container to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitCardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters. Attaching is done
    // separately below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_card_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitCardOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its search, so a null result breaks out with id naming that
    // view. Searches run in this order and stop at the first miss: if tvNamep were absent,
    // cl_content through tv_name would be found and tv_num onward would never be searched.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById's result is cast to the declared type without a check. An element of
      // another type under this ID fails here with ClassCastException instead of the missing-ID
      // message.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      TextView edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.ivArr;
      SquareShapeableImageView ivArr = ViewBindings.findChildViewById(rootView, id);
      if (ivArr == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SquareShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // The title is first found as a plain View and then bound by LayoutTitleBinding, so this
      // class holds that binding, not the view.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLxwm;
      BLTextView tvLxwm = ViewBindings.findChildViewById(rootView, id);
      if (tvLxwm == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vShape;
      BLView vShape = ViewBindings.findChildViewById(rootView, id);
      if (vShape == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. A root that is not a RelativeLayout fails
      // on this cast.
      return new ActivitySubmitCardOrderBinding((RelativeLayout) rootView, clContent, content,
          edtDesc, ivArr, ivCover, binding_relTitle, tvAddAddress, tvAddress, tvLxwm, tvName,
          tvNamep, tvNum, tvPrice, tvSubmit, vShape);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message shows
    // the XML ID, for example one ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
