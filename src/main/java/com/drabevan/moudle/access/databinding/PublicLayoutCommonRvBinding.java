/*
 * Binds a list screen layout whose root is a ConstraintLayout holding a loading view, a
 * RecyclerView, a Space and a SwipeRefreshLayout. inflate builds the tree and passes its root to
 * bind, which looks up the four children and stores them. The root is kept twice: once as rootView
 * for getRoot and once as fragmentRootLayout.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.loading.LoadingLayout;
import com.drabevan.moudle.access.R;

public final class PublicLayoutCommonRvBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, not a separate child view.
     */
    @NonNull
    public final ConstraintLayout fragmentRootLayout;

    @NonNull
    public final LoadingLayout loading;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final Space space;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private PublicLayoutCommonRvBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout fragmentRootLayout,
                                        @NonNull LoadingLayout loading,
                                        @NonNull RecyclerView rvItems,
                                        @NonNull Space space,
                                        @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.fragmentRootLayout = fragmentRootLayout;
        this.loading = loading;
        this.rvItems = rvItems;
        this.space = space;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLayoutCommonRvBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from the XML until it is
        // attached elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicLayoutCommonRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here. Adding the view manually keeps the inflater's return value
        // as the layout root that bind needs.
        View root = inflater.inflate(R.layout.public_layout_common_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLayoutCommonRvBinding bind(@NonNull View rootView) {
        // The root itself is taken as fragmentRootLayout by a cast, because findChildViewById
        // skips the view it searches from. This cast runs before any lookup, so a root of another
        // type fails with ClassCastException before any id is checked.
        ConstraintLayout fragmentRootLayout = (ConstraintLayout) rootView;
        int id;
        missingId:
        {
            // id is set before each lookup, so after a break it holds the id of the view that was
            // not found.
            id = R.id.loading;
            LoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.rv_items;
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // rootView and fragmentRootLayout are passed as the same object under two parameters.
            return new PublicLayoutCommonRvBinding((ConstraintLayout) rootView, fragmentRootLayout,
                    loading, rvItems, space, swipeRefreshLayout);
        }
        // The first missing id in lookup order is reported. For example, if space is absent,
        // loading and rv_items succeed and the message ends with id/space.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
