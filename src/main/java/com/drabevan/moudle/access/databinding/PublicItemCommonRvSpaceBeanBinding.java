/*
 * Binds the public_item_common_rv_space_bean layout, whose root is a FrameLayout, to typed fields
 * for two images, a SpinView and a title text. inflate builds the tree and calls bind. bind takes
 * flRoot from the root itself, then looks up four children by ID in order. It passes everything to
 * the private constructor, or throws naming the first missing child.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.loading.SpinView;
import com.drabevan.moudle.access.R;

public final class PublicItemCommonRvSpaceBeanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The layout's root itself; getRoot returns this same object through rootView.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final SpinView loadingView;

    @NonNull
    public final TextView tvTitle;

    private PublicItemCommonRvSpaceBeanBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRoot, @NonNull ImageView ivBottom, @NonNull ImageView ivTop,
            @NonNull SpinView loadingView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.ivBottom = ivBottom;
        this.ivTop = ivTop;
        this.loadingView = loadingView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    @UiThread
    public static PublicItemCommonRvSpaceBeanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @UiThread
    public static PublicItemCommonRvSpaceBeanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens in the explicit addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.public_item_common_rv_space_bean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @UiThread
    public static PublicItemCommonRvSpaceBeanBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // flRoot is taken by cast, not by lookup, because findChildViewById never matches the
            // root view. A root of another class fails here with ClassCastException.
            FrameLayout flRoot = (FrameLayout) rootView;

            id = R.id.iv_bottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // The generic result is assigned to SpinView, so a view of a different class carrying
            // this ID throws ClassCastException here instead of reaching the missing-view error.
            SpinView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PublicItemCommonRvSpaceBeanBinding((FrameLayout) rootView, flRoot, ivBottom,
                    ivTop, loadingView, tvTitle);
        }
        // Only the ID from the last attempted lookup reaches here. For example, if iv_bottom is
        // found but iv_top is not, the message carries the full resource name of iv_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
