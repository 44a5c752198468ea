/*
 * Lists VIP purchase records. initData sets up the RecyclerView and then asks the presenter for
 * the charge list. getChargeListResult fills the adapter from that list, or shows an empty-state
 * layout on failure or when no data comes back.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentBuyVipRecordListBinding;
import com.sylera.pocketradio.model.result.VipPurchaseListResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.PurchaseRecordsAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.mvp.BaseFragment;

import java.util.List;

public class BuyVipRecordFragment extends BaseFragment<OnSiteContract.Presenter> implements OnSiteContract.View {

    FragmentBuyVipRecordListBinding binding;

    private PurchaseRecordsAdapter adapter;
    private View empeyView;
    
    /**
     * No argument bundle is attached.
     */
    public static BuyVipRecordFragment getInstance() {
        return new BuyVipRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_vip_record_list;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentBuyVipRecordListBinding.bind(view);
    }

    @Override
    public void initView() {}


    @Override
    public void initData(Bundle savedInstanceState) {
        // The list is built first because the result callback writes into the adapter.
        initRecyclerView();//初始化列表
        getPresenter().getChargeList();
    }

    private void initRecyclerView() {

        // Inflated without a parent and handed to the adapter only when the load yields nothing.
        empeyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_purchase_record_empty, null);
        // The layout manager takes its context from the RecyclerView itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.recyclerview.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new PurchaseRecordsAdapter();
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            }
        });
    }

    @Override
    public void getChargeListResult(boolean success, List<VipPurchaseListResult.ListBean> data) {
        // On failure or an empty list, only the empty view is set and the rows are not cleared
        // here, so rows from an earlier load would stay.
        if (success && !CollectionUtils.isEmpty(data)) {
            adapter.setList(data);
        } else {
            adapter.setEmptyView(empeyView);
        }
    }
}
