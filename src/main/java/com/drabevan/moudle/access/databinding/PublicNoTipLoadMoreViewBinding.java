/*
 * Binds the public_no_tip_load_more_view layout, whose FrameLayout root holds three FrameLayout
 * children, a LinearLayout, a ProgressBar and two TextViews, and exposes each as a final field.
 * The two inflate overloads inflate the layout and hand the root to bind; bind can also be called
 * on a root inflated elsewhere. Seven lookups run in a fixed order, and the first one that comes
 * back null aborts construction with an exception, so callers get either a binding with all seven
 * views or no binding at all.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class PublicNoTipLoadMoreViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadMoreLoadCompleteView;

    @NonNull
    public final FrameLayout loadMoreLoadEndView;

    @NonNull
    public final FrameLayout loadMoreLoadFailView;

    @NonNull
    public final LinearLayout loadMoreLoadingView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView tvPrompt;

    private PublicNoTipLoadMoreViewBinding(@NonNull FrameLayout rootView,
                                           @NonNull FrameLayout loadMoreLoadCompleteView,
                                           @NonNull FrameLayout loadMoreLoadEndView,
                                           @NonNull FrameLayout loadMoreLoadFailView,
                                           @NonNull LinearLayout loadMoreLoadingView,
                                           @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
                                           @NonNull TextView tvPrompt) {
        this.rootView = rootView;
        this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
        this.loadMoreLoadEndView = loadMoreLoadEndView;
        this.loadMoreLoadFailView = loadMoreLoadFailView;
        this.loadMoreLoadingView = loadMoreLoadingView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.tvPrompt = tvPrompt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicNoTipLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root is in no
        // view hierarchy until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicNoTipLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: inflating with true would return parent instead of
        // the new root, and bind would then look up ids under the wrong view.
        View root = inflater.inflate(R.layout.public_no_tip_load_more_view, parent, false);
        // Attaches by hand, so a true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicNoTipLoadMoreViewBinding bind(@NonNull View rootView) {
        int id;
        // Each id is recorded before its lookup, so a break leaves id set to the view that was
        // missing.
        missingId:
        {
            id = R.id.load_more_load_complete_view;
            FrameLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadCompleteView == null) {
                break missingId;
            }

            id = R.id.load_more_load_end_view;
            FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadEndView == null) {
                break missingId;
            }

            id = R.id.load_more_load_fail_view;
            FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadFailView == null) {
                break missingId;
            }

            // The only child bound as a LinearLayout; if the layout gives this id another view
            // type, the assignment fails with ClassCastException rather than the missing-id error.
            id = R.id.load_more_loading_view;
            LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadingView == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; a root of another type throws ClassCastException, not
            // the missing-view exception.
            return new PublicNoTipLoadMoreViewBinding((FrameLayout) rootView, loadMoreLoadCompleteView,
                    loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress,
                    loadingText, tvPrompt);
        }
        // Reached only through a break; e.g. if tv_prompt is absent, the six earlier lookups
        // succeed, id holds R.id.tv_prompt, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
