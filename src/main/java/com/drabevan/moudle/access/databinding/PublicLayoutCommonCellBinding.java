/*
 * Wraps one inflated cell layout as a set of typed references to its 23 child views, so callers
 * use fields instead of repeated id lookups. Both inflate overloads turn
 * R.layout.public_layout_common_cell into a view tree and pass its root to bind. bind resolves a
 * fixed list of ids under that root, and only when every id resolves does it call the private
 * constructor. If any id is missing, bind throws a NullPointerException naming that id, so an
 * existing instance never holds a null view.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.loading.SpinView;
import com.drabevan.commonui.seekbar.CommonSeekBar;
import com.drabevan.moudle.access.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. All fields are final
 * and set once, so a binding stays tied to the single tree it was built from.
 */
public final class PublicLayoutCommonCellBinding implements ViewBinding {
    /**
     * The root handed to bind, stored after the LinearLayout cast in bind. It is private and
     * reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cellLeftLayout;

    @NonNull
    public final FrameLayout commonRightClickHotZone;

    @NonNull
    public final EditText etCellLeft;

    @NonNull
    public final FrameLayout flSeekbarContainer;

    @NonNull
    public final ImageView ivCellLeft;

    @NonNull
    public final ImageView ivCellLeftBottom;

    @NonNull
    public final ImageView ivCellRight;

    @NonNull
    public final ImageView ivCellRightAdjacent;

    @NonNull
    public final ImageView ivCellRightTextLeft;

    @NonNull
    public final LinearLayout layoutCellItem;

    /**
     * Typed as CommonSeekBar here, while the progress cell binding types the same seek_bar id as a
     * plain SeekBar, so code that handles both bindings cannot treat the two fields as one type.
     */
    @NonNull
    public final CommonSeekBar seekBar;

    @NonNull
    public final SpinView svLoading;

    @NonNull
    public final SpinView svLoadingRight;

    @NonNull
    public final TextView tvCellLeft;

    @NonNull
    public final TextView tvCellLeftBottom;

    @NonNull
    public final TextView tvCellRight;

    @NonNull
    public final TextView tvCellRightAbove;

    @NonNull
    public final TextView tvCellRightBottom;

    @NonNull
    public final TextView tvLeftDot;

    @NonNull
    public final View viewLineBottom;

    @NonNull
    public final View viewLineTop;

    /**
     * Both shadow views are ImageView here, while the progress cell binding types them as plain
     * View.
     */
    @NonNull
    public final ImageView viewShadowBottom;

    @NonNull
    public final ImageView viewShadowTop;

    private PublicLayoutCommonCellBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout cellLeftLayout,
                                          @NonNull FrameLayout commonRightClickHotZone,
                                          @NonNull EditText etCellLeft,
                                          @NonNull FrameLayout flSeekbarContainer,
                                          @NonNull ImageView ivCellLeft,
                                          @NonNull ImageView ivCellLeftBottom,
                                          @NonNull ImageView ivCellRight,
                                          @NonNull ImageView ivCellRightAdjacent,
                                          @NonNull ImageView ivCellRightTextLeft,
                                          @NonNull LinearLayout layoutCellItem,
                                          @NonNull CommonSeekBar seekBar,
                                          @NonNull SpinView svLoading,
                                          @NonNull SpinView svLoadingRight,
                                          @NonNull TextView tvCellLeft,
                                          @NonNull TextView tvCellLeftBottom,
                                          @NonNull TextView tvCellRight,
                                          @NonNull TextView tvCellRightAbove,
                                          @NonNull TextView tvCellRightBottom,
                                          @NonNull TextView tvLeftDot,
                                          @NonNull View viewLineBottom,
                                          @NonNull View viewLineTop,
                                          @NonNull ImageView viewShadowBottom,
                                          @NonNull ImageView viewShadowTop) {
        this.rootView = rootView;
        this.cellLeftLayout = cellLeftLayout;
        this.commonRightClickHotZone = commonRightClickHotZone;
        this.etCellLeft = etCellLeft;
        this.flSeekbarContainer = flSeekbarContainer;
        this.ivCellLeft = ivCellLeft;
        this.ivCellLeftBottom = ivCellLeftBottom;
        this.ivCellRight = ivCellRight;
        this.ivCellRightAdjacent = ivCellRightAdjacent;
        this.ivCellRightTextLeft = ivCellRightTextLeft;
        this.layoutCellItem = layoutCellItem;
        this.seekBar = seekBar;
        this.svLoading = svLoading;
        this.svLoadingRight = svLoadingRight;
        this.tvCellLeft = tvCellLeft;
        this.tvCellLeftBottom = tvCellLeftBottom;
        this.tvCellRight = tvCellRight;
        this.tvCellRightAbove = tvCellRightAbove;
        this.tvCellRightBottom = tvCellRightBottom;
        this.tvLeftDot = tvLeftDot;
        this.viewLineBottom = viewLineBottom;
        this.viewLineTop = viewLineTop;
        this.viewShadowBottom = viewShadowBottom;
        this.viewShadowTop = viewShadowTop;
    }

    /**
     * Returns the exact view bind received. With the one-argument inflate, that view has no parent
     * and the caller must add it to a hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_* attributes on the XML root are not turned into
     * LayoutParams. Use the three-argument form when the final parent is known.
     */
    @NonNull
    public static PublicLayoutCommonCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root gets that parent's LayoutParams type, but always passes
     * attach false and adds the root itself afterwards. This keeps the value returned by inflate
     * as the layout root rather than the parent, which is what bind must receive. Passing
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static PublicLayoutCommonCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_layout_common_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required id under rootView in declaration order. The first missing id is the
     * one reported.
     */
    @NonNull
    public static PublicLayoutCommonCellBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Any failed lookup breaks past the return straight to the error path, so the constructor
        // runs only when all 23 views exist.
        missingId:
        {
            // findChildViewById searches the children of rootView and not rootView itself, so none
            // of these ids can match the root.
            id = R.id.cell_left_layout;
            LinearLayout cellLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (cellLeftLayout == null) {
                break missingId;
            }

            id = R.id.common_right_click_hot_zone;
            FrameLayout commonRightClickHotZone = ViewBindings.findChildViewById(rootView, id);
            if (commonRightClickHotZone == null) {
                break missingId;
            }

            // The generic lookup casts to the declared type on assignment. A view with this id
            // that is not an EditText raises ClassCastException here rather than the missing-view
            // error.
            id = R.id.et_cell_left;
            EditText etCellLeft = ViewBindings.findChildViewById(rootView, id);
            if (etCellLeft == null) {
                break missingId;
            }

            id = R.id.fl_seekbar_container;
            FrameLayout flSeekbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSeekbarContainer == null) {
                break missingId;
            }

            id = R.id.iv_cell_left;
            ImageView ivCellLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivCellLeft == null) {
                break missingId;
            }

            id = R.id.iv_cell_left_bottom;
            ImageView ivCellLeftBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivCellLeftBottom == null) {
                break missingId;
            }

            id = R.id.iv_cell_right;
            ImageView ivCellRight = ViewBindings.findChildViewById(rootView, id);
            if (ivCellRight == null) {
                break missingId;
            }

            id = R.id.iv_cell_right_adjacent;
            ImageView ivCellRightAdjacent = ViewBindings.findChildViewById(rootView, id);
            if (ivCellRightAdjacent == null) {
                break missingId;
            }

            id = R.id.iv_cell_right_text_left;
            ImageView ivCellRightTextLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivCellRightTextLeft == null) {
                break missingId;
            }

            id = R.id.layout_cell_item;
            LinearLayout layoutCellItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutCellItem == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            CommonSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.sv_loading;
            SpinView svLoading = ViewBindings.findChildViewById(rootView, id);
            if (svLoading == null) {
                break missingId;
            }

            id = R.id.sv_loading_right;
            SpinView svLoadingRight = ViewBindings.findChildViewById(rootView, id);
            if (svLoadingRight == null) {
                break missingId;
            }

            id = R.id.tv_cell_left;
            TextView tvCellLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvCellLeft == null) {
                break missingId;
            }

            id = R.id.tv_cell_left_bottom;
            TextView tvCellLeftBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvCellLeftBottom == null) {
                break missingId;
            }

            id = R.id.tv_cell_right;
            TextView tvCellRight = ViewBindings.findChildViewById(rootView, id);
            if (tvCellRight == null) {
                break missingId;
            }

            id = R.id.tv_cell_right_above;
            TextView tvCellRightAbove = ViewBindings.findChildViewById(rootView, id);
            if (tvCellRightAbove == null) {
                break missingId;
            }

            id = R.id.tv_cell_right_bottom;
            TextView tvCellRightBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvCellRightBottom == null) {
                break missingId;
            }

            id = R.id.tv_left_dot;
            TextView tvLeftDot = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftDot == null) {
                break missingId;
            }

            id = R.id.view_line_bottom;
            View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewLineBottom == null) {
                break missingId;
            }

            id = R.id.view_line_top;
            View viewLineTop = ViewBindings.findChildViewById(rootView, id);
            if (viewLineTop == null) {
                break missingId;
            }

            id = R.id.view_shadow_bottom;
            ImageView viewShadowBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowBottom == null) {
                break missingId;
            }

            id = R.id.view_shadow_top;
            ImageView viewShadowTop = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowTop == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded, so a root that is not
            // a LinearLayout fails with ClassCastException at this point.
            return new PublicLayoutCommonCellBinding((LinearLayout) rootView, cellLeftLayout,
                    commonRightClickHotZone, etCellLeft, flSeekbarContainer, ivCellLeft,
                    ivCellLeftBottom, ivCellRight, ivCellRightAdjacent, ivCellRightTextLeft,
                    layoutCellItem, seekBar, svLoading, svLoadingRight, tvCellLeft,
                    tvCellLeftBottom, tvCellRight, tvCellRightAbove, tvCellRightBottom,
                    tvLeftDot, viewLineBottom, viewLineTop, viewShadowBottom, viewShadowTop);
        }
        // Turns the last id tried into its full resource name. Example: if et_cell_left is absent,
        // the two lookups before it succeed, id stays R.id.et_cell_left, and the message ends with
        // id/et_cell_left.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and inflate never have to check the
        // result for null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
