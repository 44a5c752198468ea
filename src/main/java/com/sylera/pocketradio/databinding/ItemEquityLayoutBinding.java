/*
 * Binds an item with three styled text views: a label, a time and a title. inflate reads
 * item_equity_layout and passes its root to bind. bind looks up the three children in that order
 * and reports the first one missing. A binding is built only when all three exist.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

public final class ItemEquityLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BLTextView tvLab;

    @NonNull
    public final BLTextView tvTime;

    @NonNull
    public final BLTextView tvTitle;

    private ItemEquityLayoutBinding(@NonNull RelativeLayout rootView, @NonNull BLTextView tvLab,
            @NonNull BLTextView tvTime, @NonNull BLTextView tvTitle) {
        this.rootView = rootView;
        this.tvLab = tvLab;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call yields the new root, not parent; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.item_equity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquityLayoutBinding bind(@NonNull View rootView) {
        // id keeps the ID of the lookup in progress, so after a break it identifies the absent
        // view.
        int id;
        // Example: with tvLab and tvTime present but tvTitle absent, id ends as R.id.tvTitle, the
        // third check breaks, and the exception names tvTitle; with tvLab absent, neither later
        // lookup runs.
        missingId: {
            id = R.id.tvLab;
            BLTextView tvLab = ViewBindings.findChildViewById(rootView, id);
            if (tvLab == null) {
                break missingId;
            }

            id = R.id.tvTime;
            BLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after all three children are found.
            return new ItemEquityLayoutBinding((RelativeLayout) rootView, tvLab, tvTime, tvTitle);
        }
        // Reached only through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
