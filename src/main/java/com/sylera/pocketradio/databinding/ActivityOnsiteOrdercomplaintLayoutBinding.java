/*
 * Holds typed references into the activity_onsite_ordercomplaint_layout tree: five required
 * children and its RelativeLayout root. inflate creates the tree, and bind resolves each child by
 * id in a fixed order, throwing with the resource name of the first one that is absent. The root
 * is stored twice, privately for getRoot and publicly as viewRoot, and both refer to the same
 * object.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityOnsiteOrdercomplaintLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BLTextView btnLeft;

    @NonNull
    public final BLTextView btnRight;

    @NonNull
    public final BLEditText etChatname;

    @NonNull
    public final ConstraintLayout rlName;

    @NonNull
    public final View view1;

    /**
     * Set to the same object as the private rootView field, because bind passes the cast root for
     * both.
     */
    @NonNull
    public final RelativeLayout viewRoot;

    private ActivityOnsiteOrdercomplaintLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull BLTextView btnLeft, @NonNull BLTextView btnRight, @NonNull BLEditText etChatname,
            @NonNull ConstraintLayout rlName, @NonNull View view1,
            @NonNull RelativeLayout viewRoot) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.etChatname = etChatname;
        this.rlName = rlName;
        this.view1 = view1;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnsiteOrdercomplaintLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnsiteOrdercomplaintLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the inflater returns the new root and a given parent only
        // supplies layout params. Attaching happens next and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_onsite_ordercomplaint_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnsiteOrdercomplaintLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_left;
            BLTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            BLTextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.etChatname;
            BLEditText etChatname = ViewBindings.findChildViewById(rootView, id);
            if (etChatname == null) {
                break missingId;
            }

            id = R.id.rl_name;
            ConstraintLayout rlName = ViewBindings.findChildViewById(rootView, id);
            if (rlName == null) {
                break missingId;
            }

            // view1 is bound as a plain View, so any view class under this id is accepted and only
            // its absence fails.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // This cast, and the same one in the return, throws ClassCastException if the root is
            // not a RelativeLayout, and only after all five children were found.
            RelativeLayout viewRoot = (RelativeLayout) rootView;

            return new ActivityOnsiteOrdercomplaintLayoutBinding((RelativeLayout) rootView, btnLeft,
                    btnRight, etChatname, rlName, view1, viewRoot);
        }
        // Runs only after a break. With etChatname absent, for example, id still holds
        // R.id.etChatname, and its full resource name closes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
