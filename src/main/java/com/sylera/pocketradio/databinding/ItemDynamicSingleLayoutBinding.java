/*
 * Binds a square item holding a cover image and a play image. inflate reads the layout and passes
 * the root to bind, which finds both children in order and reports the first absent one by
 * resource name before anything is constructed.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.view.SquareRelativeLayout;

public final class ItemDynamicSingleLayoutBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ImageView ivPlay;

    private ItemDynamicSingleLayoutBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull ShapeableImageView ivCover, @NonNull ImageView ivPlay) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDynamicSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDynamicSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the new root, not parent, is returned; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_dynamic_single_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynamicSingleLayoutBinding bind(@NonNull View rootView) {
        // id tracks the ID being tried, so the exception after the block names the view that
        // failed.
        int id;
        // Example: if ivCover exists but ivPlay does not, id becomes R.id.ivPlay, the second null
        // check breaks, and the message names ivPlay; if ivCover is missing, ivPlay is never
        // looked up.
        missingId: {
            id = R.id.ivCover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            // The root is cast to SquareRelativeLayout only after both children are found; a
            // different root type throws ClassCastException here.
            return new ItemDynamicSingleLayoutBinding((SquareRelativeLayout) rootView, ivCover,
                    ivPlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
