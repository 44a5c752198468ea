/*
 * Binds the activity_cateringsubmitorder layout, rooted in a RelativeLayout, to thirty-one named
 * children. One of those children is an included layout that is wrapped in its own
 * LayoutTitleBinding instead of being stored as a view. inflate creates the tree detached,
 * attaches it to a parent only when asked, and always hands the layout root to bind. bind resolves
 * the children by ID one at a time in a fixed sequence, and the first ID that yields no view ends
 * the search and is reported by name in a NullPointerException. On success, bind stores each view
 * in a public final field, and getRoot returns the root.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;
import com.ixrotec.common.view.SquareShapeableImageView;

/**
 * A view binding for the {@code activity_cateringsubmitorder.xml} layout file,
 * providing access to the contained views via convenient field names and IDs for safe interaction.
 */
@SuppressWarnings("ALL")
public final class ActivityCateringsubmitorderBinding implements ViewBinding {
  /**
   * This is returned by getRoot. bind fills it by casting the view it was given, and that cast
   * happens only in the final return, after all thirty-one lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView edtAssistNum;

  @NonNull
  public final TextView edtDesc;

  @NonNull
  public final SquareShapeableImageView ivArr;

  @NonNull
  public final SquareShapeableImageView ivCover;

  @NonNull
  public final LinearLayout linCoupon;

  @NonNull
  public final LinearLayout linDmode;

  @NonNull
  public final LinearLayout linDprice;

  @NonNull
  public final LinearLayout linDtime;

  @NonNull
  public final LinearLayout linGoodsView;

  @NonNull
  public final BLLinearLayout linPayType;

  @NonNull
  public final LinearLayout linQuota;

  @NonNull
  public final LinearLayout linSname;

  @NonNull
  public final LinearLayout linTotal;

  @NonNull
  public final TextView priceRealTv;

  /**
   * Unlike the other fields, this holds a nested binding for the included title layout. Callers
   * reach its inner views through relTitle, and this class keeps no direct field for the included
   * view itself.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAssistDesc;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDmode;

  @NonNull
  public final TextView tvDprice;

  @NonNull
  public final TextView tvDtime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamep;

  @NonNull
  public final TextView tvPaytype;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvRealDprice;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvTotal;

  /**
   * The argument order must match the order used in bind's return statement. Many parameters share
   * the TextView or LinearLayout type, so swapping two of them would still compile but would put
   * views into the wrong fields.
   */
  private ActivityCateringsubmitorderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout content,
      @NonNull TextView edtAssistNum, @NonNull TextView edtDesc,
      @NonNull SquareShapeableImageView ivArr, @NonNull SquareShapeableImageView ivCover,
      @NonNull LinearLayout linCoupon, @NonNull LinearLayout linDmode,
      @NonNull LinearLayout linDprice, @NonNull LinearLayout linDtime,
      @NonNull LinearLayout linGoodsView, @NonNull BLLinearLayout linPayType,
      @NonNull LinearLayout linQuota, @NonNull LinearLayout linSname, @NonNull LinearLayout linTotal,
      @NonNull TextView priceRealTv, @NonNull LayoutTitleBinding relTitle,
      @NonNull TextView tvAddAddress, @NonNull TextView tvAddress, @NonNull TextView tvAssistDesc,
      @NonNull TextView tvCoupon, @NonNull TextView tvDmode, @NonNull TextView tvDprice,
      @NonNull TextView tvDtime, @NonNull TextView tvName, @NonNull TextView tvNamep,
      @NonNull TextView tvPaytype, @NonNull TextView tvQuota, @NonNull TextView tvRealDprice,
      @NonNull BLTextView tvSubmit, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.content = content;
    this.edtAssistNum = edtAssistNum;
    this.edtDesc = edtDesc;
    this.ivArr = ivArr;
    this.ivCover = ivCover;
    this.linCoupon = linCoupon;
    this.linDmode = linDmode;
    this.linDprice = linDprice;
    this.linDtime = linDtime;
    this.linGoodsView = linGoodsView;
    this.linPayType = linPayType;
    this.linQuota = linQuota;
    this.linSname = linSname;
    this.linTotal = linTotal;
    this.priceRealTv = priceRealTv;
    this.relTitle = relTitle;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvAssistDesc = tvAssistDesc;
    this.tvCoupon = tvCoupon;
    this.tvDmode = tvDmode;
    this.tvDprice = tvDprice;
    this.tvDtime = tvDtime;
    this.tvName = tvName;
    this.tvNamep = tvNamep;
    this.tvPaytype = tvPaytype;
    this.tvQuota = tvQuota;
    this.tvRealDprice = tvRealDprice;
    this.tvSubmit = tvSubmit;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCateringsubmitorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCateringsubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the tree, so a given parent only supplies layout
    // params. Attaching happens explicitly below, which keeps the layout root as the view passed
    // to bind.
    View root = inflater.inflate(R.layout.activity_cateringsubmitorder, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCateringsubmitorderBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the first view that was
    // not found.
    int id;
    // Every lookup that returns null breaks out of this block to the error path, and the later
    // lookups are skipped. For example, if both tvCoupon and tvTotal are absent, the twenty
    // lookups before tv_coupon succeed, the break happens at tv_coupon, and only that name appears
    // in the message.
    missingId: {
      // Each lookup is assigned to a local of the expected type. If the view at an ID has another
      // type, the assignment fails with a ClassCastException and not with the missing-view
      // exception.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edtAssistNum;
      TextView edtAssistNum = ViewBindings.findChildViewById(rootView, id);
      if (edtAssistNum == null) {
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

      id = R.id.linCoupon;
      LinearLayout linCoupon = ViewBindings.findChildViewById(rootView, id);
      if (linCoupon == null) {
        break missingId;
      }

      id = R.id.linDmode;
      LinearLayout linDmode = ViewBindings.findChildViewById(rootView, id);
      if (linDmode == null) {
        break missingId;
      }

      id = R.id.linDprice;
      LinearLayout linDprice = ViewBindings.findChildViewById(rootView, id);
      if (linDprice == null) {
        break missingId;
      }

      id = R.id.linDtime;
      LinearLayout linDtime = ViewBindings.findChildViewById(rootView, id);
      if (linDtime == null) {
        break missingId;
      }

      id = R.id.linGoodsView;
      LinearLayout linGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (linGoodsView == null) {
        break missingId;
      }

      id = R.id.linPayType;
      BLLinearLayout linPayType = ViewBindings.findChildViewById(rootView, id);
      if (linPayType == null) {
        break missingId;
      }

      id = R.id.linQuota;
      LinearLayout linQuota = ViewBindings.findChildViewById(rootView, id);
      if (linQuota == null) {
        break missingId;
      }

      id = R.id.linSname;
      LinearLayout linSname = ViewBindings.findChildViewById(rootView, id);
      if (linSname == null) {
        break missingId;
      }

      id = R.id.linTotal;
      LinearLayout linTotal = ViewBindings.findChildViewById(rootView, id);
      if (linTotal == null) {
        break missingId;
      }

      id = R.id.price_real_tv;
      TextView priceRealTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRealTv == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // The view is taken as a plain View because the next step wraps it in its own binding. A
      // null result is still reported as rel_title, the same as any other missing view.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // The included view is wrapped right away, before the remaining lookups. If a later lookup
      // breaks out, this wrapper is simply dropped along with the other locals.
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

      id = R.id.tvAssistDesc;
      TextView tvAssistDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvDmode;
      TextView tvDmode = ViewBindings.findChildViewById(rootView, id);
      if (tvDmode == null) {
        break missingId;
      }

      id = R.id.tvDprice;
      TextView tvDprice = ViewBindings.findChildViewById(rootView, id);
      if (tvDprice == null) {
        break missingId;
      }

      id = R.id.tvDtime;
      TextView tvDtime = ViewBindings.findChildViewById(rootView, id);
      if (tvDtime == null) {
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

      id = R.id.tv_paytype;
      TextView tvPaytype = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytype == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tvRealDprice;
      TextView tvRealDprice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealDprice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child is found, so a missing ID
      // is reported before the root's type is ever checked.
      return new ActivityCateringsubmitorderBinding((RelativeLayout) rootView, clContent, content,
          edtAssistNum, edtDesc, ivArr, ivCover, linCoupon, linDmode, linDprice, linDtime,
          linGoodsView, linPayType, linQuota, linSname, linTotal, priceRealTv, binding_relTitle,
          tvAddAddress, tvAddress, tvAssistDesc, tvCoupon, tvDmode, tvDprice, tvDtime, tvName,
          tvNamep, tvPaytype, tvQuota, tvRealDprice, tvSubmit, tvTotal);
    }
    // The failed numeric ID is resolved to its resource name so the exception message names the
    // view. This runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
