/*
 * Binds the equity header item: a RelativeLayout root, exposed both as getRoot and as itemRoot,
 * plus one tv_header text child. inflate passes the new root to bind, which throws with the
 * resource name if tv_header is absent.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ItemEquityHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout itemRoot;

    @NonNull
    public final TextView tvHeader;

    private ItemEquityHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemRoot, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquityHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the new root rather than parent; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_equity_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquityHeaderBinding bind(@NonNull View rootView) {
        // Same object as rootView; the cast runs first, so a wrong root type fails before the
        // child lookup.
        RelativeLayout itemRoot = (RelativeLayout) rootView;

        int id = R.id.tv_header;
        TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
        // Only one child is required, so a missing one is reported at once by resource name.
        if (tvHeader == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemEquityHeaderBinding((RelativeLayout) rootView, itemRoot, tvHeader);
    }
}
