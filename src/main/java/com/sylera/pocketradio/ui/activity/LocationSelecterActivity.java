/*
 * Fills one list with the current location followed by places within 1000 metres of it, and a
 * second list with suggestions for the typed text; typing switches which list is visible. Rows
 * from both lists go to select, which turns the chosen PoiItem into a LocationPointEvent, delivers
 * it and closes the screen. The callback sits in a static field that jumpTo sets and onDestroy
 * clears, so it belongs to the latest launch. city comes from the last known location and scopes
 * both searches.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityLocationSelecterLayoutBinding;
import com.sylera.pocketradio.event.LocationPointEvent;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.sylera.pocketradio.ui.adapter.LocationGeoAdapter;
import com.sylera.pocketradio.ui.adapter.LocationSelecterListAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a delivery address on the map: the places around the current location (the first row is
 * the location itself), or typed-address suggestions. The pick goes to the caller's callback, or,
 * without one, out as a LocationPointEvent.
 */
public class LocationSelecterActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        Inputtips.InputtipsListener {

    private static final String ADDRESS = "adressBean";
    /**
     * Static so the caller's callback survives the trip through startActivity; each jumpTo
     * overwrites it, null included.
     */
    private static CommonCallBack<LocationPointEvent> callBack;

    private ActivityLocationSelecterLayoutBinding binding;
    private final LocationSelecterListAdapter poiAdapter = new LocationSelecterListAdapter();
    private final LocationGeoAdapter tipsAdapter = new LocationGeoAdapter();
    /**
     * Stays empty when no last known location exists.
     */
    private String city = "";

    public static void jumpTo(Context context, OnsiteAddressResult.AdressBean adressBean,
                              CommonCallBack<LocationPointEvent> commonCallBack) {
        if (context == null) return;
        callBack = commonCallBack;
        context.startActivity(new Intent(context, LocationSelecterActivity.class).putExtra(ADDRESS, adressBean));
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityLocationSelecterLayoutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_selecter_layout;
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(v -> finish());
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(poiAdapter);
        binding.mTipsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mTipsRecyclerView.setAdapter(tipsAdapter);
        // Suggestions stay hidden until a request returns some.
        binding.mTipsRecyclerView.setVisibility(View.GONE);
        // Rows in the nearby list are already PoiItems, so they go to select unchanged.
        poiAdapter.setOnItemClickListener((a, view, position) -> select(poiAdapter.getItem(position)));
        tipsAdapter.setOnItemClickListener((a, view, position) -> {
            Tip tip = tipsAdapter.getItem(position);
            // A suggestion without a point cannot become a place, so it is ignored.
            if (tip.getPoint() == null) return;
            // Converts the tip into a PoiItem so both lists give select the same type; the city
            // comes from this screen's location.
            PoiItem item = new PoiItem(tip.getPoiID(), tip.getPoint(), tip.getName(), tip.getAddress());
            item.setAdName(tip.getDistrict());
            item.setCityName(city);
            select(item);
        });
        binding.mAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with the trimmed text.
                searchTips(s.toString().trim());
            }
        });
        searchNearby();
    }

    private void searchNearby() {
        // Without a last known location, the map and the list stay empty.
        AMapLocation location = LocationUtils.getInstance().getLastKnownLocationAmap();
        if (location == null) {
            return;
        }
        city = location.getCity() == null ? "" : location.getCity();
        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
        binding.mapView.getMap().addMarker(new MarkerOptions().position(new LatLng(point.getLatitude(), point.getLongitude())));
        // The first row is the location itself, named by its place name when it has one, otherwise
        // by its address.
        PoiItem here = new PoiItem("", point, TextUtils.isEmpty(location.getPoiName()) ? location.getAddress() : location.getPoiName(),
                location.getAddress());
        here.setProvinceName(location.getProvince());
        here.setCityName(location.getCity());
        here.setAdName(location.getDistrict());
        List<PoiItem> list = new ArrayList<>();
        list.add(here);
        // setList resets the list to this one row; onPoiSearched later appends the nearby places
        // after it.
        poiAdapter.setList(list);

        // Empty keyword and type within the city; the bound below limits the search to a
        // 1000-metre radius around the point.
        PoiSearch.Query query = new PoiSearch.Query("", "", city);
        PoiSearch search = new PoiSearch(this, query);
        search.setBound(new PoiSearch.SearchBound(point, 1000));
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    private void searchTips(String key) {
        // Blank input hides the suggestions and shows the nearby list again without sending a
        // request.
        if (TextUtils.isEmpty(key)) {
            binding.mTipsRecyclerView.setVisibility(View.GONE);
            binding.mRecyclerView.setVisibility(View.VISIBLE);
            return;
        }
        InputtipsQuery query = new InputtipsQuery(key, city);
        Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only rCode 1000 with places appends; in any other case the list keeps just the
        // current-location row.
        if (rCode == 1000 && result != null && result.getPois() != null) {
            poiAdapter.addData(result.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        // Suggestions show only for a successful request with at least one tip; otherwise the list
        // is emptied and the nearby list shows again.
        boolean any = rCode == 1000 && tips != null && !tips.isEmpty();
        tipsAdapter.setList(any ? tips : new ArrayList<>());
        binding.mTipsRecyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
        binding.mRecyclerView.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    private void select(PoiItem item) {
        // Items without coordinates are ignored, and the screen stays open.
        if (item == null || item.getLatLonPoint() == null) return;
        LocationPointEvent event = LocationPointEvent.buildEvent(item);
        // A caller's callback takes precedence; the EventBus post is used only when none is set.
        if (callBack != null) {
            callBack.onSuccess(event);
        } else {
            EventBus.getDefault().post(event);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        // Cleared so a later launch without a callback posts to EventBus rather than reaching the
        // old caller.
        callBack = null;
    }
}
