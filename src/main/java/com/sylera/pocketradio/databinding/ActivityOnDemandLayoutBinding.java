/*
 * Wraps the view tree of the activity_on_demand_layout layout, giving typed final fields for
 * fourteen required child views and a RelativeLayout root. Either inflate overload creates the
 * tree and passes it to bind, and bind can also take a tree inflated elsewhere. bind looks up each
 * child by id in a fixed order, stops at the first one missing and throws with that view's
 * resource name. As a result, an instance exists only when all fourteen children were found. The
 * views are set once in the private constructor and never replaced.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class ActivityOnDemandLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView backTv;

    @NonNull
    public final BLRelativeLayout demandForTimeLy;

    @NonNull
    public final BLRelativeLayout demandForUserLy;

    @NonNull
    public final ImageView demandGsBg;

    @NonNull
    public final TextView demandNoUser;

    @NonNull
    public final TextView demandTimeTv;

    @NonNull
    public final BLTextView demandTv;

    @NonNull
    public final TextView demandUserIcon;

    @NonNull
    public final ImageView ivArr;

    @NonNull
    public final ImageView ivArr1;

    @NonNull
    public final TextView searchOnDemandDesc;

    @NonNull
    public final ShapeableImageView searchOnDemandIcon;

    @NonNull
    public final TextView searchOnDemandName;

    @NonNull
    public final LinearLayout topLy;

    /**
     * Only bind calls this constructor, after every argument was checked for null, which is what
     * backs the NonNull marks on the fields.
     */
    private ActivityOnDemandLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView backTv, @NonNull BLRelativeLayout demandForTimeLy,
            @NonNull BLRelativeLayout demandForUserLy, @NonNull ImageView demandGsBg,
            @NonNull TextView demandNoUser, @NonNull TextView demandTimeTv,
            @NonNull BLTextView demandTv, @NonNull TextView demandUserIcon,
            @NonNull ImageView ivArr, @NonNull ImageView ivArr1,
            @NonNull TextView searchOnDemandDesc, @NonNull ShapeableImageView searchOnDemandIcon,
            @NonNull TextView searchOnDemandName, @NonNull LinearLayout topLy) {
        this.rootView = rootView;
        this.backTv = backTv;
        this.demandForTimeLy = demandForTimeLy;
        this.demandForUserLy = demandForUserLy;
        this.demandGsBg = demandGsBg;
        this.demandNoUser = demandNoUser;
        this.demandTimeTv = demandTimeTv;
        this.demandTv = demandTv;
        this.demandUserIcon = demandUserIcon;
        this.ivArr = ivArr;
        this.ivArr1 = ivArr1;
        this.searchOnDemandDesc = searchOnDemandDesc;
        this.searchOnDemandIcon = searchOnDemandIcon;
        this.searchOnDemandName = searchOnDemandName;
        this.topLy = topLy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is left unattached, and its layout
     * attributes that need a parent's params are not applied.
     */
    @NonNull
    public static ActivityOnDemandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnDemandLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true, because attaching
        // there would return the parent rather than the new root. The parent is used only for the
        // root's layout params, and the addView below needs it to be non-null.
        View root = inflater.inflate(R.layout.activity_on_demand_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnDemandLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The lookups run in the order the fields are declared. When several views are absent, the
        // one reported is the earliest in this list, for instance back_tv before top_ly.
        missingId: {
            id = R.id.back_tv;
            TextView backTv = ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            id = R.id.demand_for_time_ly;
            BLRelativeLayout demandForTimeLy = ViewBindings.findChildViewById(rootView, id);
            if (demandForTimeLy == null) {
                break missingId;
            }

            id = R.id.demand_for_user_ly;
            BLRelativeLayout demandForUserLy = ViewBindings.findChildViewById(rootView, id);
            if (demandForUserLy == null) {
                break missingId;
            }

            id = R.id.demand_gs_bg;
            ImageView demandGsBg = ViewBindings.findChildViewById(rootView, id);
            if (demandGsBg == null) {
                break missingId;
            }

            id = R.id.demand_no_user;
            TextView demandNoUser = ViewBindings.findChildViewById(rootView, id);
            if (demandNoUser == null) {
                break missingId;
            }

            id = R.id.demand_time_tv;
            TextView demandTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (demandTimeTv == null) {
                break missingId;
            }

            // The lookup is typed by the variable it is assigned to, so a view of another class
            // under demand_tv fails here with ClassCastException rather than a missing-view error.
            id = R.id.demand_tv;
            BLTextView demandTv = ViewBindings.findChildViewById(rootView, id);
            if (demandTv == null) {
                break missingId;
            }

            id = R.id.demand_user_icon;
            TextView demandUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (demandUserIcon == null) {
                break missingId;
            }

            id = R.id.ivArr;
            ImageView ivArr = ViewBindings.findChildViewById(rootView, id);
            if (ivArr == null) {
                break missingId;
            }

            id = R.id.ivArr1;
            ImageView ivArr1 = ViewBindings.findChildViewById(rootView, id);
            if (ivArr1 == null) {
                break missingId;
            }

            id = R.id.search_on_demand_desc;
            TextView searchOnDemandDesc = ViewBindings.findChildViewById(rootView, id);
            if (searchOnDemandDesc == null) {
                break missingId;
            }

            id = R.id.search_on_demand_icon;
            ShapeableImageView searchOnDemandIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchOnDemandIcon == null) {
                break missingId;
            }

            id = R.id.search_on_demand_name;
            TextView searchOnDemandName = ViewBindings.findChildViewById(rootView, id);
            if (searchOnDemandName == null) {
                break missingId;
            }

            id = R.id.top_ly;
            LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
            if (topLy == null) {
                break missingId;
            }

            // The root cast is the last step, so a root that is not a RelativeLayout throws
            // ClassCastException only after all fourteen children were found.
            return new ActivityOnDemandLayoutBinding((RelativeLayout) rootView, backTv,
                    demandForTimeLy, demandForUserLy, demandGsBg, demandNoUser, demandTimeTv,
                    demandTv, demandUserIcon, ivArr, ivArr1, searchOnDemandDesc, searchOnDemandIcon,
                    searchOnDemandName, topLy);
        }
        // Reached only through a break, so id still holds the failed lookup's id. getResourceName
        // turns it into package:id/name text for the message, for example one ending in id/ivArr1
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
