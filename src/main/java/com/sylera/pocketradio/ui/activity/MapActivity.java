/*
 * Shows a fixed destination on an embedded AMap map and offers two actions on it: turn-by-turn
 * navigation through a map app installed on the device, or a phone call to a number passed in.
 * launch packs address, place text, phone and coordinates into the intent; onCreate unpacks them,
 * sets the text, creates the map, and drops a non-draggable marker at the destination. Once the
 * map has loaded, onMapLoaded moves the camera to that point. The map view's lifecycle is
 * forwarded by hand from this activity's onResume, onPause, onSaveInstanceState and onDestroy, and
 * the map needs that forwarding to render and to release its resources.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityMapBinding;
import com.sylera.pocketradio.util.MapUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.widget.dialog.BottomSelectDialog;

import java.util.ArrayList;

/**
 * Takes no presenter; createPresenter returns null and all logic lives in this activity.
 */
public class MapActivity extends BaseActivity implements AMap.OnMapLoadedListener {
    ActivityMapBinding binding;
    AMap aMap;
    MyLocationStyle myLocationStyle;
    private UiSettings mUiSettings;

    /**
     * Destination built once in onCreate; the marker, the camera move and every navigation request
     * all read this same value.
     */
    private LatLng latLng;
    private String addressStr;
    private String phone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initBinding() {
        binding = ActivityMapBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    /**
     * The latitude travels as the extra "l1" and the longitude as "l2"; a missing coordinate
     * reads back as 0.
     */
    public static void launch(Context context, Double latitude,Double longitude,String address, String addressPoi,String phone){
        Intent intent = new Intent(context,MapActivity.class);
        intent.putExtra("address",address);
        intent.putExtra("addressPoi",addressPoi);
        intent.putExtra("phone",phone);
        intent.putExtra("l1",latitude);
        intent.putExtra("l2",longitude);
        context.startActivity(intent);
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses binding right after super.onCreate, so the layout must already be inflated and
        // bound at this point.
        addressStr = getIntent().getStringExtra("address");
        String addressPoi = getIntent().getStringExtra("addressPoi");
        phone = getIntent().getStringExtra("phone");
        Double latitude= getIntent().getDoubleExtra("l1",0);
        Double longitude= getIntent().getDoubleExtra("l2",0);
        latLng = new LatLng(latitude, longitude);

        binding.addressTv.setText(addressStr);
        binding.addressDescTv.setText(addressPoi);

        // The map view must receive onCreate with the saved state before getMap is called or any
        // overlay is added.
        binding.map.onCreate(savedInstanceState);
        // The guard keeps listener, UI settings, location style and marker from being set up twice
        // if aMap already exists.
        if (aMap == null) {
            aMap = binding.map.getMap();
            aMap.setOnMapLoadedListener(this);
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            myLocationStyle.myLocationType(6);
            myLocationStyle.showMyLocation(true);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.drawable.map_my_location_img));// 设置小蓝点的图标
            myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
            myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
            aMap.setMyLocationStyle(myLocationStyle);
            // The location style is configured, but the location layer is switched off here, so
            // the custom icon is not shown unless location is enabled later.
            aMap.setMyLocationEnabled(false);


            MarkerOptions options = new MarkerOptions();
            //固定地址的地理位置
            options.position(latLng);
            options.draggable(false);
            options.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.map_location_img));
            // The marker is added right away, while the camera only moves in onMapLoaded, after
            // the map has finished loading.
            aMap.addMarker(options);
        }

    }

    @Override
    public void initView() {
        // All three buttons share handleClick, which tells them apart by view id.
        binding.tvLeft.setOnClickListener(this::handleClick);
        binding.goDh.setOnClickListener(this::handleClick);
        binding.goPhone.setOnClickListener(this::handleClick);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the activity's own teardown; the other lifecycle methods
        // below follow the same order of super first, then the map.
        binding.map.onDestroy();
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    /**
     * Each id is tested with its own if instead of else-if; only one can match a given view, so at
     * most one action runs.
     */
    public void handleClick(View view){
        if(view.getId() == R.id.tvLeft){
            finish();

        }
        if(view.getId() == R.id.go_dh){
            navigationDialog();
        }

        if(view.getId() == R.id.go_phone){
            // The call happens only after the user confirms the number in this dialog.
            DialogUtils.generalDialogCommon(mActivity, String.format("电话：%s", phone),"拨打电话" ,"确认","取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String str) {
                    // Calling needs a ready SIM card and then the phone permission; without a SIM
                    // a toast is shown and no permission is requested.
                    if(PhoneUtils.isSimCardReady()) {
                        CommonUtils.checkPermission(Constants.PREMISSIONS_CALL_PHONE, "电话权限使用说明：", "用于拨打客服电话,给好友拨打电话等场景", new CommonCallBack<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // Dials the number passed to launch; when the permission is
                                // refused, onError does nothing and no call is made.
                                PhoneUtils.call(phone);
                            }

                            @Override
                            public void onError(int type, String Msg) {

                            }
                        });
                    }else{
                        ToastUtils.showShort("请插入sim卡或用手机拨叫");
                    }
                }
            });
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }

    /**
     * The bounds hold a single point, so the camera centers on the destination with a padding of
     * 10.
     */
    @Override
    public void onMapLoaded() {
        //latLng为坐标
        LatLngBounds latLngBounds = new LatLngBounds.Builder().include(latLng).build();
        //第二个参数为边距
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 10));
    }


    /**
     * Builds the choices from the navigation apps actually installed, checked by package name, so
     * the dialog never offers an app that cannot open.
     */
    private void navigationDialog() {
        ArrayList<String> arrays = new ArrayList<>();
        if(AppUtils.isAppInstalled("com.autonavi.minimap")) {
            arrays.add("高德地图");
        }

        if(AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            arrays.add("百度地图");
        }

        if(AppUtils.isAppInstalled("com.tencent.map")) {
            arrays.add("腾讯地图");
        }
        // With none of the three apps installed, a toast is shown and no dialog opens.
        if(arrays.size()<=0){
            ToastUtils.showShort("您尚未安装地图");
            return;
        }
        BottomSelectDialog selectDialog = new BottomSelectDialog(this,arrays);
        // The choice is matched by its label text, so these labels must stay identical to the ones
        // added above, or a tap does nothing.
        selectDialog.setOnItemClickListener((AdapterView<?> parent, android.view.View view, int position, long id) -> {
            selectDialog.dismiss();
            if(arrays.get(position).equals("高德地图")){
                // Each helper gets zeros and a null name for the start and the stored coordinates
                // and address as the destination.
                MapUtil.openGaoDeNavi(this,  0,0,
                        null, latLng.latitude, latLng.longitude , addressStr);
            }else if(arrays.get(position).equals("百度地图")){
                MapUtil.openBaiDuNavi(this,  0,0,
                        null, latLng.latitude, latLng.longitude , addressStr);
            }else if(arrays.get(position).equals("腾讯地图")){
                MapUtil.openTencentMap(this,  0,0,
                        null, latLng.latitude, latLng.longitude , addressStr);
            }
        });
        selectDialog.show();
    }

}
