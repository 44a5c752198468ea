/*
 * Binds the public_search_bar_layout layout, whose RelativeLayout root holds a cancel TextView, a
 * ClearableEditText and a search area view. inflate produces the root and passes it to bind, which
 * looks up those three children by id and throws an exception naming the first missing one. Unlike
 * the other children, rlSearchBarLayout is not looked up; it is the root itself.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.ClearableEditText;
import com.drabevan.moudle.access.R;

public final class PublicSearchBarLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancelBut;

    @NonNull
    public final ClearableEditText etSearchEdit;

    /**
     * Same object as rootView, so getRoot() and this field are interchangeable.
     */
    @NonNull
    public final RelativeLayout rlSearchBarLayout;

    @NonNull
    public final View searchArea;

    private PublicSearchBarLayoutBinding(@NonNull RelativeLayout rootView,
                                         @NonNull TextView cancelBut,
                                         @NonNull ClearableEditText etSearchEdit,
                                         @NonNull RelativeLayout rlSearchBarLayout,
                                         @NonNull View searchArea) {
        this.rootView = rootView;
        this.cancelBut = cancelBut;
        this.etSearchEdit = etSearchEdit;
        this.rlSearchBarLayout = rlSearchBarLayout;
        this.searchArea = searchArea;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the new root, not parent, reaches bind; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.public_search_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicSearchBarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so a break reports exactly that view.
        missingId:
        {
            id = R.id.cancel_but;
            TextView cancelBut = ViewBindings.findChildViewById(rootView, id);
            if (cancelBut == null) {
                break missingId;
            }

            id = R.id.et_search_edit;
            ClearableEditText etSearchEdit = ViewBindings.findChildViewById(rootView, id);
            if (etSearchEdit == null) {
                break missingId;
            }

            // Taken directly from the root by a cast rather than by lookup, so it can never
            // trigger the missing-id path; a root that is not a RelativeLayout throws
            // ClassCastException here.
            RelativeLayout rlSearchBarLayout = (RelativeLayout) rootView;

            id = R.id.search_area;
            View searchArea = ViewBindings.findChildViewById(rootView, id);
            if (searchArea == null) {
                break missingId;
            }

            return new PublicSearchBarLayoutBinding((RelativeLayout) rootView, cancelBut, etSearchEdit,
                    rlSearchBarLayout, searchArea);
        }
        // E.g. if search_area is absent, id was last set to R.id.search_area before the break, so
        // that name appears in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
