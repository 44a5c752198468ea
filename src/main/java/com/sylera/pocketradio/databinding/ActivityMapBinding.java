/*
 * Binds the activity_map layout: a RelativeLayout root with the TextViews addressDescTv and
 * addressTv, two BLTextViews, a MapView and a tvLeft TextView. inflate turns the resource into a
 * view tree and passes it to bind, which looks the six children up by ID and stores them in final
 * public fields. A child that cannot be found stops binding with a NullPointerException, so
 * callers either get every view or no binding at all.
 */
package com.sylera.pocketradio.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

/**
 * 地图
 */
@SuppressLint("NonConstantResourceId")
public final class ActivityMapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addressDescTv;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final BLTextView goDh;

    @NonNull
    public final BLTextView goPhone;

    /**
     * The binding only stores this reference and invokes none of the MapView's own methods.
     */
    @NonNull
    public final MapView map;

    @NonNull
    public final TextView tvLeft;

    private ActivityMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressDescTv,
                               @NonNull TextView addressTv, @NonNull BLTextView goDh,
                               @NonNull BLTextView goPhone, @NonNull MapView map,
                               @NonNull TextView tvLeft) {
        this.rootView = rootView;
        this.addressDescTv = addressDescTv;
        this.addressTv = addressTv;
        this.goDh = goDh;
        this.goPhone = goPhone;
        this.map = map;
        this.tvLeft = tvLeft;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call; the view is added to parent afterwards
     * only when attachToParent is true, and then parent must not be null.
     */
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a new holder on every call with nothing cached, so binding the same root twice yields
     * two instances over the same views.
     */
    @NonNull
    public static ActivityMapBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so the code after the labeled block can report
        // which one failed.
        int id;
        missingId:
        {
            id = R.id.address_desc_tv;
            TextView addressDescTv = ViewBindings.findChildViewById(rootView, id);
            if (addressDescTv == null) {
                break missingId;
            }

            id = R.id.address_tv;
            TextView addressTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.go_dh;
            BLTextView goDh = ViewBindings.findChildViewById(rootView, id);
            if (goDh == null) {
                break missingId;
            }

            id = R.id.go_phone;
            BLTextView goPhone = ViewBindings.findChildViewById(rootView, id);
            if (goPhone == null) {
                break missingId;
            }

            // map is checked fifth, so a missing map is reported only when the four text views
            // before it are present.
            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            // Cast to RelativeLayout, the type getRoot returns; a different root class throws
            // ClassCastException here.
            return new ActivityMapBinding((RelativeLayout) rootView, addressDescTv, addressTv,
                    goDh, goPhone, map, tvLeft);
        }
        // getResourceName gives "package:type/entry", so a missing go_dh reads
        // "com.sylera.pocketradio:id/go_dh".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
