/*
 * Binds the activity_mediarecords layout, a RelativeLayout root with fourteen child views, among
 * them a CheckBox, a LottieAnimationView, a RecyclerView, BLRelativeLayout and LinearLayout
 * containers, and several TextView and BLTextView labels. The inflate overloads inflate the
 * resource and pass the root to bind, which resolves each child by ID in a fixed sequence and
 * returns an instance holding them all, or throws a NullPointerException naming the first ID it
 * did not find. Callers take the root from getRoot and reach children through the final public
 * fields.
 */
package com.sylera.pocketradio.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.pocketradio.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

@SuppressLint("NonConstantResourceId")
public final class ActivityMediarecordsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox agreeCb;

    /**
     * The binding stores the animation view without starting or configuring it.
     */
    @NonNull
    public final LottieAnimationView doctorGuide;

    @NonNull
    public final TextView linEmptyView;

    /**
     * Only the reference is held; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final BLRelativeLayout relNowWz;

    @NonNull
    public final LinearLayout relNowWzBottom;

    @NonNull
    public final RelativeLayout relTitle;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final BLTextView tvDuration;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvQuota;

    /**
     * tvRight is a BLTextView here while tvLeft and tvTitle are plain TextViews; the typed lookups
     * in bind require exactly these classes.
     */
    @NonNull
    public final BLTextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * The fourteen child parameters follow the root in the same order bind passes them; adjacent
     * parameters such as tvAgreement and tvContent share the TextView type, so a swapped pair
     * would still compile.
     */
    private ActivityMediarecordsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agreeCb,
                                        @NonNull LottieAnimationView doctorGuide,
                                        @NonNull TextView linEmptyView,
                                        @NonNull RecyclerView recyclerview,
                                        @NonNull BLRelativeLayout relNowWz,
                                        @NonNull LinearLayout relNowWzBottom,
                                        @NonNull RelativeLayout relTitle,
                                        @NonNull TextView tvAgreement, @NonNull TextView tvContent,
                                        @NonNull BLTextView tvDuration, @NonNull TextView tvLeft,
                                        @NonNull TextView tvQuota, @NonNull BLTextView tvRight,
                                        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.agreeCb = agreeCb;
        this.doctorGuide = doctorGuide;
        this.linEmptyView = linEmptyView;
        this.recyclerview = recyclerview;
        this.relNowWz = relNowWz;
        this.relNowWzBottom = relNowWzBottom;
        this.relTitle = relTitle;
        this.tvAgreement = tvAgreement;
        this.tvContent = tvContent;
        this.tvDuration = tvDuration;
        this.tvLeft = tvLeft;
        this.tvQuota = tvQuota;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediarecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; attaching happens through addView only when attachToParent is
     * true, which requires a non-null parent, and it precedes bind, so a failed bind leaves the
     * view attached.
     */
    @NonNull
    public static ActivityMediarecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mediarecords, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediarecordsBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup, so its value on breaking out is the ID that returned
        // null.
        int id;
        missingId:
        {
            // Lookups run in field-declaration order starting with agree_cb; if the root is not a
            // ViewGroup, every lookup returns null and the error names agree_cb.
            id = R.id.agree_cb;
            CheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
            if (agreeCb == null) {
                break missingId;
            }

            id = R.id.doctor_guide;
            LottieAnimationView doctorGuide = ViewBindings.findChildViewById(rootView, id);
            if (doctorGuide == null) {
                break missingId;
            }

            id = R.id.linEmptyView;
            TextView linEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (linEmptyView == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.relNowWz;
            BLRelativeLayout relNowWz = ViewBindings.findChildViewById(rootView, id);
            if (relNowWz == null) {
                break missingId;
            }

            id = R.id.relNowWzBottom;
            LinearLayout relNowWzBottom = ViewBindings.findChildViewById(rootView, id);
            if (relNowWzBottom == null) {
                break missingId;
            }

            // rel_title is the seventh lookup, so its absence is reported only if the six views
            // before it were all found.
            id = R.id.rel_title;
            RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
            if (relTitle == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            BLTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tvQuota;
            TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
            if (tvQuota == null) {
                break missingId;
            }

            // The result is cast to BLTextView at assignment, so a plain TextView under tvRight
            // throws ClassCastException instead of reaching the missing-view path.
            id = R.id.tvRight;
            BLTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only when all fourteen lookups succeed; the root is cast to RelativeLayout, the
            // type getRoot returns.
            return new ActivityMediarecordsBinding((RelativeLayout) rootView, agreeCb, doctorGuide,
                    linEmptyView, recyclerview, relNowWz, relNowWzBottom, relTitle, tvAgreement,
                    tvContent, tvDuration, tvLeft, tvQuota, tvRight, tvTitle);
        }
        // getResourceName yields "package:type/entry", so a missing tvQuota reads
        // "com.sylera.pocketradio:id/tvQuota".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
