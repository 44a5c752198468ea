/*
 * Shows a heart check explanation built from a single presenter result. initData sets up the list
 * and then asks the presenter for the ECG info. electrocardiogramInfoResult expands that result
 * into three rows built with different constructors. A tap on a row branches on its item type:
 * type 0 opens a doctor's video, type 1 opens a service detail, and any other type does nothing.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityEcgEcplainLayoutBinding;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.model.bean.ElectrocardiogramInfo;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.EcgExplainAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EcgExplainActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {

    private ActivityEcgEcplainLayoutBinding binding;
    private EcgExplainAdapter mAdapter;

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("心脏检测");
        // setTextSize with a single argument is in sp units, so this title scales with the user's
        // font setting.
        binding.relTitle.tvTitle.setTextSize(25);
        binding.relTitle.tvLeft.setOnClickListener(view -> finish());
    }

    @Override
    public void initBinding() {
        binding = ActivityEcgEcplainLayoutBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // The recycler is set up first so that mAdapter exists before the result callback calls
        // setList.
        getPresenter().electrocardiogramInfo();
    }

    private void initRecyclerView() {
        mAdapter = new EcgExplainAdapter(new ArrayList<>());
        mAdapter.addChildClickViewIds(R.id.tvDeviceState);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each branch acts only when its id is non-null, so a row without a doctor or
                // service id ignores taps.
                ElectrocardiogramInfo info = mAdapter.getItem(position);
                if (info.getItemType()==0) {
                    if (info.doctorId != null) {
                        DoctorVideoActivity.jumpTo(EcgExplainActivity.this, info.doctorId);
                    }
                } else if (info.getItemType() == 1) {
                    if (info.serviceId != null) {
                        // The numeric service id is turned into a string by the concatenation with
                        // "".
                        UniManager.getInstance().openUniServiceDetail(EcgExplainActivity.this, info.serviceId + "");
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rcy.setLayoutManager(linearLayoutManager);
        binding.rcy.setAdapter(mAdapter);
    }

    @Override
    public void electrocardiogramInfoResult(boolean isSuccess, ElectrocardiogramInfo data) {
        // On failure the adapter keeps its initial empty list.
        if (isSuccess && data != null) {
            List<ElectrocardiogramInfo> electrocardiogramInfoList = new ArrayList<>();
            // The text content feeds both the first and the second row; the doctor fields go to
            // the second row and the service fields to the third.
            electrocardiogramInfoList.add(new ElectrocardiogramInfo(data.content));
            electrocardiogramInfoList.add(new ElectrocardiogramInfo(data.content, data.doctorId, data.doctorImg));
            electrocardiogramInfoList.add(new ElectrocardiogramInfo(data.serviceId, data.serviceImg));
            mAdapter.setList(electrocardiogramInfoList);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Matched by onPageEnd in onPause so analytics times each visit.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecg_ecplain_layout;
    }

}
