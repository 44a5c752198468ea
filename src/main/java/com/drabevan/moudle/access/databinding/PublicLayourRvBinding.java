/*
 * Binds the public_layour_rv layout, whose root is itself a RecyclerView, so there are no child
 * lookups. bind checks the root for null and casts it. It then stores the same object as both
 * rootView and listView.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabevan.moudle.access.R;

public final class PublicLayourRvBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The same object as rootView and as what getRoot returns, not a child of it.
     */
    @NonNull
    public final RecyclerView listView;

    private PublicLayourRvBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    @UiThread
    public static PublicLayourRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @UiThread
    public static PublicLayourRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_layour_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @UiThread
    public static PublicLayourRvBinding bind(@NonNull View rootView) {
        // There are no children to look up, so this explicit check is the only missing-view error.
        // A null root fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another class fails here with ClassCastException.
        RecyclerView listView = (RecyclerView) rootView;

        return new PublicLayourRvBinding((RecyclerView) rootView, listView);
    }
}
