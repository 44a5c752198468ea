/*
 * Binds the public_item_layout_of_life_helper layout, whose root is a ConstraintLayout, to typed
 * fields for its images, texts, a divider view and a constraint Barrier. inflate builds the tree
 * and calls bind. bind takes itemLayout from the root and looks up eleven children by ID in a
 * fixed order. It then passes all twelve views plus the root to the private constructor, whose
 * parameter order must match the call in bind. Any absent child stops binding with an exception
 * naming the first one missing.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class PublicItemLayoutOfLifeHelperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, so it is the same object that getRoot returns.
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
     * A Barrier is a View inside the ConstraintLayout tree, so it is found and checked like the
     * other children. The binding exposes it but does not position it.
     */
    @NonNull
    public final Barrier rightViewBarrier;

    /**
     * Declared and looked up as ImageView, so the view under switch_view must be an ImageView or a
     * subclass, or assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView switchView;

    /**
     * The name is kept as it stands. It must match the tv_lef_sub_info resource ID that bind looks
     * up.
     */
    @NonNull
    public final TextView tvLefSubInfo;

    @NonNull
    public final TextView tvLeftMainInfo;

    @NonNull
    public final TextView tvRightInfo;

    @NonNull
    public final View viewLineBottom;

    @NonNull
    public final ImageView viewPole;

    private PublicItemLayoutOfLifeHelperBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivAvatarIcon,
            @NonNull ImageView ivLeftMain, @NonNull ImageView ivRightArrow,
            @NonNull ImageView ivRightTwo, @NonNull Barrier rightViewBarrier,
            @NonNull ImageView switchView, @NonNull TextView tvLefSubInfo,
            @NonNull TextView tvLeftMainInfo, @NonNull TextView tvRightInfo,
            @NonNull View viewLineBottom, @NonNull ImageView viewPole) {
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
        this.viewLineBottom = viewLineBottom;
        this.viewPole = viewPole;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @UiThread
    public static PublicItemLayoutOfLifeHelperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @UiThread
    public static PublicItemLayoutOfLifeHelperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. The explicit addView below attaches it
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.public_item_layout_of_life_helper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @UiThread
    public static PublicItemLayoutOfLifeHelperBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // The eleven lookups below run in the order of the fields. The first null breaks out with
        // id still set to that view's ID, and the later views are not searched for.
        missingId: {
            // The root is taken by cast because findChildViewById searches only below it. A root
            // that is not a ConstraintLayout fails with ClassCastException before any lookup.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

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

            id = R.id.view_line_bottom;
            View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewLineBottom == null) {
                break missingId;
            }

            id = R.id.view_pole;
            ImageView viewPole = ViewBindings.findChildViewById(rootView, id);
            if (viewPole == null) {
                break missingId;
            }

            // The arguments are positional and several share a type, such as four ImageViews and
            // three TextViews. Swapping two of them would compile but bind the wrong views to the
            // fields.
            return new PublicItemLayoutOfLifeHelperBinding((ConstraintLayout) rootView, itemLayout,
                    ivAvatarIcon, ivLeftMain, ivRightArrow, ivRightTwo, rightViewBarrier,
                    switchView, tvLefSubInfo, tvLeftMainInfo, tvRightInfo, viewLineBottom,
                    viewPole);
        }
        // getResourceName converts the failed ID into its full package:type/name string. For
        // example, a missing view_pole gives a message ending in id/view_pole.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
