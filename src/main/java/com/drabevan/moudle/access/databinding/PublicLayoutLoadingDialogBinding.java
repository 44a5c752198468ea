/*
 * Binds the views of the public_layout_loading_dialog layout: an ImageView, a RoundProgressBar, a
 * SpinView and a TextView under a LinearLayout root. Callers either inflate the layout through one
 * of the inflate overloads, which end in bind, or pass an already inflated root straight to bind.
 * bind resolves every child by id and throws an exception naming the first id it cannot find, so a
 * built binding never holds a null view.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.loading.SpinView;
import com.drabevan.commonui.progress.RoundProgressBar;
import com.drabevan.moudle.access.R;

/**
 * 加载动效布局
 */
public final class PublicLayoutLoadingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLoadState;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final SpinView svLoading;

    @NonNull
    public final TextView tvLoadTips;

    /**
     * Private so that instances come only from bind, after every child has been found.
     */
    private PublicLayoutLoadingDialogBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView ivLoadState, @NonNull RoundProgressBar progressBar,
                                             @NonNull SpinView svLoading, @NonNull TextView tvLoadTips) {
        this.rootView = rootView;
        this.ivLoadState = ivLoadState;
        this.progressBar = progressBar;
        this.svLoading = svLoading;
        this.tvLoadTips = tvLoadTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicLayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflating with true would return the parent instead of
        // the new root, and bind would then search the wrong view. If attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.public_layout_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLayoutLoadingDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break out of this labeled block leaves it
        // holding the id that failed; lookups run in this order, so only the first missing view is
        // reported.
        missingId:
        {
            id = R.id.iv_load_state;
            ImageView ivLoadState = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadState == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sv_loading;
            SpinView svLoading = ViewBindings.findChildViewById(rootView, id);
            if (svLoading == null) {
                break missingId;
            }

            id = R.id.tv_load_tips;
            TextView tvLoadTips = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadTips == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new PublicLayoutLoadingDialogBinding((LinearLayout) rootView, ivLoadState, progressBar,
                    svLoading, tvLoadTips);
        }
        // Turns the failing id into its resource name; e.g. a missing tv_load_tips leaves id as
        // R.id.tv_load_tips, and the message ends with that id's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
