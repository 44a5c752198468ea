/*
 * Shows the user's feed notification messages as a list, loaded through the presenter when the
 * screen starts. Clearing requires a confirmation dialog and then reloads the list. Tapping a
 * non-header row asks the presenter for that feed's detail and opens it only when the detail still
 * exists. Page analytics start in onResume and end in onPause, and the notification timer started
 * in onResume is stopped in onStop.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityDynamicNewMsgBinding;
import com.sylera.pocketradio.model.result.DynamicMsgResult;
import com.sylera.pocketradio.model.result.FeedDetailResult;
import com.sylera.pocketradio.model.section.FeedMsgSectionEntity;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.sylera.pocketradio.ui.adapter.DynamicNewMsgAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态消息列表
 */
public class DynamicNewMsgActivity extends BaseActivity<DynamicContract.Presenter> implements DynamicContract.View {
    ActivityDynamicNewMsgBinding binding;

    private DynamicNewMsgAdapter mAdapter;
    /**
     * Inflated once with no parent and set on the adapter whenever a load fails or returns no
     * messages.
     */
    private View empeyView;

    @Override
    public DynamicContract.Presenter createPresenter() {
        return new DynamicPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityDynamicNewMsgBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_new_msg;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer ends in onStop rather than onPause, so it keeps running while the screen is
        // only partly hidden.
        CountlyUtil.feedNotifiTimeStart();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        CountlyUtil.feedNotifiTimeEnd();
    }

    @Override
    public void initView() {
        binding.closeTv.setOnClickListener(this::onClick);
        binding.clearTv.setOnClickListener(this::onClick);
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
       getPresenter().getFeedMsgList();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_tv) {
            finish();
        }
        // A separate if, not else-if, since the two ids cannot match the same view.
        if (id == R.id.clear_tv) {
            // No dialog is offered when there is nothing to clear; a toast is shown instead.
            if (mAdapter == null||CollectionUtils.isEmpty(mAdapter.getData())){
                ToastUtils.showShort("暂无消息");
                return;
            }
            DialogUtils.generalDialogCommon(this, "是否清空全部消息？", "提示", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String content) {
                    getPresenter().clearFeedMsg();
                }
            });
        }
    }

    private void initRecyclerView() {
        empeyView = LayoutInflater.from(this).inflate(R.layout.dynamic_msg_list_empty, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rcy.setLayoutManager(linearLayoutManager);
        binding.rcy.postInvalidate();
        mAdapter = new DynamicNewMsgAdapter();
        binding.rcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Header rows carry no feed, so only content rows trigger a detail request. The
                // result arrives in feedDetailResult.
                if (!mAdapter.getData().get(position).isHeader) {
                    getPresenter().feedDetail(mAdapter.getData().get(position).t.feedId);
                }
            }
        });
    }

    @Override
    public void getFeedMsgListResult(boolean isSuccess, DynamicMsgResult result) {
        if (isSuccess){
            if (result != null && CollectionUtils.isNotEmpty(result.list)){
                List<FeedMsgSectionEntity> list = new ArrayList<>();
                // Each message is wrapped in its own section entity, in server order.
                for (int i = 0; i < result.list.size(); i++) {
                    FeedMsgSectionEntity section = new FeedMsgSectionEntity(result.list.get(i));
                    list.add(section);
                }
                mAdapter.setList(list);
            }else {
                // An empty success and a failure are handled alike: the list is cleared and the
                // empty view is attached.
                mAdapter.setList(new ArrayList<>());
                mAdapter.setEmptyView(empeyView);
            }
        }else {
            mAdapter.setList(new ArrayList<>());
            mAdapter.setEmptyView(empeyView);
        }
    }

    @Override
    public void feedDetailResult(boolean isSuccess, FeedDetailResult result) {
        if (isSuccess){
            if (result != null && result.detail != null){
                DynamicDetailsActivity.launcher(this, "" + result.detail.id);
            }else {
                ToastUtils.showShort("该动态已被删除");
            }
        }else {
            ToastUtils.showShort("该动态已被删除");
        }
    }

    @Override
    public void clearFeedMsgResult(boolean isSuccess) {
        // The list is reloaded whether or not clearing succeeded, so the screen shows what the
        // server still holds.
        getPresenter().getFeedMsgList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
