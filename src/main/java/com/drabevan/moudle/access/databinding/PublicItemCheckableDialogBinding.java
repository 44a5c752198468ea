/*
 * Binds the public_item_checkable_dialog layout, whose root is a LinearLayout, to three typed
 * child fields. inflate builds the tree and calls bind, which finds iv_check_box,
 * layout_checkable_item and tv_item_content in that order below the root. It either passes all
 * three to the private constructor or throws, naming the first one that is absent.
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
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class PublicItemCheckableDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheckBox;

    /**
     * Unlike the root, this LinearLayout is found by ID, so it is a separate descendant and not
     * the same object returned by getRoot.
     */
    @NonNull
    public final LinearLayout layoutCheckableItem;

    @NonNull
    public final TextView tvItemContent;

    private PublicItemCheckableDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCheckBox, @NonNull LinearLayout layoutCheckableItem,
            @NonNull TextView tvItemContent) {
        this.rootView = rootView;
        this.ivCheckBox = ivCheckBox;
        this.layoutCheckableItem = layoutCheckableItem;
        this.tvItemContent = tvItemContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @UiThread
    public static PublicItemCheckableDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @UiThread
    public static PublicItemCheckableDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here. The explicit addView below attaches the
        // root when asked and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.public_item_checkable_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @UiThread
    public static PublicItemCheckableDialogBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // A break leaves this block with id set to the failed lookup, so the throw after it always
        // names a view that was actually searched for.
        missingId: {
            id = R.id.iv_check_box;
            ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBox == null) {
                break missingId;
            }

            id = R.id.layout_checkable_item;
            // findChildViewById searches only below the root, so this ID must sit on a descendant.
            // An ID placed on the root itself would be reported missing.
            LinearLayout layoutCheckableItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckableItem == null) {
                break missingId;
            }

            id = R.id.tv_item_content;
            TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContent == null) {
                break missingId;
            }

            // Casting the root last means a non-LinearLayout root surfaces as ClassCastException
            // only after all three children were found.
            return new PublicItemCheckableDialogBinding((LinearLayout) rootView, ivCheckBox,
                    layoutCheckableItem, tvItemContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
