/*
 * Binds the views of the activity_myhomemain layout to typed final fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind can also be called directly on a tree inflated elsewhere. It looks up the four
 * required children in a fixed order and throws on the first one that is absent. The root must be
 * a CoordinatorLayout, and it is held twice: in the private field returned by getRoot and in the
 * public rootView field.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class ActivityMyhomemainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView_;

    @NonNull
    public final BLLinearLayout addPersonLy;

    @NonNull
    public final ShadowLayout bottomSheet;

    @NonNull
    public final LinearLayout linEmptyView;

    @NonNull
    public final RecyclerView rcy;

    /**
     * Refers to the same CoordinatorLayout object as rootView_, since bind passes the cast root
     * for both constructor arguments.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    private ActivityMyhomemainBinding(@NonNull CoordinatorLayout rootView_,
            @NonNull BLLinearLayout addPersonLy, @NonNull ShadowLayout bottomSheet,
            @NonNull LinearLayout linEmptyView, @NonNull RecyclerView rcy,
            @NonNull CoordinatorLayout rootView) {
        this.rootView_ = rootView_;
        this.addPersonLy = addPersonLy;
        this.bottomSheet = bottomSheet;
        this.linEmptyView = linEmptyView;
        this.rcy = rcy;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityMyhomemainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyhomemainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, which would make it return the parent
        // instead of the new root, while a non-null parent still supplies the root's layout
        // params. The addView below then attaches by hand, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_myhomemain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyhomemainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup that succeeds falls through to the return, so the code after this block runs
        // only after a break, with id naming the view that was not found.
        missingId: {
            id = R.id.add_person_ly;
            BLLinearLayout addPersonLy = ViewBindings.findChildViewById(rootView, id);
            if (addPersonLy == null) {
                break missingId;
            }

            id = R.id.bottom_sheet;
            ShadowLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.linEmptyView;
            LinearLayout linEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (linEmptyView == null) {
                break missingId;
            }

            id = R.id.rcy;
            RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
            if (rcy == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CoordinatorLayout, and it
            // does so only after all four children were found.
            CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

            return new ActivityMyhomemainBinding((CoordinatorLayout) rootView, addPersonLy,
                    bottomSheet, linEmptyView, rcy, rootView_);
        }
        // If bottom_sheet is absent, for example, id still holds R.id.bottom_sheet, and
        // getResourceName gives its full package:type/entry name to end the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
