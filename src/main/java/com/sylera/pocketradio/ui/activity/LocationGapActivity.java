/*
 * Reads the order from the intent in initData and fills the views and the map from its courier and
 * receiver fields in initView; without an order, the screen closes. Each coordinate pair goes
 * through toLatLng, and only pairs that parse get a marker and widen the camera bounds. The
 * MapView receives each activity lifecycle call, which it needs in order to draw and release the
 * map.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityLocationGapLayoutBinding;
import com.sylera.pocketradio.model.result.OnsiteOrderListResult;

/**
 * Where the order's courier is: the courier and the delivery address on the map, the courier's
 * name and photo, the expected delivery time, and a button to call the courier.
 */
public class LocationGapActivity extends BaseActivity {

    private static final String ORDER = "order";

    private ActivityLocationGapLayoutBinding binding;
    private OnsiteOrderListResult.OrderListBean order;

    public static void jumpTo(Context context, OnsiteOrderListResult.OrderListBean order) {
        if (context == null || order == null) return;
        // The order travels as a Serializable extra and is read back with getSerializableExtra.
        context.startActivity(new Intent(context, LocationGapActivity.class).putExtra(ORDER, order));
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityLocationGapLayoutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_gap_layout;
    }

    @Override
    public IPresent createPresenter() {
        // No presenter is created; everything shown comes from the intent.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        order = (OnsiteOrderListResult.OrderListBean) getIntent().getSerializableExtra(ORDER);
        // The MapView gets onCreate with the saved state before initView uses its map.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(v -> finish());
        // Without an order there is nothing to show; the return keeps the rest of initView from
        // reading a null order.
        if (order == null) {
            finish();
            return;
        }
        binding.tvName.setText(order.visitName == null ? "" : order.visitName);
        binding.tvExpectDeliveryTime.setText(order.expectDeliveryTimeStr == null ? "" : order.expectDeliveryTimeStr);
        // The transparent placeholder keeps the photo slot blank while the image loads.
        Glide.with(this).load(order.visitAvatar).placeholder(R.drawable.transparent).into(binding.ivImage);
        binding.linCall.setOnClickListener(v -> {
            // An empty or missing number makes the tap do nothing.
            if (!TextUtils.isEmpty(order.visitMobile)) {
                PhoneUtils.dial(order.visitMobile);
            }
        });
        LatLng courier = toLatLng(order.visitLat, order.visitLon);
        LatLng receiver = toLatLng(order.receiveLat, order.receiveLon);
        // The bounds collect only points that parsed, so the camera fits one point or both.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        if (courier != null) {
            binding.mapView.getMap().addMarker(new MarkerOptions().position(courier));
            bounds.include(courier);
        }
        if (receiver != null) {
            binding.mapView.getMap().addMarker(new MarkerOptions().position(receiver));
            bounds.include(receiver);
        }
        // The camera moves only when at least one point exists; 60dp of padding keeps the markers
        // off the edges.
        if (courier != null || receiver != null) {
            binding.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), SizeUtils.dp2px(60)));
        }
    }

    /**
     * Null when either coordinate is missing or not a number.
     */
    static LatLng toLatLng(String lat, String lon) {
        try {
            // parseDouble throws NullPointerException for null and NumberFormatException for text
            // such as "" or "abc"; either one yields null, e.g. ("30.5", null) gives null.
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map resumes drawing together with the screen.
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the map pauses together with the screen.
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded so the map releases its resources when the screen is destroyed.
        binding.mapView.onDestroy();
    }
}
