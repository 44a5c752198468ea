/*
 * Wraps one inflated item_my_coupon_choose_item layout and keeps direct references to its nine
 * child views, so callers don't repeat id lookups. Creation runs one way: either inflate overload
 * builds the root view and passes it to bind. Bind resolves every child by id before it calls the
 * private constructor, so any instance that exists has all fields set. A layout that lacks one of
 * the ids fails inside bind with a NullPointerException naming that id, rather than failing later
 * when the view is first used.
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

/**
 * Use this class to create new instances of this view (e.g when used with
 * a {@link androidx.recyclerview.widget.RecyclerView.Adapter Adapter}) and to access the view's
 * properties.
 */
public final class ItemMyCouponChooseItemBinding implements ViewBinding {
    /**
     * The layout's outermost view, returned by getRoot. Bind casts the incoming view to
     * RelativeLayout, so the layout must have that type at its root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView chooseCouponImg;

    @NonNull
    public final TextView manJianTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceLeftTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final ImageView quanImg;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final LinearLayout topLy;

    @NonNull
    public final TextView zheKouTv;

    /**
     * Private, so bind is the only way to create an instance. Each argument is a view already
     * found non-null, and the fields are final, so the references never change for the life of the
     * binding.
     */
    private ItemMyCouponChooseItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView chooseCouponImg, @NonNull TextView manJianTv,
            @NonNull TextView nameTv, @NonNull TextView priceLeftTv, @NonNull TextView priceTv,
            @NonNull ImageView quanImg, @NonNull TextView timeTv, @NonNull LinearLayout topLy,
            @NonNull TextView zheKouTv) {
        this.rootView = rootView;
        this.chooseCouponImg = chooseCouponImg;
        this.manJianTv = manJianTv;
        this.nameTv = nameTv;
        this.priceLeftTv = priceLeftTv;
        this.priceTv = priceTv;
        this.quanImg = quanImg;
        this.timeTv = timeTv;
        this.topLy = topLy;
        this.zheKouTv = zheKouTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCouponChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without a parent's layout parameters and
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCouponChooseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true. The parent is
        // still supplied so that its layout parameters are generated for the root; attaching is
        // done by the addView below.
        View root = inflater.inflate(R.layout.item_my_coupon_choose_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCouponChooseItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.choose_coupon_img;
            // findChildViewById searches the views below rootView and yields null when none has
            // the id. The result is cast to the local's declared type, so a view with this id but
            // a different class throws ClassCastException instead of breaking out.
            ImageView chooseCouponImg = ViewBindings.findChildViewById(rootView, id);
            if (chooseCouponImg == null) {
                break missingId;
            }

            id = R.id.man_jian_tv;
            TextView manJianTv = ViewBindings.findChildViewById(rootView, id);
            if (manJianTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.price_left_tv;
            TextView priceLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (priceLeftTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.quan_img;
            ImageView quanImg = ViewBindings.findChildViewById(rootView, id);
            if (quanImg == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.top_ly;
            LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
            if (topLy == null) {
                break missingId;
            }

            id = R.id.zhe_kou_tv;
            TextView zheKouTv = ViewBindings.findChildViewById(rootView, id);
            if (zheKouTv == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all nine lookups succeed. A root of another
            // type throws ClassCastException here.
            return new ItemMyCouponChooseItemBinding((RelativeLayout) rootView, chooseCouponImg,
                    manJianTv, nameTv, priceLeftTv, priceTv, quanImg, timeTv, topLy, zheKouTv);
        }
        // Turns the numeric id into its resource name, e.g. "com.sylera.pocketradio:id/name_tv", so
        // the error names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if choose_coupon_img and man_jian_tv are found but name_tv is not, the
        // break skips the remaining six lookups and id still holds R.id.name_tv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
