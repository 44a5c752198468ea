/*
 * Shows purchased gift card orders and keeps each order's given-away count current. initData
 * builds the list and asks the presenter for the orders, and the callback fills the adapter or
 * shows an empty layout. Tapping a row opens one of two detail screens, chosen by cardType. The
 * fragment is registered on EventBus from initView until onDestroyView. Each SendDzVipCardEvent in
 * that span raises giveCount on the order with the matching id.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentBuyGiftCardListBinding;
import com.sylera.pocketradio.event.SendDzVipCardEvent;
import com.sylera.pocketradio.model.bean.VipCardOrderListChildBean;
import com.sylera.pocketradio.model.result.VipCardOrderListResult;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.sylera.pocketradio.ui.activity.DzCardDetailsActivity;
import com.sylera.pocketradio.ui.activity.StCardDetailsActivity;
import com.sylera.pocketradio.ui.adapter.BuyGiftCardItemListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.mvp.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyGiftCardListFragment extends BaseFragment<GiftCardContract.Presenter> implements GiftCardContract.View {

    FragmentBuyGiftCardListBinding binding;
    private BuyGiftCardItemListAdapter adapter;
    /**
     * Empty-state layout, inflated without a parent and attached to the adapter only when there
     * are no rows to show.
     */
    private View empeyView;

    public static BuyGiftCardListFragment getInstance() {
        BuyGiftCardListFragment fragment=new BuyGiftCardListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_gift_card_list;
    }

    @Override
    public GiftCardContract.Presenter createPresenter() {
        return new GiftCardPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentBuyGiftCardListBinding.bind(view);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before the request, because the callback writes into it.
        initRecyclerView();//初始化列表
        getPresenter().getVipCardOrderList();
    }

    private void initRecyclerView() {

        empeyView = LayoutInflater.from(getActivity()).inflate(R.layout.buy_gift_card_list_empty, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new BuyGiftCardItemListAdapter();
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reads the row from the fragment's adapter field, not from the listener parameter
                // of the same name.
                VipCardOrderListChildBean dataBean = BuyGiftCardListFragment.this.adapter.getData().get(position);
                // cardType 1 opens DzCardDetailsActivity and any other value opens
                // StCardDetailsActivity, both keyed by the order id.
                if (dataBean.cardType == 1) {//点赞卡详情
                    DzCardDetailsActivity.launcher(getActivity(), dataBean.id);
                } else {//时长卡详情
                    StCardDetailsActivity.launcher(getActivity(), dataBean.id);
                }

            }
        });
    }

    @Override
    public void getVipCardOrderListCallBack(boolean success, VipCardOrderListResult data) {

        // Both a failure and a missing or empty list replace the rows with an empty list and show
        // empeyView, so no rows from an earlier load remain.
        if (success) {
            if (data != null && CollectionUtils.isNotEmpty(data.list)) {
                adapter.setList(data.list);
            } else {
                adapter.setList(new ArrayList<>());
                adapter.setEmptyView(empeyView);
            }

        } else {
            adapter.setList(new ArrayList<>());
            adapter.setEmptyView(empeyView);
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be changed and refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendDzVipCardEvent(SendDzVipCardEvent event) {
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Only the first order whose id equals event.orderId is handled, and the method
                // returns after it in either branch.
                if (adapter.getData().get(i).id == event.orderId) {//找到对应的礼物赠送包
                    // Counts are capped at buyCount. With buyCount 3 and giveCount 2, one event
                    // raises giveCount to 3, and a further event for that order changes nothing.
                    if (adapter.getData().get(i).giveCount == adapter.getData().get(i).buyCount) {
                        return;
                    } else {
                        adapter.getData().get(i).giveCount = adapter.getData().get(i).giveCount + 1;
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }


}
