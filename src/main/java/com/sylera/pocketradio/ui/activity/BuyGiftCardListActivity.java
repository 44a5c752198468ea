/*
 * Shows the user's gift-card purchase orders, loaded once through the presenter into a vertical
 * list, with an empty-state view on failure or when no data comes back. Tapping an order opens one
 * of two detail screens, chosen by card type. While the activity lives it stays registered on
 * EventBus, so a SendDzVipCardEvent raises the matching order's given count in place without
 * reloading.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityBuyGiftCardListBinding;
import com.sylera.pocketradio.event.SendDzVipCardEvent;
import com.sylera.pocketradio.model.bean.VipCardOrderListChildBean;
import com.sylera.pocketradio.model.result.VipCardOrderListResult;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.sylera.pocketradio.ui.adapter.BuyGiftCardItemListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyGiftCardListActivity extends BaseActivity<GiftCardContract.Presenter> implements GiftCardContract.View {

    ActivityBuyGiftCardListBinding binding;
    @Override
    public GiftCardContract.Presenter createPresenter() {
        return new GiftCardPresenter();
    }

    private BuyGiftCardItemListAdapter adapter;
    /**
     * Empty-state view, inflated once and reused whenever the order list comes back failed or
     * empty.
     */
    private View empeyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityBuyGiftCardListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        // Registration here is matched by the unregister in onDestroy; without that pair the bus
        // would keep a reference to a finished activity.
        EventBus.getDefault().register(this);
        binding.relTitle.tvTitle.setText("买赠记录");
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // The reply comes back through getVipCardOrderListCallBack.
        getPresenter().getVipCardOrderList();
    }

    private void initRecyclerView() {
        empeyView = LayoutInflater.from(this).inflate(R.layout.buy_gift_card_list_empty, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        // Disabling nested scrolling leaves scroll handling to the enclosing layout; fixed size
        // tells RecyclerView that adapter changes do not alter its own dimensions.
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new BuyGiftCardItemListAdapter();
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Card type 1 opens DzCardDetailsActivity and any other type
                // StCardDetailsActivity; both receive the order id.
                VipCardOrderListChildBean cardOrderListChildBean = BuyGiftCardListActivity.this.adapter.getData().get(position);
                if (cardOrderListChildBean.cardType == 1) {
                    DzCardDetailsActivity.launcher(BuyGiftCardListActivity.this, cardOrderListChildBean.id);
                } else {
                    StCardDetailsActivity.launcher(BuyGiftCardListActivity.this, cardOrderListChildBean.id);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            default:
        }
    }

    @Override
    public void getVipCardOrderListCallBack(boolean success, VipCardOrderListResult result) {
        // Failure and a null or empty list end the same way: the list is cleared and the empty
        // view is shown.
        if (success) {
            if (result != null && CollectionUtils.isNotEmpty(result.list)) {
                adapter.setList(result.list);
            } else {
                adapter.setList(new ArrayList<VipCardOrderListChildBean>());
                adapter.setEmptyView(empeyView);
            }
        } else {
            adapter.setList(new ArrayList<VipCardOrderListChildBean>());
            adapter.setEmptyView(empeyView);
        }
    }

    /**
     * Main-thread delivery lets the adapter be changed directly. Only the first order with a
     * matching id is updated, and giveCount never passes buyCount: with buyCount 3 and giveCount
     * 2, one event makes it 3, and a further event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendDzVipCardEvent(SendDzVipCardEvent event) {
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                VipCardOrderListChildBean cardOrderListChildBean = adapter.getData().get(i);
                if (cardOrderListChildBean.id == event.orderId) {
                    if (cardOrderListChildBean.giveCount == cardOrderListChildBean.buyCount) {
                        return;
                    }

                    adapter.getData().get(i).giveCount += 1;
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_gift_card_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking starts here and ends in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
