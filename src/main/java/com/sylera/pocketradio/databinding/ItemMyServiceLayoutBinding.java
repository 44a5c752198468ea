/*
 * Binds the item_my_service_layout layout, whose root doubles as the linServiceRoot field, and
 * holds the one RecyclerView found below it. The inflate overloads create the root and delegate to
 * bind. Bind casts the root first and then looks up the list view, throwing a NullPointerException
 * that names mRecyclerViewService when it is absent.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;

/**
 * Use this class to create new instances of this view (e.g when used with
 * a {@link androidx.recyclerview.widget.RecyclerView.Adapter Adapter}) and to access the view's
 * properties.
 */
public final class ItemMyServiceLayoutBinding implements ViewBinding {
    /**
     * Outermost view, returned by getRoot. It is the same object as linServiceRoot.
     */
    @NonNull
    private final BLLinearLayout rootView;

    /**
     * Set from the root cast rather than from a child lookup, so it always equals rootView.
     */
    @NonNull
    public final BLLinearLayout linServiceRoot;

    @NonNull
    public final RecyclerView mRecyclerViewService;

    private ItemMyServiceLayoutBinding(@NonNull BLLinearLayout rootView,
            @NonNull BLLinearLayout linServiceRoot, @NonNull RecyclerView mRecyclerViewService) {
        this.rootView = rootView;
        this.linServiceRoot = linServiceRoot;
        this.mRecyclerViewService = mRecyclerViewService;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only; attaching is done by addView below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_my_service_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyServiceLayoutBinding bind(@NonNull View rootView) {
        // The root view itself is the linServiceRoot layout.
        BLLinearLayout linServiceRoot = (BLLinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.mRecyclerViewService;
            // Searches below the root, not the root itself. A view with this id that is not a
            // RecyclerView throws ClassCastException on assignment.
            RecyclerView mRecyclerViewService = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewService == null) {
                break missingId;
            }

            // rootView and linServiceRoot are passed as the same object.
            return new ItemMyServiceLayoutBinding((BLLinearLayout) rootView, linServiceRoot,
                    mRecyclerViewService);
        }
        // Names the missing id, e.g. "com.sylera.pocketradio:id/mRecyclerViewService", in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
