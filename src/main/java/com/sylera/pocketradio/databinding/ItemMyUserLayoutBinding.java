/*
 * Holds the item_my_user_layout layout with its eight child views: two image views, one of them a
 * Material ShapeableImageView, plus plain and BL text views, resolved once for repeated use. The
 * inflate overloads produce the root and delegate to bind. Bind looks up each id in field order,
 * stops at the first absent one, and raises a NullPointerException naming it. The private
 * constructor is reached only with all eight views found, so a live binding never holds a null
 * field.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

/**
 * Use this class to create new instances of this view (e.g when used with
 * a {@link androidx.recyclerview.widget.RecyclerView.Adapter Adapter}) and to access the view's
 * properties.
 */
public final class ItemMyUserLayoutBinding implements ViewBinding {
    /**
     * Top of the inflated layout and the value getRoot returns. Bind casts to BLRelativeLayout, so
     * the layout root must be that class.
     */
    @NonNull
    private final BLRelativeLayout rootView;

    @NonNull
    public final ImageView ivArr;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final TextView tvLookNum;

    @NonNull
    public final BLTextView tvLyShop;

    @NonNull
    public final BLTextView tvMyActivity;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvToDayStep;

    @NonNull
    public final TextView tvUserCode;

    /**
     * Only bind calls this, after checking every view; the final fields fix the references for the
     * binding's lifetime.
     */
    private ItemMyUserLayoutBinding(@NonNull BLRelativeLayout rootView, @NonNull ImageView ivArr,
            @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvLookNum,
            @NonNull BLTextView tvLyShop, @NonNull BLTextView tvMyActivity, @NonNull TextView tvName,
            @NonNull TextView tvToDayStep, @NonNull TextView tvUserCode) {
        this.rootView = rootView;
        this.ivArr = ivArr;
        this.ivAvatar = ivAvatar;
        this.tvLookNum = tvLookNum;
        this.tvLyShop = tvLyShop;
        this.tvMyActivity = tvMyActivity;
        this.tvName = tvName;
        this.tvToDayStep = tvToDayStep;
        this.tvUserCode = tvUserCode;
    }

    @Override
    @NonNull
    public BLRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation; the parent only supplies layout parameters, and
        // addView does the attaching.
        View root = inflater.inflate(R.layout.item_my_user_layout, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyUserLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivArr;
            // findChildViewById searches below rootView. A null result breaks out with id still
            // holding this value, and a wrong-class match throws ClassCastException on assignment
            // instead.
            ImageView ivArr = ViewBindings.findChildViewById(rootView, id);
            if (ivArr == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            // Must be a ShapeableImageView or a subclass; a plain ImageView under this id fails
            // the cast.
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvLookNum;
            TextView tvLookNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLookNum == null) {
                break missingId;
            }

            id = R.id.tvLyShop;
            // Both BL fields need the BLTextView class in the layout, not a plain TextView.
            BLTextView tvLyShop = ViewBindings.findChildViewById(rootView, id);
            if (tvLyShop == null) {
                break missingId;
            }

            id = R.id.tvMyActivity;
            BLTextView tvMyActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvMyActivity == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvToDayStep;
            TextView tvToDayStep = ViewBindings.findChildViewById(rootView, id);
            if (tvToDayStep == null) {
                break missingId;
            }

            id = R.id.tvUserCode;
            TextView tvUserCode = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCode == null) {
                break missingId;
            }

            // The BLRelativeLayout cast is reached only once all eight lookups succeed.
            return new ItemMyUserLayoutBinding((BLRelativeLayout) rootView, ivArr, ivAvatar,
                    tvLookNum, tvLyShop, tvMyActivity, tvName, tvToDayStep, tvUserCode);
        }
        // Converts the leftover id to a name such as "com.sylera.pocketradio:id/tvName" for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, with ivArr through tvMyActivity found but tvName absent, the last two
        // lookups are skipped and id stays R.id.tvName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
