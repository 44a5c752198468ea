/*
 * Shows one catering category of a shop as a two-column grid, with a cart bar below it.
 * onViewCreated reads the shop, main and category beans from the arguments and requests the
 * category's services. Each service list result then requests the cart detail. Cart detail results
 * and cart updates both post a CartUpdateEvent, and notifyCartData, registered from initData, uses
 * it to copy per-item counts and totals into the list and bottom bar. Quantity changes go to
 * updateCart using the id of the stored cart.
 */
package com.sylera.pocketradio.ui.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentGoodscateringBinding;
import com.sylera.pocketradio.event.CartUpdateEvent;
import com.sylera.pocketradio.model.bean.CartDetailEntity;
import com.sylera.pocketradio.model.bean.CateringTypeBean;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.ShopBean;
import com.sylera.pocketradio.presenter.GoodsContract;
import com.sylera.pocketradio.presenter.GoodsPresenter;
import com.sylera.pocketradio.ui.activity.CartActivity;
import com.sylera.pocketradio.ui.activity.CateringSubmitOrderActivity;
import com.sylera.pocketradio.ui.activity.GoodsCateringDetailActivity;
import com.sylera.pocketradio.ui.adapter.CateringGoodsListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 服务
 */
public class GoodsCateringFragment extends BaseFragment<GoodsContract.Presenter> implements GoodsContract.View, View.OnClickListener{

    /**
     * Bound in onViewCreated; all view access goes through it.
     */
    FragmentGoodscateringBinding binding;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodscatering;
    }

    @Override
    public void initView() {

    }

    /**
     * These three beans are read back from the arguments in onViewCreated.
     */
    HomeServiceMainBean mainBean;
    ShopBean shopBean;
    CateringTypeBean cateringTypeBean;

    /**
     * The beans are stored as Serializable under the keys that onViewCreated reads.
     */
    public static GoodsCateringFragment getInstance(HomeServiceMainBean bean, ShopBean
            shopBean, CateringTypeBean cateringTypeBean) {
        GoodsCateringFragment fragment = new GoodsCateringFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopBean", shopBean);
        bundle.putSerializable("mainBean", bean);
        bundle.putSerializable("cateringTypeBean", cateringTypeBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public GoodsContract.Presenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentGoodscateringBinding.bind(view);
        if (getArguments() != null) {
            mainBean = (HomeServiceMainBean) getArguments().getSerializable("mainBean");
            shopBean = (ShopBean) getArguments().getSerializable("shopBean");
            cateringTypeBean = (CateringTypeBean) getArguments().getSerializable("cateringTypeBean");
        }

        // Setup runs only when this category id isn't yet in pIds. The id is recorded afterwards,
        // and the map is emptied in onDestroyView.
        if (!pIds.containsKey(cateringTypeBean.id)) {
            initRecy();
            showLoading("加载中...");
            // The loading indicator is dismissed in getServiceListByTenantIdResult.
            getPresenter().getServiceListByTenantId(String.valueOf(shopBean.id), String.valueOf(cateringTypeBean.id));

            if (cateringTypeBean != null) {
                // The rule text is hidden when the category message is empty.
                binding.tvRule.setText("" + cateringTypeBean.msg);
                binding.tvRule.setVisibility(StringUtils.isEmpty(cateringTypeBean.msg) ? View.GONE : View.VISIBLE);
            } else
                binding.tvRule.setVisibility(View.GONE);
            binding.tvSubmit.setOnClickListener(this::onClick);
            binding.relCatr.setOnClickListener(this::onClick);
        }
        // Maps the category id to the shop id, marking this category as set up.
        pIds.put(cateringTypeBean.id, shopBean.id);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so notifyCartData only receives
        // events between those calls.
        EventBus.getDefault().register(this);
    }

    CateringGoodsListAdapter adapter;

    private void initRecy() {
        adapter = new CateringGoodsListAdapter();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(adapter);
        // Only taps on relCover open the detail page; the plain item click listener below does
        // nothing.
        adapter.addChildClickViewIds(R.id.relCover);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.relCover) {
                    OnsiteServiceResult.ServiceBean serviceBean = GoodsCateringFragment.this.adapter.getItem(position);
                    // Passes the current cartDetail, which is still null if the cart hasn't loaded
                    // yet.
                    GoodsCateringDetailActivity.jumpTo(getActivity(), String.valueOf(serviceBean.id),
                            4, cartDetail);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // A count change needs a loaded cart. The item's selectCartCount is sent as the new
        // quantity, and updateCartResult dismisses the loading indicator.
        adapter.setmGoodsCountListener((selectServiceBean)-> {
            //去调用购物车更新
            if (cartDetail == null) {
                ToastUtils.showShortToast("购物车数据错误，请重新进入页面。");
                return;
            }
            showLoading("请稍后");
            getPresenter().updateCart(String.valueOf(cartDetail.id),
                    String.valueOf(selectServiceBean.id), selectServiceBean.selectCartCount);
        });
    }

    /**
     * Null until a cartDetailResult succeeds. A failed detail or update keeps the previous value.
     */
    CartDetailEntity cartDetail;

    @Override
    public void getServiceListByTenantIdResult(List<OnsiteServiceResult.ServiceBean> list, boolean success) {
        dismissLoading();
        if (success && !CollectionUtils.isEmpty(list))
            adapter.setList(list);
        // The cart detail is requested even when the list failed or was empty, so the cart always
        // loads after the list request.
        getPresenter().cartDetail(String.valueOf(shopBean.id),
                String.valueOf(mainBean.type), String.valueOf(cateringTypeBean.id));
    }

    @Override
    public void cartDetailResult(CartDetailEntity cartDetailEntity, boolean success) {
        if (success && cartDetailEntity != null) {
            cartDetail = cartDetailEntity;
        }
        // Posts even on failure. An event with null cart data is dropped by notifyCartData.
        EventBus.getDefault().post(new CartUpdateEvent(cartDetail));
    }

    @Override
    public void updateCartResult(CartDetailEntity cartDetailEntity, boolean success) {
        dismissLoading();

        // On failure the previous cart is reposted, so notifyCartData rewrites the counts of items
        // in that cart from its buyCount values.
        if (cartDetailEntity != null && success)
            cartDetail = cartDetailEntity;
        else
            ToastUtils.showShortToast("购物车更新失败，请稍后重试");
        EventBus.getDefault().post(new CartUpdateEvent(cartDetail));
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching views that are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        pIds.clear();
    }

    private void updateCartViewData( CartDetailEntity cartDetail)
    {
    }

    /**
     * Runs on the main thread. It returns early on a null event, no adapter, no cart data, no
     * local cart, or a different cart id, so events for other carts are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyCartData(CartUpdateEvent data) {
        if (data == null)
            return;
        if (adapter == null) {

            return;
        }
        if (data.cartData == null) {

            return;
        }
        if (cartDetail == null) {

            return;
        }
        if (cartDetail.id != data.cartData.id)
            return;
        cartDetail = data.cartData;
        List<OnsiteServiceResult.ServiceBean> datas = adapter.getData();
        if (CollectionUtils.isEmpty(datas))
            return;
        // An empty detailList sets every count to 0. Otherwise, with items 5 and 7 and detailList
        // holding serviceId 7 with buyCount 3, item 7 becomes 3 and item 5 keeps its old count.
        for (int m = 0;m < datas.size();m++) {
            OnsiteServiceResult.ServiceBean bean = datas.get(m);
            if (CollectionUtils.isEmpty(data.cartData.detailList)) {
                bean.selectCartCount = 0;
                continue;
            }
            List<CartDetailEntity.CartGoodsDTO> temp = data.cartData.detailList;
            for (int n = 0;n < temp.size();n++) {
                CartDetailEntity.CartGoodsDTO dtoBean = temp.get(n);
                if (dtoBean.serviceId == bean.id)
                    bean.selectCartCount = dtoBean.buyCount;
            }
        }
        // Redraws every cell so the copied counts show. The bottom bar follows.
        adapter.notifyDataSetChanged();
        //底部数据也更新
        if (cartDetail.deliveryPrice == 0)
            binding.tvDprice.setVisibility(View.GONE);
        else {
            // A nonzero delivery price that differs from realDeliveryPrice is shown struck through
            // beside the real one. Both prices pass through CommonUtils.moneyFtoY before
            // formatting.
            if (cartDetail.deliveryPrice != cartDetail.realDeliveryPrice) {
                binding.tvDprice.setVisibility(View.VISIBLE);
                binding.tvDprice.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(cartDetail.deliveryPrice), 12, 12));
                binding.tvDprice.setPaintFlags(binding.tvDprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else
                binding.tvDprice.setVisibility(View.GONE);
        }
        binding.tvDeliveryPrice.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(cartDetail.realDeliveryPrice), 12, 12));
        // A zero total shows the fixed text "￥0.00" instead of the formatted price.
        binding.tvTotalAmount.setText(cartDetail.totalAmount != 0 ? CommonUtils.getPriceText(CommonUtils.moneyFtoY(cartDetail.totalAmount), 18, 18) : "￥0.00");
        //统计商品数量
        int totalNum = 0;
        // The badge shows the sum of buyCount, for example 2 and 3 give "5". It is hidden when the
        // cart is empty.
        if (!CollectionUtils.isEmpty(cartDetail.detailList))
            for (int m = 0;m < cartDetail.detailList.size();m++) {
                totalNum += cartDetail.detailList.get(m).buyCount;
            }
        binding.tvCartNum.setText(CollectionUtils.isEmpty(cartDetail.detailList) ? "0" : String.valueOf(totalNum));
        binding.tvCartNum.setVisibility(CollectionUtils.isEmpty(cartDetail.detailList) ? View.GONE : View.VISIBLE);
        binding.tvSubmit.setTextColor(Color.parseColor(CollectionUtils.isEmpty(cartDetail.detailList) ? "#333333" : "#4AA3F9"));
        // The selected state marks a non-empty cart, and onClick requires it before going to
        // checkout.
        binding.tvSubmit.setSelected(!CollectionUtils.isEmpty(cartDetail.detailList));
    }

    /**
     * Category id to shop id, filled in onViewCreated and cleared in onDestroyView.
     */
    private Map<Integer, Integer> pIds = new ConcurrentHashMap<Integer, Integer>();


    @Override
    public void onClick(View v) {
        if (R.id.relCatr == v.getId()) {
            // Opens the full cart page with the same three beans this fragment was created with.
            CartActivity.jumpTo(getActivity(), mainBean, shopBean, cateringTypeBean);
        } else if (R.id.tvSubmit == v.getId()) {
            //去结算
            if (!binding.tvSubmit.isSelected())
                return;
            // Checkout needs both a non-empty cart, as shown by tvSubmit being selected, and a
            // loaded cartDetail for its id.
            if (cartDetail == null) {
                ToastUtils.showShortToast("数据错误，请重新打开购物车。");
                return;
            }
            CateringSubmitOrderActivity.jumpTo(getActivity(), String.valueOf(cartDetail.id));
        }
    }
}
