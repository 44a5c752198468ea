/*
 * Wraps the public_progress_layout layout, whose root is itself a ProgressBar with no bound
 * children, so bind only checks and casts the root.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabevan.moudle.access.R;

public final class PublicProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    private PublicProgressLayoutBinding(@NonNull ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the ProgressBar itself; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.public_progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicProgressLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path: a null root is the only failure
        // reported by name, and a root that is not a ProgressBar throws ClassCastException on the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PublicProgressLayoutBinding((ProgressBar) rootView);
    }
}
