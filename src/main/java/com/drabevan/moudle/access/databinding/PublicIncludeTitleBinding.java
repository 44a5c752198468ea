/*
 * Binds the views of the public_include_title layout, whose root is an AppBarLayout, to typed
 * final fields so callers can reach them without ID lookups. Both inflate overloads build the view
 * tree and pass its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up five children by ID in a fixed order and hands them, with the root, to
 * the private constructor. It either returns a fully populated instance or throws.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drabevan.moudle.access.R;

public final class PublicIncludeTitleBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. It is the same object as publicAppbar, because bind
     * passes the root for both.
     */
    @NonNull
    private final AppBarLayout rootView;

    /**
     * This is the layout's root itself, not a child. bind takes it by casting rootView instead of
     * looking it up by ID.
     */
    @NonNull
    public final AppBarLayout publicAppbar;

    @NonNull
    public final ImageView publicNav;

    @NonNull
    public final View publicTitleShadowLine;

    @NonNull
    public final FrameLayout publicToolbarBack;

    @NonNull
    public final TextView publicToolbarRight;

    @NonNull
    public final TextView publicToolbarTitle;

    private PublicIncludeTitleBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout publicAppbar,
            @NonNull ImageView publicNav, @NonNull View publicTitleShadowLine,
            @NonNull FrameLayout publicToolbarBack, @NonNull TextView publicToolbarRight,
            @NonNull TextView publicToolbarTitle) {
        this.rootView = rootView;
        this.publicAppbar = publicAppbar;
        this.publicNav = publicNav;
        this.publicTitleShadowLine = publicTitleShadowLine;
        this.publicToolbarBack = publicToolbarBack;
        this.publicToolbarRight = publicToolbarRight;
        this.publicToolbarTitle = publicToolbarTitle;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    @UiThread
    public static PublicIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @UiThread
    public static PublicIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // always false here and is done separately below, so a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.public_include_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @UiThread
    public static PublicIncludeTitleBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Each break in this labeled block jumps to the throw after it, and id still holds the ID
        // whose lookup failed. Reaching the return means all five lookups succeeded.
        missingId: {
            // The root is cast rather than looked up because findChildViewById searches only below
            // the root. A root that is not an AppBarLayout fails here with ClassCastException.
            AppBarLayout publicAppbar = (AppBarLayout) rootView;

            id = R.id.public_nav;
            // The result is assigned to the declared type, so a view of another class under this
            // ID throws ClassCastException instead of being reported as missing.
            ImageView publicNav = ViewBindings.findChildViewById(rootView, id);
            if (publicNav == null) {
                break missingId;
            }

            id = R.id.public_title_shadow_line;
            View publicTitleShadowLine = ViewBindings.findChildViewById(rootView, id);
            if (publicTitleShadowLine == null) {
                break missingId;
            }

            id = R.id.public_toolbar_back;
            FrameLayout publicToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (publicToolbarBack == null) {
                break missingId;
            }

            id = R.id.public_toolbar_right;
            TextView publicToolbarRight = ViewBindings.findChildViewById(rootView, id);
            if (publicToolbarRight == null) {
                break missingId;
            }

            id = R.id.public_toolbar_title;
            TextView publicToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (publicToolbarTitle == null) {
                break missingId;
            }

            return new PublicIncludeTitleBinding((AppBarLayout) rootView, publicAppbar, publicNav,
                    publicTitleShadowLine, publicToolbarBack, publicToolbarRight, publicToolbarTitle
            );
        }
        // getResourceName turns the numeric ID into its full package:type/name form for the
        // message, for example a name ending in id/public_nav when the nav image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
