/*
 * Gives typed, final access to the views of the activity_onsite_pay_layout tree: eight required
 * children plus the RelativeLayout root, which is also exposed as viewRoot. Callers either inflate
 * the layout through one of the inflate overloads or pass an already inflated tree to bind. bind
 * resolves the children by id one at a time in declaration order. The first one not found ends the
 * lookup with a NullPointerException naming it, so no instance is ever built with a null field.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

public final class ActivityOnsitePayLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeImg;

    @NonNull
    public final LinearLayout payLy;

    @NonNull
    public final ImageView payResultImg;

    @NonNull
    public final LinearLayout payResultLy;

    @NonNull
    public final TextView payResultTv;

    @NonNull
    public final ImageView qrcodeImg;

    @NonNull
    public final BLTextView tryTv;

    @NonNull
    public final View view1;

    /**
     * Same object as the private rootView returned by getRoot, because bind passes the cast root
     * for both arguments.
     */
    @NonNull
    public final RelativeLayout viewRoot;

    private ActivityOnsitePayLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeImg, @NonNull LinearLayout payLy,
            @NonNull ImageView payResultImg, @NonNull LinearLayout payResultLy,
            @NonNull TextView payResultTv, @NonNull ImageView qrcodeImg, @NonNull BLTextView tryTv,
            @NonNull View view1, @NonNull RelativeLayout viewRoot) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.payLy = payLy;
        this.payResultImg = payResultImg;
        this.payResultLy = payResultLy;
        this.payResultTv = payResultTv;
        this.qrcodeImg = qrcodeImg;
        this.tryTv = tryTv;
        this.view1 = view1;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnsitePayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root stays detached and its layout attributes that
        // need a parent's params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnsitePayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below rather than by the inflater, so bind always
        // receives the inflated root itself and not the parent. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_onsite_pay_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnsitePayLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.close_img;
            ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.pay_ly;
            LinearLayout payLy = ViewBindings.findChildViewById(rootView, id);
            if (payLy == null) {
                break missingId;
            }

            id = R.id.pay_result_img;
            ImageView payResultImg = ViewBindings.findChildViewById(rootView, id);
            if (payResultImg == null) {
                break missingId;
            }

            id = R.id.pay_result_ly;
            LinearLayout payResultLy = ViewBindings.findChildViewById(rootView, id);
            if (payResultLy == null) {
                break missingId;
            }

            id = R.id.pay_result_tv;
            TextView payResultTv = ViewBindings.findChildViewById(rootView, id);
            if (payResultTv == null) {
                break missingId;
            }

            id = R.id.qrcode_img;
            ImageView qrcodeImg = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeImg == null) {
                break missingId;
            }

            id = R.id.try_tv;
            BLTextView tryTv = ViewBindings.findChildViewById(rootView, id);
            if (tryTv == null) {
                break missingId;
            }

            // Typed as a plain View, so the lookup accepts any class under view1 and fails only
            // when the view is absent.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, and this check comes
            // only after all eight children were found.
            RelativeLayout viewRoot = (RelativeLayout) rootView;

            return new ActivityOnsitePayLayoutBinding((RelativeLayout) rootView, closeImg, payLy,
                    payResultImg, payResultLy, payResultTv, qrcodeImg, tryTv, view1, viewRoot);
        }
        // Only a break reaches here. If, say, qrcode_img is absent while close_img through
        // pay_result_tv exist, id holds R.id.qrcode_img, and getResourceName gives its
        // package:id/qrcode_img form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
