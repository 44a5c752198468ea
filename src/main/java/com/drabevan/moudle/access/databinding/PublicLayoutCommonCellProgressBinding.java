/*
 * Gives typed access to the ten child views of R.layout.public_layout_common_cell_progress. Either
 * inflate overload builds the tree and hands its root to bind. bind looks up every id under that
 * root and then calls the private constructor, which only stores what it is given. A missing id
 * stops bind with a NullPointerException carrying that id's resource name.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

/**
 * All fields are final and assigned once in the constructor, which only bind calls.
 */
public final class PublicLayoutCommonCellProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCellLeft;

    @NonNull
    public final LinearLayout layoutCellItem;

    /**
     * A framework SeekBar, unlike the CommonSeekBar bound under the same id in the common cell
     * binding.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvCellLeft;

    @NonNull
    public final TextView tvCellLeftBottom;

    @NonNull
    public final TextView tvCellRight;

    @NonNull
    public final View viewLineBottom;

    @NonNull
    public final View viewLineTop;

    /**
     * Typed as plain View, so the lookup accepts any view class carrying this id. A caller that
     * needs image methods must cast the view itself.
     */
    @NonNull
    public final View viewShadowBottom;

    @NonNull
    public final View viewShadowTop;

    /**
     * Reached only from bind after all ten lookups have returned views, so no field is ever null.
     */
    private PublicLayoutCommonCellProgressBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ImageView ivCellLeft,
                                                  @NonNull LinearLayout layoutCellItem,
                                                  @NonNull SeekBar seekBar,
                                                  @NonNull TextView tvCellLeft,
                                                  @NonNull TextView tvCellLeftBottom,
                                                  @NonNull TextView tvCellRight,
                                                  @NonNull View viewLineBottom,
                                                  @NonNull View viewLineTop,
                                                  @NonNull View viewShadowBottom,
                                                  @NonNull View viewShadowTop) {
        this.rootView = rootView;
        this.ivCellLeft = ivCellLeft;
        this.layoutCellItem = layoutCellItem;
        this.seekBar = seekBar;
        this.tvCellLeft = tvCellLeft;
        this.tvCellLeftBottom = tvCellLeftBottom;
        this.tvCellRight = tvCellRight;
        this.viewLineBottom = viewLineBottom;
        this.viewLineTop = viewLineTop;
        this.viewShadowBottom = viewShadowBottom;
        this.viewShadowTop = viewShadowTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root's layout_* attributes are not applied until the view is
     * added somewhere with proper LayoutParams.
     */
    @NonNull
    public static PublicLayoutCommonCellProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attach false to the inflater and adds the root manually, so the value handed to bind
     * is the layout root rather than the parent. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static PublicLayoutCommonCellProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_layout_common_cell_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLayoutCommonCellProgressBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so on failure it still names the view that was not found.
        int id;
        missingId:
        {
            // Lookups run in declaration order. If both iv_cell_left and seek_bar were absent,
            // only iv_cell_left would be reported, because the first break ends the search.
            id = R.id.iv_cell_left;
            ImageView ivCellLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivCellLeft == null) {
                break missingId;
            }

            id = R.id.layout_cell_item;
            LinearLayout layoutCellItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutCellItem == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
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
            View viewShadowBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowBottom == null) {
                break missingId;
            }

            id = R.id.view_shadow_top;
            View viewShadowTop = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowTop == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found, so a wrong root
            // type shows up as a ClassCastException rather than the missing-view message.
            return new PublicLayoutCommonCellProgressBinding((LinearLayout) rootView, ivCellLeft,
                    layoutCellItem, seekBar, tvCellLeft, tvCellLeftBottom, tvCellRight,
                    viewLineBottom, viewLineTop, viewShadowBottom, viewShadowTop);
        }
        // getResourceName yields the full resource name of the failed id, which is appended to the
        // fixed message before the NullPointerException is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
