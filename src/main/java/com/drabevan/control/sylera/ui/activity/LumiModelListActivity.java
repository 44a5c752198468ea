/*
 * Shows the device models the server offers as a two-column grid and starts device setup for the
 * one the user taps. initData must call initRcy before getLumiList, because the network callback
 * writes into the adapter that initRcy creates. A tap is handed to the access SDK's configuration
 * module, which reports back through a LumiResultCallBack. On success, the SDK's own screen and
 * MyLumiActivity are closed, and room selection opens with the result parsed as an
 * IotDeviceBindBean.
 */
package com.drabevan.control.sylera.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.databinding.ActivityLumiModelListBinding;
import com.drabevan.control.sylera.http.ApiUtil;
import com.drabevan.control.sylera.manager.LumiHelper;
import com.drabevan.control.sylera.manager.LumiUserManager;
import com.drabevan.control.sylera.model.IotDeviceBindBean;
import com.drabevan.control.sylera.ui.adapter.LumiModelListAdapter;
import com.drabevan.moudle.access.LMAccessSDKManager;
import com.drabevan.moudle.access.callback.LumiResultCallBack;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LumiModelListActivity extends BaseActivity {

    /**
     * Filled in initBinding and shared with the base class through baseBinding; initView and
     * initRcy read it, so they depend on initBinding having run first.
     */
    private ActivityLumiModelListBinding binding;

    @Override
    public void initBinding() {
        binding = ActivityLumiModelListBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setTextSize(24);
        binding.relTitle.tvTitle.setText("添加设备");
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lumi_model_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRcy();
        getLumiList();
    }

    private LumiModelListAdapter lumiModelListAdapter;

    private void initRcy() {
        GridLayoutManager layoutManager = new GridLayoutManager(binding.rcy.getContext(), 2);
        binding.rcy.setLayoutManager(layoutManager);
        binding.rcy.setNestedScrollingEnabled(false);
        binding.rcy.setHasFixedSize(true);
        binding.rcy.setFocusable(false);
        lumiModelListAdapter = new LumiModelListAdapter();
        binding.rcy.setAdapter(lumiModelListAdapter);
        lumiModelListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Taps are ignored, with no message, until LumiHelper reports that it has finished
                // initialising.
                if (!LumiHelper.getInstance().isHasInit()) {
                    return;
                }
                // The model comes from the adapter's current data at the tapped position, and the
                // user's positionId is passed for both position arguments.
                LMAccessSDKManager.Companion.getInstance().gotoAccessConfigModule(
                        LumiModelListActivity.this,
                        lumiModelListAdapter.getData().get(position).model,
                        LumiUserManager.getInstance().getUserInfo().positionId,
                        LumiUserManager.getInstance().getUserInfo().positionId,
                        "aiot-coap.aqara.cn",
                        new LumiResultCallBack() {
                        @Override
                            public void success(WeakReference<Activity> weakReference, String result) {
                                QLogUtil.logD("===","success");
                                // The SDK hands back its own activity through the weak reference,
                                // so finishing it closes the SDK screen before MyLumiActivity is
                                // finished and room selection opens.
                                weakReference.get().finish();
                                ActivityUtils.finishActivity(MyLumiActivity.class);
                                DeviceBindChooseRoomActivity.launcher(LumiModelListActivity.this, GsonUtils.fromJson(result, IotDeviceBindBean.class));
                            }

                            @Override
                            public void fail(Integer code, String errInfo) {
                                QLogUtil.logD("===","fail");
                                // Only code 10011 produces a toast; every other failure code is
                                // just logged.
                                if(code==10011){
                                    ToastUtils.showShort("设备不支持配置化入网");
                                }
                            }
                        });
            }
        });
    }


    @SuppressLint("CheckResult")
    public void getLumiList() {
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // the adapter is only updated on the UI thread.
        ApiUtil.getApiInstance()
                .getAqaraModelList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aqaraModelListResultBaseResult -> {
                    // A c of 0 marks success, and its d payload replaces the whole grid; any other
                    // c leaves the grid unchanged, and errors go to an empty handler.
                    if (aqaraModelListResultBaseResult.getC() == 0) {
                        lumiModelListAdapter.setList(aqaraModelListResultBaseResult.getD());
                    }
                }, throwable -> {
                });

    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left button is handled, and it closes the screen.
        if (v.getId() == R.id.tvLeft) {
            finish();
        }
    }

    @Override
    public IPresent createPresenter() {
        // No presenter is used; the list is fetched directly through ApiUtil.
        return null;
    }
}
