/*
 * Binds a layout with no required child views, so the binding carries only its LinearLayout root.
 * inflate reads item_equity_empty and bind wraps the root after a null check.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.pocketradio.R;

import java.util.Objects;

public final class ItemEquityEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemEquityEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquityEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_equity_empty, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquityEmptyBinding bind(@NonNull View rootView) {
        // With no children to look up, this is the only check: a null root fails here with a
        // NullPointerException whose message is "rootView", before the cast.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new ItemEquityEmptyBinding((LinearLayout) rootView);
    }
}
