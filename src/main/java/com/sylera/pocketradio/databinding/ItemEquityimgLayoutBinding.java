/*
 * Binds an item whose LinearLayout root holds one square image view, ivCover. inflate reads
 * item_equityimg_layout and passes the root to bind, which throws with the resource name if
 * ivCover is absent and otherwise wraps both views.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.view.SquareShapeableImageView;

public final class ItemEquityimgLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SquareShapeableImageView ivCover;

    private ItemEquityimgLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull SquareShapeableImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquityimgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquityimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the new root, not parent, is returned; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_equityimg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquityimgLayoutBinding bind(@NonNull View rootView) {
        // A single required child needs no labeled block; the null result is checked right away.
        int id = R.id.ivCover;
        SquareShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
        if (ivCover == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast to LinearLayout follows the lookup, so a missing ivCover is reported before a
        // wrong root type.
        return new ItemEquityimgLayoutBinding((LinearLayout) rootView, ivCover);
    }
}
