/*
 * Shows the user's on-site service orders in a pull-to-refresh list. Orders are requested through
 * the presenter, and the presenter's answer arrives in orderListResult. The list is requested on
 * first data init, on every resume, and on each refresh or load-more gesture. Each response either
 * replaces the adapter contents wholesale or switches to the empty view. Tapping a row opens the
 * order details, and tapping its pay button builds a service bean from the order, opens the
 * payment screen and closes the order-list activity.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentOrdertabBinding;
import com.sylera.pocketradio.model.result.OnsiteOrderListResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.activity.OnSiteGoodsPayActivity;
import com.sylera.pocketradio.ui.activity.OrderDetailsActivity;
import com.sylera.pocketradio.ui.activity.OrderListActivity;
import com.sylera.pocketradio.ui.adapter.OrderItemListAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.view.LoadingDialog;

public class OrderTabFragment extends BaseFragment<OnSiteContract.Presenter> implements OnSiteContract.View, OnRefreshLoadMoreListener{
    private FragmentOrdertabBinding binding;
    OrderItemListAdapter adapter;
    public LoadingDialog mLoadingDialog;
    public static final String emptyStr = "";

    /**
     * Factory that stores the tab type under "tabType" in the arguments bundle; nothing in this
     * class reads it back.
     */
    public static OrderTabFragment getInstance(int tabType){
        OrderTabFragment fragment = new OrderTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabType", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ordertab;
    }

    @Override
    public void initView() {

    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // binding is assigned first because every later step reads its views, including the
        // refresh and recycler setup below and orderListResult.
        binding = FragmentOrdertabBinding.bind(mRootView);
        getPresenter().orderList();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is enabled, but onLoadMore issues the same orderList call as refresh, and the
        // result replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();

        adapter = new OrderItemListAdapter();
        // Registering go_pay_tv as a child click view routes taps on it to the child-click
        // listener instead of the row's item click.
        adapter.addChildClickViewIds(R.id.go_pay_tv);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Uses the outer adapter field rather than the listener parameter; position
                // indexes the data list held at the moment of the tap.
                OrderDetailsActivity.jumpTo(view.getContext(),
                        OrderTabFragment.this.adapter.getData().get(position).id);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.go_pay_tv) {//点击了去支付
                    // Payment requires the app with this package name; if it is absent, a short
                    // toast is shown and nothing opens.
                    if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                        ToastUtils.showShortToast("微信未安装");
                        return;
                    }
                    // A fresh ServiceBean carries only the price and name copied from the order.
                    // It is serialized to JSON and sent along with the order number, while the
                    // other arguments are null or 0.
                    OnsiteServiceResult.ServiceBean servicesBean = new OnsiteServiceResult.ServiceBean();
                    OnsiteOrderListResult.OrderListBean orderItem = OrderTabFragment.this.adapter.getData().get(position);
                    servicesBean.priceYuan = orderItem.totalMoneyYuan;
                    servicesBean.name = orderItem.serviceName;
                    OnSiteGoodsPayActivity.jumpTo(getContext(), GsonUtils.toJson(servicesBean), null, null, orderItem.orderNo, 0, null);
                    // The order-list activity is finished after payment is launched, so going back
                    // from payment does not return to it.
                    ActivityUtils.finishActivity(OrderListActivity.class);
                }
            }
        });
    }

    @Override
    public void orderListResult(OnsiteOrderListResult onsiteOrderListResult, boolean success) {
        // On every response, success or not, the dialog is dismissed and both refresh and
        // load-more indicators finish with zero delay, so no spinner is left running.
        dismissLoading();
        binding.refreshLayout.finishRefresh(0);//完成刷新
        binding.refreshLayout.finishLoadMore(0);
        // A failed call, a null result or a null or empty orderList all show the no-data view. For
        // example, success=true with zero orders still shows the empty state, and the adapter
        // keeps its previous data.
        if (!success || onsiteOrderListResult == null || CollectionUtils.isEmpty(onsiteOrderListResult.orderList)) {
            binding.linNoData.setVisibility(View.VISIBLE);
            binding.relContntAll.setVisibility(View.GONE);
            return;
        }
        binding.linNoData.setVisibility(View.GONE);
        binding.relContntAll.setVisibility(View.VISIBLE);

        // setList replaces the adapter data entirely, so a load-more response overwrites the list
        // rather than appending to it.
        adapter.setList(onsiteOrderListResult.orderList);
    }

    @Override
    public void showLoading(String tip) {
        try {
            // Returns without touching the dialog once the activity is gone; any exception while
            // building or showing it is printed and swallowed.
            if (CommonUtils.isDestroy(getActivity())) {
                return;
            }
            // The dialog is created once on first use and then reused; if it is already showing,
            // the new tip is not applied.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getContext());
            }
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.showTxt(tip);
                mLoadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            if (CommonUtils.isDestroy(getActivity())) {
                return;
            }
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Requests the list again on every resume, so coming back from details or payment shows
        // current data.
        getPresenter().orderList();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // dismissLoading itself returns early if the activity is already destroyed.
        dismissLoading();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Ignores gestures that arrive before initRecyclerView has created the adapter.
        if(adapter == null){
            return;
        }
        getPresenter().orderList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if(adapter == null){
            return;
        }
        getPresenter().orderList();
        // Jumps back to the top right away, while the new data is still being fetched.
        if (binding.recyclerview != null) {
            binding.recyclerview.scrollToPosition(0);
        }
    }
}
