/*
 * Binds the header-text list item. inflate reads the layout and passes its root to bind, which
 * casts the root and looks up the single tv_header child, throwing if it is missing. The result
 * holds references only.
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

public final class ItemDynamicMsgTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind fills both fields from the one cast.
     */
    @NonNull
    public final RelativeLayout itemRoot;

    @NonNull
    public final TextView tvHeader;

    private ItemDynamicMsgTextBinding(@NonNull RelativeLayout rootView,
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
    public static ItemDynamicMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDynamicMsgTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns the new root, not parent; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_dynamic_msg_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynamicMsgTextBinding bind(@NonNull View rootView) {
        // The cast runs before the child lookup, so a root of the wrong type fails with
        // ClassCastException even when tv_header is present.
        RelativeLayout itemRoot = (RelativeLayout) rootView;

        int id = R.id.tv_header;
        TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
        // With one required child there is no labeled block; the lookup is checked directly, and
        // its resource name goes into the message.
        if (tvHeader == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemDynamicMsgTextBinding((RelativeLayout) rootView, itemRoot, tvHeader);
    }
}
