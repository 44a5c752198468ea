/*
 * Binds the item_my_coupon_item layout: twelve child views are found once and held in final fields
 * for the adapter or caller that owns the root. Both inflate overloads funnel into bind. Bind
 * walks the ids in field order, breaks out of the labelled block on the first one not found, and
 * reports that id by resource name in a NullPointerException. A binding object therefore exists
 * only when every expected view is present and of the declared type.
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

/**
 * Use this class to create new instances of this view (e.g when used with
 * a {@link androidx.recyclerview.widget.RecyclerView.Adapter Adapter}) and to access the view's
 * properties.
 */
public final class ItemMyCouponItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns. Bind casts the supplied view to
     * RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView manJianTv;

    /**
     * Typed as plain View, so the lookup accepts any view class with the middle_view id.
     */
    @NonNull
    public final View middleView;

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

    /**
     * A BLTextView from the imported background library, so the layout must declare that exact
     * class (or a subclass) under use_tv, or bind throws ClassCastException.
     */
    @NonNull
    public final BLTextView useTv;

    @NonNull
    public final LinearLayout userRulesLy;

    @NonNull
    public final TextView zheKouTv;

    /**
     * Called only by bind after all twelve views are found. Every field is final and non-null for
     * the binding's lifetime.
     */
    private ItemMyCouponItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView descTv,
            @NonNull TextView manJianTv, @NonNull View middleView, @NonNull TextView nameTv,
            @NonNull TextView priceLeftTv, @NonNull TextView priceTv, @NonNull ImageView quanImg,
            @NonNull TextView timeTv, @NonNull LinearLayout topLy, @NonNull BLTextView useTv,
            @NonNull LinearLayout userRulesLy, @NonNull TextView zheKouTv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.manJianTv = manJianTv;
        this.middleView = middleView;
        this.nameTv = nameTv;
        this.priceLeftTv = priceLeftTv;
        this.priceTv = priceTv;
        this.quanImg = quanImg;
        this.timeTv = timeTv;
        this.topLy = topLy;
        this.useTv = useTv;
        this.userRulesLy = userRulesLy;
        this.zheKouTv = zheKouTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the item gets no parent layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCouponItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false gives the root the parent's layout
        // parameters but returns the root itself, which bind needs.
        View root = inflater.inflate(R.layout.item_my_coupon_item, parent, false);
        // parent must be non-null here; otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCouponItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.desc_tv;
            // findChildViewById looks among the views below rootView and returns null on no match,
            // which breaks out with id still set to this value.
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.man_jian_tv;
            TextView manJianTv = ViewBindings.findChildViewById(rootView, id);
            if (manJianTv == null) {
                break missingId;
            }

            id = R.id.middle_view;
            View middleView = ViewBindings.findChildViewById(rootView, id);
            if (middleView == null) {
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

            id = R.id.use_tv;
            // The generic result is cast to BLTextView, so a plain TextView under use_tv raises
            // ClassCastException rather than reaching the missing-view path.
            BLTextView useTv = ViewBindings.findChildViewById(rootView, id);
            if (useTv == null) {
                break missingId;
            }

            id = R.id.user_rules_ly;
            LinearLayout userRulesLy = ViewBindings.findChildViewById(rootView, id);
            if (userRulesLy == null) {
                break missingId;
            }

            id = R.id.zhe_kou_tv;
            TextView zheKouTv = ViewBindings.findChildViewById(rootView, id);
            if (zheKouTv == null) {
                break missingId;
            }

            // The RelativeLayout cast runs last, after every lookup has passed.
            return new ItemMyCouponItemBinding((RelativeLayout) rootView, descTv, manJianTv,
                    middleView, nameTv, priceLeftTv, priceTv, quanImg, timeTv, topLy, useTv,
                    userRulesLy, zheKouTv);
        }
        // Resolves the first missing id to its name, e.g. "com.sylera.pocketradio:id/use_tv", for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Trace: if every view through top_ly is found but use_tv is missing, user_rules_ly and
        // zhe_kou_tv are never looked up, and id holds R.id.use_tv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
