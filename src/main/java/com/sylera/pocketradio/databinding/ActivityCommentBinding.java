/*
 * Wraps the views of the activity_comment layout so callers reach them through fields instead of
 * repeated lookups. The flow is inflate, which builds the view tree without attaching it, then
 * bind, which finds six required children by ID and either returns a filled instance or throws
 * naming the first ID it could not find. The root CoordinatorLayout is kept twice: as the private
 * rootView_ behind getRoot and as the public rootView field, both pointing at the same object.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class ActivityCommentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView_;
    @NonNull
    public final ShadowLayout bottomSheet;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView ivAudio;
    @NonNull
    public final ShapeableImageView ivHeadMy;
    @NonNull
    public final BLLinearLayout rlDialogBottom;
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final BLTextView tvDialogMessage;

    private ActivityCommentBinding(@NonNull CoordinatorLayout rootView_, @NonNull ShadowLayout bottomSheet,
                                   @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivAudio,
                                   @NonNull ShapeableImageView ivHeadMy, @NonNull BLLinearLayout rlDialogBottom,
                                   @NonNull CoordinatorLayout rootView, @NonNull BLTextView tvDialogMessage) {
        this.rootView_ = rootView_;
        this.bottomSheet = bottomSheet;
        this.fragmentContainer = fragmentContainer;
        this.ivAudio = ivAudio;
        this.ivHeadMy = ivHeadMy;
        this.rlDialogBottom = rlDialogBottom;
        this.rootView = rootView;
        this.tvDialogMessage = tvDialogMessage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only supplies layout parameters here; attachment is done by hand below, so a
        // true attachToParent needs a non-null parent.
        View root_ = inflater.inflate(R.layout.activity_comment, parent, false);
        if (attachToParent) {
            parent.addView(root_);
        }
        return bind(root_);
    }

    @NonNull
    public static ActivityCommentBinding bind(@NonNull View rootView_) {
        int id;
        // Any absent view breaks out of this labelled block to the throw at the end, while success
        // returns from inside, so code after the block runs only on failure.
        missingId:
        {
            id = R.id.bottom_sheet;
            // The id variable is set before each lookup so that it names the view that was
            // missing; when several are missing, the first in this order wins, e.g. if
            // bottom_sheet and iv_audio are both absent only bottom_sheet is reported.
            ShadowLayout bottomSheet = (ShadowLayout) ViewBindings.findChildViewById(rootView_, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView_, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.iv_audio;
            ImageView ivAudio = (ImageView) ViewBindings.findChildViewById(rootView_, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.ivHeadMy;
            ShapeableImageView ivHeadMy = (ShapeableImageView) ViewBindings.findChildViewById(rootView_, id);
            if (ivHeadMy == null) {
                break missingId;
            }

            id = R.id.rlDialogBottom;
            BLLinearLayout rlDialogBottom = (BLLinearLayout) ViewBindings.findChildViewById(rootView_, id);
            if (rlDialogBottom == null) {
                break missingId;
            }

            // A root of any other type fails here with ClassCastException rather than with the
            // missing-view error.
            CoordinatorLayout rootView = (CoordinatorLayout) rootView_;

            id = R.id.tvDialogMessage;
            BLTextView tvDialogMessage = (BLTextView) ViewBindings.findChildViewById(rootView_, id);
            if (tvDialogMessage == null) {
                break missingId;
            }

            return new ActivityCommentBinding((CoordinatorLayout) rootView_, bottomSheet, fragmentContainer, ivAudio,
                    ivHeadMy, rlDialogBottom, rootView, tvDialogMessage);
        }
        // Converts the integer ID to its resource name so the message is readable.
        String missingId = rootView_.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
