/*
 * Holds the item_my_coupon_history_item layout together with references to its ten child views,
 * resolved once so adapters can reuse them. The inflate overloads only produce a root view and
 * delegate to bind. Bind looks each child up in field order and stops at the first absent id,
 * turning that id into a readable name for the exception. Only a complete set of views reaches the
 * private constructor, so no field of a live binding is ever null.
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
public final class ItemMyCouponHistoryItemBinding implements ViewBinding {
    /**
     * Outermost view of the layout, exposed through getRoot. It must be a RelativeLayout, because
     * bind casts to that type when it builds the binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView manJianTv;

    /**
     * Declared as plain View, so any view class carrying the middle_view id satisfies bind. A
     * caller needing a subtype must cast it.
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

    @NonNull
    public final TextView zheKouTv;

    /**
     * Reachable only from bind, which has already checked every argument for null. Final fields
     * keep the same view references for as long as the binding is held.
     */
    private ItemMyCouponHistoryItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView descTv, @NonNull TextView manJianTv, @NonNull View middleView,
            @NonNull TextView nameTv, @NonNull TextView priceLeftTv, @NonNull TextView priceTv,
            @NonNull ImageView quanImg, @NonNull TextView timeTv, @NonNull LinearLayout topLy,
            @NonNull TextView zheKouTv) {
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
        this.zheKouTv = zheKouTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCouponHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false attach: the root comes back unattached and without a parent's
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCouponHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater for layout parameters only. Attaching is left to the
        // explicit addView, so the inflater returns the new root itself rather than the parent.
        View root = inflater.inflate(R.layout.item_my_coupon_history_item, parent, false);
        // A null parent combined with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCouponHistoryItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.desc_tv;
            // The lookup searches descendants of rootView, and a null result ends the block at
            // once. A view found with the right id but the wrong class throws ClassCastException
            // on assignment instead.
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
            // Because the local is typed View, no cast can fail here; only a missing id stops the
            // lookup.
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

            id = R.id.zhe_kou_tv;
            TextView zheKouTv = ViewBindings.findChildViewById(rootView, id);
            if (zheKouTv == null) {
                break missingId;
            }

            // Reached only when all ten lookups return non-null. The cast then requires the root
            // to be a RelativeLayout.
            return new ItemMyCouponHistoryItemBinding((RelativeLayout) rootView, descTv, manJianTv,
                    middleView, nameTv, priceLeftTv, priceTv, quanImg, timeTv, topLy, zheKouTv);
        }
        // The id left from the last assignment is the missing one. getResourceName gives a
        // readable form such as "com.sylera.pocketradio:id/desc_tv".
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with desc_tv present and man_jian_tv absent, the later eight lookups never run,
        // and the message names man_jian_tv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
