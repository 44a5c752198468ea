/*
 * Lists a fixed set of two devices in a RecyclerView and opens each entry's activity from an item
 * tap or its settings tap. initDeviceData builds the list in a fixed order that
 * refreshDeviceStatus relies on. Entry 0 takes its connected flag from the scan manager's
 * detailConnState(19) and entry 1 from the ring SDK's connection state. The status is refreshed at
 * setup, on every resume and on each DeviceBleConnectStatusEvent from EventBus.
 */
package com.sylera.pocketradio.miaomi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.event.DeviceBleConnectStatusEvent;
import com.sylera.pocketradio.ui.adapter.DeviceListAdapter;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.obdevex.ringsdk.be.DeviceManager;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设备列表界面 - 显示所有可用设备，点击条目进入对应操作页面
 */
public class DeviceListActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private DeviceListAdapter adapter;
    /**
     * Order is meaningful: refreshDeviceStatus addresses entries 0 and 1 by position.
     */
    private List<DeviceItem> deviceList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_list;
    }

    @Override
    public void initView() {}

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        RelativeLayout relTitle = findViewById(R.id.rel_title);
        TextView tvTitle = relTitle.findViewById(R.id.tvTitle);
        TextView tvLeft = relTitle.findViewById(R.id.tvLeft);
        tvLeft.setOnClickListener(view -> finish());
        tvTitle.setText("设备管理");

        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 初始化数据
        initDeviceData();

        // 创建适配器
        adapter = new DeviceListAdapter();
        // The adapter gets the same list object, so a position from the click callbacks indexes
        // deviceList directly.
        adapter.setList(deviceList);

        // 添加点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceItem deviceItem = deviceList.get(position);
            // An entry with no target class ignores taps.
            if (deviceItem.targetClass != null) {
                Intent intent = new Intent(this, deviceItem.targetClass);
                startActivity(intent);
            }
        });

        // 设置按钮点击事件
        adapter.setOnSettingClickListener((position, deviceItem) -> {
            // Each entry's settings tap opens its settingClass, which is the same activity as its
            // target for both entries.
            if (deviceItem.settingClass != null) {
                Intent intent = new Intent(this, deviceItem.settingClass);
                startActivity(intent);
            }
        });

        // 设置适配器
        recyclerView.setAdapter(adapter);
        // Fills the connected flags before registering for change events, so the first draw
        // already shows the current state.
        refreshDeviceStatus();
        // Checked first because EventBus throws if the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void refreshDeviceStatus() {
        // With fewer than two entries the positional mapping below can't apply, so nothing is
        // updated.
        if(deviceList==null||deviceList.size()<2)
            return;
        deviceList.get(0).connected = YuwellScanFastManager.getInstance().detailConnState(19);
        deviceList.get(1).connected = DeviceManager.INSTANCE.isConnect();
        if (adapter!=null) {
            // Setting the same list again redraws the rows with their new connected flags.
            adapter.setList(deviceList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshDeviceStatus();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, mirroring the guarded register in initData.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)  // 状态栏字体深色
                .titleBarMarginTop(R.id.rel_title)
                .init();
    }
    @Override
    public IPresent createPresenter() {
        return null;
    }
    /**
     * No thread mode is given, so EventBus delivers on the thread that posted the event.
     */
    @Subscribe
    public void onDeviceConnectStatusEvent(DeviceBleConnectStatusEvent event) {
        refreshDeviceStatus();
    }

    @Override
    public void onClick(View view) {}

    /**
     * 初始化设备数据
     */
    private void initDeviceData() {
        deviceList = new java.util.ArrayList<>();

        // 这里添加设备数据，可以根据需求添加更多设备
        deviceList.add(new DeviceItem(R.drawable.ic_imgbg1, "智能台灯", MiaoMiOptActivity.class, MiaoMiOptActivity.class));
        deviceList.add(new DeviceItem(R.drawable.ic_aizo_ring, "智能戒指", AizoRingActivity.class, AizoRingActivity.class));


    }

    /**
     * 设备项实体类
     */
    public static class DeviceItem {
        public int iconRes;           // 图标资源ID
        public String name;           // 设备名称
        public Class<?> targetClass; // 目标Activity类
        public Class<?> settingClass; // 设置Activity类
        /**
         * Written only by refreshDeviceStatus; false until the first refresh.
         */
        public boolean connected;
        public DeviceItem(int iconRes, String name, Class<?> targetClass, Class<?> settingClass) {
            this.iconRes = iconRes;
            this.name = name;
            this.targetClass = targetClass;
            this.settingClass = settingClass;
        }


    }
}
