/*
 * Binds the views of the fragment_userremarkmessage layout to typed fields, so callers can reach
 * them without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves thirty child views in a fixed order and builds the object only when every one exists,
 * so each public field of a finished instance holds a view from that layout. If a lookup fails,
 * bind stops at the first missing id and throws a NullPointerException that names that resource.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

/**
 * Every field is final and is set once in the private constructor, so the only way to get an
 * instance is through bind or inflate.
 */
public final class FragmentUserremarkmessageBinding implements ViewBinding {
  /**
   * Holds the view that was inflated or passed to bind and is exposed through getRoot; it must be
   * a RelativeLayout, or the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public child field is found by an id with the same name as the field, so iv1Arr comes
   * from R.id.iv1Arr.
   */
  @NonNull
  public final ImageView iv1Arr;

  @NonNull
  public final ImageView iv2Arr;

  @NonNull
  public final ImageView iv3Arr;

  @NonNull
  public final ImageView iv5Arr;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final ImageView ivArr0;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final BLLinearLayout linCall;

  @NonNull
  public final LinearLayout linHead;

  @NonNull
  public final BLLinearLayout linVoip;

  @NonNull
  public final BLRelativeLayout relBir;

  @NonNull
  public final BLRelativeLayout relEditName;

  @NonNull
  public final BLRelativeLayout relGener;

  @NonNull
  public final BLRelativeLayout relTag;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final BLRelativeLayout relVipTime;

  @NonNull
  public final BLRelativeLayout relXx;

  @NonNull
  public final TextView tvBir;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final BLTextView tvRight;

  @NonNull
  public final TextView tvSendVip;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipTimeDesc;

  @NonNull
  public final TextView tvXx;

  /**
   * viewRoot is a separate child found by id under the root, not the root itself, because the
   * lookup in bind never matches rootView; use getRoot for the top view.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Only bind calls this, after it has checked that each argument is non-null, so no checks are
   * repeated here.
   */
  private FragmentUserremarkmessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1Arr,
      @NonNull ImageView iv2Arr, @NonNull ImageView iv3Arr, @NonNull ImageView iv5Arr,
      @NonNull ImageView ivArr, @NonNull ImageView ivArr0, @NonNull ShapeableImageView ivAvatar,
      @NonNull BLLinearLayout linCall, @NonNull LinearLayout linHead, @NonNull BLLinearLayout linVoip,
      @NonNull BLRelativeLayout relBir, @NonNull BLRelativeLayout relEditName,
      @NonNull BLRelativeLayout relGener, @NonNull BLRelativeLayout relTag,
      @NonNull RelativeLayout relTitle, @NonNull RelativeLayout relTop,
      @NonNull BLRelativeLayout relVipTime, @NonNull BLRelativeLayout relXx, @NonNull TextView tvBir,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvNickName,
      @NonNull BLTextView tvRight, @NonNull TextView tvSendVip, @NonNull TextView tvSex,
      @NonNull TextView tvTag, @NonNull TextView tvUserName, @NonNull TextView tvVipTimeDesc,
      @NonNull TextView tvXx, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.iv1Arr = iv1Arr;
    this.iv2Arr = iv2Arr;
    this.iv3Arr = iv3Arr;
    this.iv5Arr = iv5Arr;
    this.ivArr = ivArr;
    this.ivArr0 = ivArr0;
    this.ivAvatar = ivAvatar;
    this.linCall = linCall;
    this.linHead = linHead;
    this.linVoip = linVoip;
    this.relBir = relBir;
    this.relEditName = relEditName;
    this.relGener = relGener;
    this.relTag = relTag;
    this.relTitle = relTitle;
    this.relTop = relTop;
    this.relVipTime = relVipTime;
    this.relXx = relXx;
    this.tvBir = tvBir;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvNickName = tvNickName;
    this.tvRight = tvRight;
    this.tvSendVip = tvSendVip;
    this.tvSex = tvSex;
    this.tvTag = tvTag;
    this.tvUserName = tvUserName;
    this.tvVipTimeDesc = tvVipTimeDesc;
    this.tvXx = tvXx;
    this.viewRoot = viewRoot;
  }

  /**
   * Returns the same view that bind received, typed as RelativeLayout to meet the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not apply the root element's layout_ attributes, so
   * the root has no layout params until it is added to a parent.
   */
  @NonNull
  public static FragmentUserremarkmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentUserremarkmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // parent and still return the inflated root; passing true would return parent instead, which
    // bind could not use.
    View root = inflater.inflate(R.layout.fragment_userremarkmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind still throws, even after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Checks each id in field order and stops at the first one that is absent. For example, if
   * iv1Arr through linHead resolve but linVoip does not, id still holds R.id.linVoip at the break,
   * and the exception names only that entry, even if later views are also missing.
   */
  @NonNull
  public static FragmentUserremarkmessageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv1Arr;
      // findChildViewById searches below rootView and never matches rootView itself. Its result is
      // assigned to the declared type, so a view with this id but of another class throws
      // ClassCastException here instead of returning null.
      ImageView iv1Arr = ViewBindings.findChildViewById(rootView, id);
      if (iv1Arr == null) {
        break missingId;
      }

      id = R.id.iv2Arr;
      ImageView iv2Arr = ViewBindings.findChildViewById(rootView, id);
      if (iv2Arr == null) {
        break missingId;
      }

      id = R.id.iv3Arr;
      ImageView iv3Arr = ViewBindings.findChildViewById(rootView, id);
      if (iv3Arr == null) {
        break missingId;
      }

      id = R.id.iv5Arr;
      ImageView iv5Arr = ViewBindings.findChildViewById(rootView, id);
      if (iv5Arr == null) {
        break missingId;
      }

      id = R.id.ivArr;
      ImageView ivArr = ViewBindings.findChildViewById(rootView, id);
      if (ivArr == null) {
        break missingId;
      }

      id = R.id.ivArr0;
      ImageView ivArr0 = ViewBindings.findChildViewById(rootView, id);
      if (ivArr0 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // ivAvatar must be a ShapeableImageView in the layout, not just an ImageView, for this
      // assignment to succeed.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.linCall;
      BLLinearLayout linCall = ViewBindings.findChildViewById(rootView, id);
      if (linCall == null) {
        break missingId;
      }

      id = R.id.linHead;
      LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
      if (linHead == null) {
        break missingId;
      }

      id = R.id.linVoip;
      BLLinearLayout linVoip = ViewBindings.findChildViewById(rootView, id);
      if (linVoip == null) {
        break missingId;
      }

      id = R.id.relBir;
      BLRelativeLayout relBir = ViewBindings.findChildViewById(rootView, id);
      if (relBir == null) {
        break missingId;
      }

      id = R.id.relEditName;
      BLRelativeLayout relEditName = ViewBindings.findChildViewById(rootView, id);
      if (relEditName == null) {
        break missingId;
      }

      id = R.id.relGener;
      BLRelativeLayout relGener = ViewBindings.findChildViewById(rootView, id);
      if (relGener == null) {
        break missingId;
      }

      id = R.id.relTag;
      BLRelativeLayout relTag = ViewBindings.findChildViewById(rootView, id);
      if (relTag == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.relTop;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.relVipTime;
      BLRelativeLayout relVipTime = ViewBindings.findChildViewById(rootView, id);
      if (relVipTime == null) {
        break missingId;
      }

      id = R.id.relXx;
      BLRelativeLayout relXx = ViewBindings.findChildViewById(rootView, id);
      if (relXx == null) {
        break missingId;
      }

      id = R.id.tvBir;
      TextView tvBir = ViewBindings.findChildViewById(rootView, id);
      if (tvBir == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRight;
      // tvRight likewise has to be a BLTextView, while the plain TextView fields accept any
      // TextView subclass.
      BLTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSendVip;
      TextView tvSendVip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVip == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipTimeDesc;
      TextView tvVipTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvXx;
      TextView tvXx = ViewBindings.findChildViewById(rootView, id);
      if (tvXx == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      RelativeLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Reaching this line means all thirty lookups succeeded. The cast needs the root to be a
      // RelativeLayout; any other root type throws ClassCastException instead of the missing-view
      // error.
      return new FragmentUserremarkmessageBinding((RelativeLayout) rootView, iv1Arr, iv2Arr,
          iv3Arr, iv5Arr, ivArr, ivArr0, ivAvatar, linCall, linHead, linVoip, relBir, relEditName,
          relGener, relTag, relTitle, relTop, relVipTime, relXx, tvBir, tvContent, tvLeft,
          tvNickName, tvRight, tvSendVip, tvSex, tvTag, tvUserName, tvVipTimeDesc, tvXx, viewRoot);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get either a complete object or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
