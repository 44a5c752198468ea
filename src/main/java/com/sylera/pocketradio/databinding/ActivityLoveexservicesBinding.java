/*
 * Binds the activity_loveexservices layout to typed fields. The inflate overloads build the view
 * tree from that resource and hand its root to bind, which looks up six child views by ID and
 * wraps them with the LinearLayout root in an immutable holder. A child that cannot be found ends
 * binding with a NullPointerException naming that ID, so a returned instance has every field set.
 */
package com.sylera.pocketradio.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.view.AutoTextView;
import com.ixrotec.common.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The constructor is private and every field is final, so instances come only from bind and their
 * view references never change afterwards.
 */
@SuppressLint("NonConstantResourceId")
public final class ActivityLoveexservicesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoScrollViewPager mViewPager;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final RelativeLayout relTitle;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final AutoTextView tvTitle;

    private ActivityLoveexservicesBinding(@NonNull LinearLayout rootView,
                                          @NonNull NoScrollViewPager mViewPager, @NonNull MagicIndicator magicIndicator,
                                          @NonNull RelativeLayout relTitle, @NonNull TextView tvLeft,
                                          @NonNull TextView tvRight, @NonNull AutoTextView tvTitle) {
        this.rootView = rootView;
        this.mViewPager = mViewPager;
        this.magicIndicator = magicIndicator;
        this.relTitle = relTitle;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no layout params are derived for the root and nothing is
     * attached.
     */
    @NonNull
    public static ActivityLoveexservicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; the view is added by hand afterwards when
     * attachToParent is true, which needs a non-null parent. That addView runs before bind, so a
     * bind failure leaves the view inside parent.
     */
    @NonNull
    public static ActivityLoveexservicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_loveexservices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoveexservicesBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it holds the ID that came back null.
        int id;
        missingId:
        {
            id = R.id.mViewPager;
            NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.rel_title;
            RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
            if (relTitle == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tvRight;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose root is another class throws
            // ClassCastException here instead of the missing-view error.
            return new ActivityLoveexservicesBinding((LinearLayout) rootView, mViewPager,
                    magicIndicator, relTitle, tvLeft, tvRight, tvTitle);
        }
        // With the first four lookups passing and tvRight absent, the message names tvRight and
        // tvTitle is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
