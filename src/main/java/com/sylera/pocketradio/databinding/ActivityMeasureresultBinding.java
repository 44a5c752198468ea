/*
 * Binds the activity_measureresult layout, a RelativeLayout root with eighteen child views: four
 * BLLinearLayout containers, two BLTextViews, ten plain TextViews, an ImageView and one view typed
 * only as View. Either inflate overload inflates the resource and delegates to bind, which
 * resolves the children one by one in a fixed order and stops at the first absent ID with a
 * NullPointerException that names it. A successful bind hands all eighteen references to the
 * private constructor, so every public field of a returned instance is non-null.
 */
package com.sylera.pocketradio.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * There are no setters and all fields are final; once bind returns the references cannot be
 * swapped, so a caller that needs views from another tree must bind again.
 */
@SuppressLint("NonConstantResourceId")
public final class ActivityMeasureresultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BLLinearLayout bloodPressureLy;

    @NonNull
    public final BLTextView btnNext;

    /**
     * Declared as plain View, so only View methods are available without a cast, and bind accepts
     * a view of any class under clike_close_view.
     */
    @NonNull
    public final View clikeCloseView;

    @NonNull
    public final TextView dotView;

    @NonNull
    public final ImageView ivDeveceimg;

    @NonNull
    public final BLLinearLayout linInIng;

    @NonNull
    public final BLLinearLayout linResult;

    @NonNull
    public final TextView otherDwTv;

    @NonNull
    public final BLLinearLayout otherResultLy;

    @NonNull
    public final TextView otherTitleTv;

    @NonNull
    public final TextView otherValueTv;

    @NonNull
    public final TextView scrollingTextView;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDes1;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvLow;

    @NonNull
    public final BLTextView tvPlayTts;

    @NonNull
    public final TextView tvResultTitle;

    /**
     * Argument order must match the call at the end of bind; long runs of neighbouring parameters
     * share the TextView type, such as otherTitleTv, otherValueTv and scrollingTextView, so
     * swapping two of them still compiles and binds the wrong views.
     */
    private ActivityMeasureresultBinding(@NonNull RelativeLayout rootView,
                                         @NonNull BLLinearLayout bloodPressureLy,
                                         @NonNull BLTextView btnNext, @NonNull View clikeCloseView,
                                         @NonNull TextView dotView, @NonNull ImageView ivDeveceimg,
                                         @NonNull BLLinearLayout linInIng,
                                         @NonNull BLLinearLayout linResult,
                                         @NonNull TextView otherDwTv,
                                         @NonNull BLLinearLayout otherResultLy,
                                         @NonNull TextView otherTitleTv,
                                         @NonNull TextView otherValueTv,
                                         @NonNull TextView scrollingTextView, @NonNull TextView tvDes,
                                         @NonNull TextView tvDes1, @NonNull TextView tvHeight,
                                         @NonNull TextView tvLow, @NonNull BLTextView tvPlayTts,
                                         @NonNull TextView tvResultTitle) {
        this.rootView = rootView;
        this.bloodPressureLy = bloodPressureLy;
        this.btnNext = btnNext;
        this.clikeCloseView = clikeCloseView;
        this.dotView = dotView;
        this.ivDeveceimg = ivDeveceimg;
        this.linInIng = linInIng;
        this.linResult = linResult;
        this.otherDwTv = otherDwTv;
        this.otherResultLy = otherResultLy;
        this.otherTitleTv = otherTitleTv;
        this.otherValueTv = otherValueTv;
        this.scrollingTextView = scrollingTextView;
        this.tvDes = tvDes;
        this.tvDes1 = tvDes1;
        this.tvHeight = tvHeight;
        this.tvLow = tvLow;
        this.tvPlayTts = tvPlayTts;
        this.tvResultTitle = tvResultTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes are not turned into layout params
     * and the view is returned unattached.
     */
    @NonNull
    public static ActivityMeasureresultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params while inflating; attaching is a separate addView step
     * taken only when attachToParent is true, where parent must be non-null. Because addView comes
     * before bind, a bind failure leaves the inflated tree inside parent.
     */
    @NonNull
    public static ActivityMeasureresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_measureresult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeasureresultBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress; each step overwrites it, so after a break it names the
        // failed one.
        int id;
        missingId:
        {
            // If rootView is not a ViewGroup, findChildViewById returns null for every ID, so
            // binding fails on blood_pressure_ly, the first lookup.
            id = R.id.blood_pressure_ly;
            // findChildViewById is generic, so its result is cast to the variable's type at
            // assignment; a view of another class under this ID throws ClassCastException, not the
            // missing-view error.
            BLLinearLayout bloodPressureLy = ViewBindings.findChildViewById(rootView, id);
            if (bloodPressureLy == null) {
                break missingId;
            }

            id = R.id.btn_next;
            BLTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.clike_close_view;
            View clikeCloseView = ViewBindings.findChildViewById(rootView, id);
            if (clikeCloseView == null) {
                break missingId;
            }

            id = R.id.dotView;
            TextView dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            id = R.id.ivDeveceimg;
            ImageView ivDeveceimg = ViewBindings.findChildViewById(rootView, id);
            if (ivDeveceimg == null) {
                break missingId;
            }

            id = R.id.linInIng;
            BLLinearLayout linInIng = ViewBindings.findChildViewById(rootView, id);
            if (linInIng == null) {
                break missingId;
            }

            id = R.id.linResult;
            BLLinearLayout linResult = ViewBindings.findChildViewById(rootView, id);
            if (linResult == null) {
                break missingId;
            }

            id = R.id.other_dw_tv;
            TextView otherDwTv = ViewBindings.findChildViewById(rootView, id);
            if (otherDwTv == null) {
                break missingId;
            }

            id = R.id.other_result_ly;
            BLLinearLayout otherResultLy = ViewBindings.findChildViewById(rootView, id);
            if (otherResultLy == null) {
                break missingId;
            }

            id = R.id.other_title_tv;
            TextView otherTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (otherTitleTv == null) {
                break missingId;
            }

            id = R.id.other_value_tv;
            TextView otherValueTv = ViewBindings.findChildViewById(rootView, id);
            if (otherValueTv == null) {
                break missingId;
            }

            id = R.id.scrollingTextView;
            TextView scrollingTextView = ViewBindings.findChildViewById(rootView, id);
            if (scrollingTextView == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvDes1;
            TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.tvHeight;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tvLow;
            TextView tvLow = ViewBindings.findChildViewById(rootView, id);
            if (tvLow == null) {
                break missingId;
            }

            id = R.id.tvPlayTts;
            BLTextView tvPlayTts = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTts == null) {
                break missingId;
            }

            // tvResultTitle is the last lookup, so its absence is reported only when the other
            // seventeen views are all present.
            id = R.id.tvResultTitle;
            TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTitle == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups returned non-null; the root is cast to
            // RelativeLayout, so a layout with a different root class fails here with
            // ClassCastException.
            return new ActivityMeasureresultBinding((RelativeLayout) rootView, bloodPressureLy,
                    btnNext, clikeCloseView, dotView, ivDeveceimg, linInIng, linResult, otherDwTv,
                    otherResultLy, otherTitleTv, otherValueTv, scrollingTextView, tvDes, tvDes1,
                    tvHeight, tvLow, tvPlayTts, tvResultTitle);
        }
        // Only the first missing view is reported. With linInIng and tvLow both absent, the
        // message is "Missing required view with ID: com.sylera.pocketradio:id/linInIng", and tvLow
        // surfaces only once linInIng is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
