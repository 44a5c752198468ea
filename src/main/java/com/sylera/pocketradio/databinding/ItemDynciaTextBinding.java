/*
 * Binds the item_dyncia_text layout, which has the same shape as the message-text item: a
 * RelativeLayout root, exposed twice, and one tv_header child. inflate hands the root to bind,
 * which throws with the resource name if tv_header is absent.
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

public final class ItemDynciaTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout itemRoot;

    @NonNull
    public final TextView tvHeader;

    private ItemDynciaTextBinding(@NonNull RelativeLayout rootView,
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
    public static ItemDynciaTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDynciaTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the new root; attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.item_dyncia_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynciaTextBinding bind(@NonNull View rootView) {
        // itemRoot and rootView end up as the same object; the cast precedes the lookup, so a
        // wrong root type fails first.
        RelativeLayout itemRoot = (RelativeLayout) rootView;

        int id = R.id.tv_header;
        TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvHeader == null) {
            // getResourceName converts the numeric ID into a name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemDynciaTextBinding((RelativeLayout) rootView, itemRoot, tvHeader);
    }
}
