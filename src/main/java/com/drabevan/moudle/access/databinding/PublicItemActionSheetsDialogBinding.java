/*
 * Binds the two views of the public_item_action_sheets_dialog layout, whose root is a FrameLayout,
 * to typed fields. inflate builds the tree and calls bind, which finds tv_action_sheet and then
 * view_line_bottom below the root. It passes both to the private constructor, or throws when
 * either is absent. getRoot returns the same FrameLayout that bind received.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class PublicItemActionSheetsDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvActionSheet;

    @NonNull
    public final View viewLineBottom;

    private PublicItemActionSheetsDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvActionSheet, @NonNull View viewLineBottom) {
        this.rootView = rootView;
        this.tvActionSheet = tvActionSheet;
        this.viewLineBottom = viewLineBottom;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    @UiThread
    public static PublicItemActionSheetsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @UiThread
    public static PublicItemActionSheetsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater create layout params for it, while attaching is
        // left to the explicit addView below. That call needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.public_item_action_sheets_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @UiThread
    public static PublicItemActionSheetsDialogBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // The lookups run in a fixed order. If both views are missing, only tv_action_sheet is
        // named, because the first break stops the search.
        missingId: {
            id = R.id.tv_action_sheet;
            TextView tvActionSheet = ViewBindings.findChildViewById(rootView, id);
            if (tvActionSheet == null) {
                break missingId;
            }

            id = R.id.view_line_bottom;
            View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewLineBottom == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the given root is not a FrameLayout, even
            // after both children were found.
            return new PublicItemActionSheetsDialogBinding((FrameLayout) rootView, tvActionSheet,
                    viewLineBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
