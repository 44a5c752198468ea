/*
 * Lists stages from the presenter and lets the user pick one and save it as their bound stage. The
 * list result copies each item's bind flag into its selection and remembers the bound id in
 * stageId. Tapping a row replaces stageId and the highlight, and Save sends userBindStage with
 * stageId. Success posts STAGE_UPDATE on EventBus and closes the screen. While the screen exists
 * it is registered on EventBus and reloads the list after a successful location event, but only if
 * the list is still empty.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityStorelistBinding;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.sylera.pocketradio.ui.adapter.ContactsStoreAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.StageItemBean;
import com.ixrotec.common.event.LocationEvent;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreListActivity extends BaseActivity<ContactsContract.Presenter> implements ContactsContract.View {

    ActivityStorelistBinding binding;
    ContactsStoreAdapter adapter;
    /**
     * Holds the id of the chosen stage. It stays null until the list marks a bound item or a row
     * is tapped.
     */
    private String stageId;

    public static void jumpTo(Context context) {
        Intent intent = new Intent(context, StoreListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration is needed for the updateData subscriber and is undone in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityStorelistBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public ContactsContract.Presenter createPresenter() {
        return new ContactsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_storelist;
    }

    @Override
    public void initView() {


    }


    @Override
    public void initData(Bundle savedInstanceState) {
        binding.relTitle.tvTitle.setText("驿站列表");
        binding.relTitle.tvLeft.setOnClickListener(v -> finish());
        binding.relTitle.tvRight.setText("保存");
        binding.relTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StringUtils.isEmpty counts null as empty, so saving before any selection only
                // shows the prompt toast.
                if (!StringUtils.isEmpty(stageId)) {
                    // This loading indicator is dismissed in userBindStageResult on both success
                    // and failure.
                    showLoading("");
                    getPresenter().userBindStage(stageId);
                } else {
                    ToastUtils.showShortToast("请选择驿站");
                }
            }
        });
        initRecy();
        getPresenter().stageList();
    }


    private void initRecy() {
        adapter = new ContactsStoreAdapter();
        adapter.addChildClickViewIds(R.id.tvCall);

        LinearLayoutManager myLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(myLayoutManager);
        binding.recyclerview.setAdapter(adapter);
        // A tap stores that row's id as the new choice and lets the adapter move the selection
        // mark to that position.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            stageId = adapter.getItem(position).id;
            adapter.setSelect(position);
        });
    }

    @Override
    public void stageListResult(boolean success, List<StageItemBean> list) {
        if (success && !CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                // If several items are bound, the last one wins. For example, with A unbound and B
                // and C bound, stageId ends as C's id.
                list.get(i).isSelect = list.get(i).bind;
                if (list.get(i).isSelect) {
                    stageId = list.get(i).id;
                }
            }
            adapter.setList(list);
        } else {
            // A failed or empty result leaves an empty list, which lets updateData fetch again on
            // the next successful location event.
            adapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void userBindStageResult(boolean success, String errorMsg) {
        dismissLoading();
        if (success) {
            // The update event is posted before finish so that other subscribers can refresh the
            // user's stage.
            EventBus.getDefault().post(UserInfoUpdateEvent.STAGE_UPDATE);
            ToastUtils.showShortToast("保存成功");
            finish();

        } else {
            // Appending an empty string makes a null message show as the text "null" instead of
            // passing null.
            ToastUtils.showShortToast(errorMsg + "");
        }
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This runs on the main thread and reacts only to LOCATION_SUCCESS, and only while the adapter
     * has no data, so a loaded list is never fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(LocationEvent event) {
        if (event == LocationEvent.LOCATION_SUCCESS) {
            if (CollectionUtils.isEmpty(adapter.getData())) {
                getPresenter().stageList();
            }
        }
    }
}
