/*
 * Binds the public_update_dialog layout: under a ConstraintLayout root it exposes an ImageView,
 * two plain views, a MaxHeightRecycleView and three TextViews. Construction goes through inflate,
 * which inflates the root and optionally attaches it, then through bind, which fetches the seven
 * children by id in a fixed order. The first absent id stops bind with an exception carrying that
 * id's resource name, so every field of a returned binding refers to a found view.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.recycleview.MaxHeightRecycleView;
import com.drabevan.moudle.access.R;

public final class PublicUpdateDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed only as View, so any view class under this id is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final MaxHeightRecycleView recyclerview;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, after all seven lookups succeed.
     */
    private PublicUpdateDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull View line,
            @NonNull View line1,
            @NonNull MaxHeightRecycleView recyclerview,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.line = line;
        this.line1 = line1;
        this.recyclerview = recyclerview;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the dialog's own root, and attaching by
        // hand below keeps that root for bind; parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.public_update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicUpdateDialogBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still set to the view it was
        // seeking.
        missingId:
        {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            // The list view is required like the rest; the layout's view under this id must be a
            // MaxHeightRecycleView or the assignment throws ClassCastException.
            id = R.id.recyclerview;
            MaxHeightRecycleView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another type throws
            // ClassCastException.
            return new PublicUpdateDialogBinding((ConstraintLayout) rootView, ivIcon, line, line1, recyclerview,
                    tvCancel, tvConfirm, tvTitle);
        }
        // E.g. with tv_confirm missing, five lookups pass, id is R.id.tv_confirm, and the message
        // ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
