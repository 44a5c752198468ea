/*
 * Shows the user's purchase records in a vertical list and reports back to the screen that opened
 * it once it closes. initData sets the title and asks the presenter for the records through
 * getChargeList. The presenter answers through getChargeListResult, which either fills the adapter
 * or installs an empty-state view. The static callback set by jumpTo is fired from finish() and
 * dropped in onDestroy.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityPurchaserecordBinding;
import com.sylera.pocketradio.model.result.VipPurchaseListResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.PurchaseRecordsAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.mvp.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class PurchaseRecordActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {

    /**
     * Static so that jumpTo can set it before any instance exists; each jumpTo replaces it.
     * finish() fires it and onDestroy clears it.
     */
    static CommonCallBack<String> callBack;
    public static void jumpTo(Context context, CommonCallBack<String> callBack) {
        PurchaseRecordActivity.callBack = new WeakReference<>(callBack).get();
        Intent intent = new Intent(context, PurchaseRecordActivity.class);
        context.startActivity(intent);
    }
    ActivityPurchaserecordBinding binding;
    private PurchaseRecordsAdapter adapter;

    @Override
    public void initBinding() {
        binding= ActivityPurchaserecordBinding.inflate(LayoutInflater.from(this));
        // Hands the binding to BaseActivity as well; views are reached through this field from
        // initView onward.
        baseBinding = binding;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initView() {
        binding.relTitle.tvLeft.setOnClickListener(this::handleClick);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Vertical list with nested scrolling off, so a scrolling parent in the layout handles the
        // scroll instead of the list.
        LinearLayoutManager lm = new LinearLayoutManager(binding.recyclerview.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(lm);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();

        adapter = new PurchaseRecordsAdapter();
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.relTitle.tvTitle.setText("订购记录");
        // The reply comes back asynchronously through getChargeListResult.
        getPresenter().getChargeList();
    }

    @Override
    public void getChargeListResult(boolean success, List<VipPurchaseListResult.ListBean> result) {
        // A failed request and a successful but null or empty list both take the empty-view
        // branch.
        if (success && !CollectionUtils.isEmpty(result)) {
            adapter.setList(result);
        } else {
            // Inflated with a null parent, so layout_ attributes on the root of the empty layout
            // are not applied.
            View empty_view = LayoutInflater.from(binding.recyclerview.getContext()).
                    inflate(R.layout.item_purchase_record_empty,null);
            adapter.setEmptyView(empty_view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchaserecord;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so the caller's callback is not kept alive or fired by a
        // later instance.
        if (callBack != null) {
            callBack = null;
        }
    }

    @Override
    public void finish() {
        // The callback fires after the normal finish with the value "finish", so every close that
        // goes through finish(), including the title back button, notifies the caller.
        super.finish();
        if (callBack != null) {
            callBack.onSuccess("finish");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics are paired with onPause by class simple name, so time is counted only
        // while the screen is in the foreground.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
