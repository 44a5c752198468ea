/*
 * Binds the fragment_mymessage layout, rooted in a RelativeLayout, to thirty-one public fields:
 * thirty views looked up by id under the root, plus the root itself exposed again as relRoot. bind
 * runs the thirty lookups in a fixed order and stops at the first one that returns null. It then
 * turns that id into a resource name and throws NullPointerException. When every lookup succeeds,
 * bind passes all the views to the private constructor in one call. The inflate overloads inflate
 * the layout, optionally attach it to a parent, and then delegate to bind. Instances keep no state
 * beyond these final references.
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

public final class FragmentMymessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1Arr;

  @NonNull
  public final ImageView iv2Arr;

  @NonNull
  public final ImageView iv3Arr;

  @NonNull
  public final ImageView iv3Jn;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final ImageView ivArrUserCode;

  /**
   * Typed as the Material Components ShapeableImageView, so callers can use its shape appearance
   * methods as well as the ImageView ones.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final ImageView ivSmrz;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final BLRelativeLayout loginOutRl;

  /**
   * Typed as BLLinearLayout, unlike the other linear container, linContent, which is a plain
   * LinearLayout; callers must use the matching type when reading either field.
   */
  @NonNull
  public final BLLinearLayout memorialDayLy;

  /**
   * Typed only as View, so any view under rcy_show_view passes the lookup, and callers need a cast
   * to reach subclass methods.
   */
  @NonNull
  public final View rcyShowView;

  @NonNull
  public final BLRelativeLayout relBir;

  @NonNull
  public final BLRelativeLayout relEditName;

  @NonNull
  public final BLRelativeLayout relGener;

  /**
   * Refers to the same object as the private rootView, so callers can reach the root as a field as
   * well as through getRoot.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final BLRelativeLayout relSmrz;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final BLRelativeLayout relUserCode;

  @NonNull
  public final BLRelativeLayout relXx;

  @NonNull
  public final TextView smrzTv;

  @NonNull
  public final TextView tvBir;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateJn;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvXx;

  /**
   * The parameter order must match the argument order at the single call in bind. Many parameters
   * share a type: eight ImageViews, seven BLRelativeLayouts and ten TextViews. A swapped pair
   * would still compile but would put the wrong view in a field.
   */
  private FragmentMymessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1Arr,
      @NonNull ImageView iv2Arr, @NonNull ImageView iv3Arr, @NonNull ImageView iv3Jn,
      @NonNull ImageView ivArr, @NonNull ImageView ivArrUserCode,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivEditAvatar,
      @NonNull ImageView ivSmrz, @NonNull LinearLayout linContent,
      @NonNull BLRelativeLayout loginOutRl, @NonNull BLLinearLayout memorialDayLy,
      @NonNull View rcyShowView, @NonNull BLRelativeLayout relBir,
      @NonNull BLRelativeLayout relEditName, @NonNull BLRelativeLayout relGener,
      @NonNull RelativeLayout relRoot, @NonNull BLRelativeLayout relSmrz,
      @NonNull RelativeLayout relTitle, @NonNull BLRelativeLayout relUserCode,
      @NonNull BLRelativeLayout relXx, @NonNull TextView smrzTv, @NonNull TextView tvBir,
      @NonNull TextView tvContent, @NonNull TextView tvCreateJn, @NonNull TextView tvLeft,
      @NonNull TextView tvNickName, @NonNull TextView tvSex, @NonNull TextView tvUserCode,
      @NonNull TextView tvUserName, @NonNull TextView tvXx) {
    this.rootView = rootView;
    this.iv1Arr = iv1Arr;
    this.iv2Arr = iv2Arr;
    this.iv3Arr = iv3Arr;
    this.iv3Jn = iv3Jn;
    this.ivArr = ivArr;
    this.ivArrUserCode = ivArrUserCode;
    this.ivAvatar = ivAvatar;
    this.ivEditAvatar = ivEditAvatar;
    this.ivSmrz = ivSmrz;
    this.linContent = linContent;
    this.loginOutRl = loginOutRl;
    this.memorialDayLy = memorialDayLy;
    this.rcyShowView = rcyShowView;
    this.relBir = relBir;
    this.relEditName = relEditName;
    this.relGener = relGener;
    this.relRoot = relRoot;
    this.relSmrz = relSmrz;
    this.relTitle = relTitle;
    this.relUserCode = relUserCode;
    this.relXx = relXx;
    this.smrzTv = smrzTv;
    this.tvBir = tvBir;
    this.tvContent = tvContent;
    this.tvCreateJn = tvCreateJn;
    this.tvLeft = tvLeft;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
    this.tvUserCode = tvUserCode;
    this.tvUserName = tvUserName;
    this.tvXx = tvXx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, the same object held in relRoot.
    return rootView;
  }

  @NonNull
  public static FragmentMymessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root gets no parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMymessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attach lets it create layout parameters for
    // that parent, while attaching is decided just below.
    View root = inflater.inflate(R.layout.fragment_mymessage, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, and the view is added before bind runs, so a
      // missing child still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMymessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id first, so at the break id names exactly the view that was not found;
      // lookups after it are skipped.
      id = R.id.iv1Arr;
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

      id = R.id.iv3Jn;
      ImageView iv3Jn = ViewBindings.findChildViewById(rootView, id);
      if (iv3Jn == null) {
        break missingId;
      }

      id = R.id.ivArr;
      ImageView ivArr = ViewBindings.findChildViewById(rootView, id);
      if (ivArr == null) {
        break missingId;
      }

      id = R.id.ivArrUserCode;
      ImageView ivArrUserCode = ViewBindings.findChildViewById(rootView, id);
      if (ivArrUserCode == null) {
        break missingId;
      }

      // Found with the ShapeableImageView type, so the view under ivAvatar must be of that class
      // for the typed field to hold.
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEditAvatar;
      ImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.ivSmrz;
      ImageView ivSmrz = ViewBindings.findChildViewById(rootView, id);
      if (ivSmrz == null) {
        break missingId;
      }

      id = R.id.linContent;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      // The layout id uses underscores, login_out_rl, while the field is loginOutRl; the error
      // text reports the layout-side name.
      id = R.id.login_out_rl;
      BLRelativeLayout loginOutRl = ViewBindings.findChildViewById(rootView, id);
      if (loginOutRl == null) {
        break missingId;
      }

      id = R.id.memorial_day_ly;
      BLLinearLayout memorialDayLy = ViewBindings.findChildViewById(rootView, id);
      if (memorialDayLy == null) {
        break missingId;
      }

      // Another underscore id, rcy_show_view, matched to the field rcyShowView.
      id = R.id.rcy_show_view;
      View rcyShowView = ViewBindings.findChildViewById(rootView, id);
      if (rcyShowView == null) {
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

      // relRoot needs no lookup and cannot be null, so it sits between checks and leaves id
      // unchanged. If the root is not a RelativeLayout, ClassCastException is thrown here, before
      // the remaining fourteen lookups.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.relSmrz;
      BLRelativeLayout relSmrz = ViewBindings.findChildViewById(rootView, id);
      if (relSmrz == null) {
        break missingId;
      }

      // Same field name as relTitle in the other bindings, but here the layout id is relTitle, not
      // rel_title.
      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.relUserCode;
      BLRelativeLayout relUserCode = ViewBindings.findChildViewById(rootView, id);
      if (relUserCode == null) {
        break missingId;
      }

      id = R.id.relXx;
      BLRelativeLayout relXx = ViewBindings.findChildViewById(rootView, id);
      if (relXx == null) {
        break missingId;
      }

      id = R.id.smrzTv;
      TextView smrzTv = ViewBindings.findChildViewById(rootView, id);
      if (smrzTv == null) {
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

      id = R.id.tvCreateJn;
      TextView tvCreateJn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateJn == null) {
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

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvUserCode;
      TextView tvUserCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCode == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvXx;
      TextView tvXx = ViewBindings.findChildViewById(rootView, id);
      if (tvXx == null) {
        break missingId;
      }

      // The root is cast a second time; this is the same object already passed as relRoot, so
      // rootView and relRoot always match.
      return new FragmentMymessageBinding((RelativeLayout) rootView, iv1Arr, iv2Arr, iv3Arr, iv3Jn,
          ivArr, ivArrUserCode, ivAvatar, ivEditAvatar, ivSmrz, linContent, loginOutRl,
          memorialDayLy, rcyShowView, relBir, relEditName, relGener, relRoot, relSmrz, relTitle,
          relUserCode, relXx, smrzTv, tvBir, tvContent, tvCreateJn, tvLeft, tvNickName, tvSex,
          tvUserCode, tvUserName, tvXx);
    }
    // For example, if memorial_day_ly were absent, the name would take the form
    // package:id/memorial_day_ly, after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
