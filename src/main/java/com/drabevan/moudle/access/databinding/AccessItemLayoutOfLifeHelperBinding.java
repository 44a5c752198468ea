/*
 * Binds the access_item_layout_of_life_helper layout, a ConstraintLayout with six ImageViews,
 * three TextViews, two plain Views and a Barrier, to thirteen public fields. bind looks up twelve
 * of them by id in a fixed order and breaks out of the labeled block at the first one that is
 * absent. itemLayout is not looked up; it is taken from the root itself. The holder is immutable,
 * so callers work on the views through its fields, and getRoot returns the same object as
 * itemLayout.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessItemLayoutOfLifeHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivAvatarIcon;

  @NonNull
  public final ImageView ivLeftMain;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightTwo;

  /**
   * A ConstraintLayout Barrier. It positions against the views it references and shows no content
   * of its own.
   */
  @NonNull
  public final Barrier rightViewBarrier;

  /**
   * Typed as ImageView, so it has no checked state of its own, as a compound button would.
   */
  @NonNull
  public final ImageView switchView;

  @NonNull
  public final TextView tvLefSubInfo;

  @NonNull
  public final TextView tvLeftMainInfo;

  @NonNull
  public final TextView tvRightInfo;

  /**
   * A plain View field exposes only View methods without a cast.
   */
  @NonNull
  public final View vMarking;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final ImageView viewPole;

  private AccessItemLayoutOfLifeHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivAvatarIcon,
      @NonNull ImageView ivLeftMain, @NonNull ImageView ivRightArrow, @NonNull ImageView ivRightTwo,
      @NonNull Barrier rightViewBarrier, @NonNull ImageView switchView,
      @NonNull TextView tvLefSubInfo, @NonNull TextView tvLeftMainInfo,
      @NonNull TextView tvRightInfo, @NonNull View vMarking, @NonNull View viewLineBottom,
      @NonNull ImageView viewPole) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivAvatarIcon = ivAvatarIcon;
    this.ivLeftMain = ivLeftMain;
    this.ivRightArrow = ivRightArrow;
    this.ivRightTwo = ivRightTwo;
    this.rightViewBarrier = rightViewBarrier;
    this.switchView = switchView;
    this.tvLefSubInfo = tvLefSubInfo;
    this.tvLeftMainInfo = tvLeftMainInfo;
    this.tvRightInfo = tvRightInfo;
    this.vMarking = vMarking;
    this.viewLineBottom = viewLineBottom;
    this.viewPole = viewPole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessItemLayoutOfLifeHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessItemLayoutOfLifeHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the addView below attaches the root, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.access_item_layout_of_life_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessItemLayoutOfLifeHelperBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView, so an id on the root itself
      // would never be found; the root is cast directly instead. The cast runs before any lookup,
      // so a root that is not a ConstraintLayout throws ClassCastException before any id is
      // checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // Lookups run in declaration order. For example, if only v_marking and view_pole are
      // missing, the block breaks at v_marking, the message names that id, and view_pole is never
      // checked.
      id = R.id.iv_avatar_icon;
      ImageView ivAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_main;
      ImageView ivLeftMain = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMain == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_two;
      ImageView ivRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTwo == null) {
        break missingId;
      }

      id = R.id.right_view_barrier;
      // Barrier is a View subclass, so it is found by id like the other views.
      Barrier rightViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightViewBarrier == null) {
        break missingId;
      }

      id = R.id.switch_view;
      ImageView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_lef_sub_info;
      TextView tvLefSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLefSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_left_main_info;
      TextView tvLeftMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMainInfo == null) {
        break missingId;
      }

      id = R.id.tv_right_info;
      TextView tvRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRightInfo == null) {
        break missingId;
      }

      id = R.id.v_marking;
      View vMarking = ViewBindings.findChildViewById(rootView, id);
      if (vMarking == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_pole;
      // view_pole is bound as an ImageView; a view of another class under this id throws
      // ClassCastException at this assignment.
      ImageView viewPole = ViewBindings.findChildViewById(rootView, id);
      if (viewPole == null) {
        break missingId;
      }

      // rootView and itemLayout are the same instance, passed twice.
      return new AccessItemLayoutOfLifeHelperBinding((ConstraintLayout) rootView, itemLayout,
          ivAvatarIcon, ivLeftMain, ivRightArrow, ivRightTwo, rightViewBarrier, switchView,
          tvLefSubInfo, tvLeftMainInfo, tvRightInfo, vMarking, viewLineBottom, viewPole);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
