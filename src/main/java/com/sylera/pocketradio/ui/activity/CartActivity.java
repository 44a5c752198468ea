/*
 * Shows a shopping cart in a bottom sheet that fills 70% of the screen, for the shop, service type
 * and catering type passed in the intent. Presenter results never draw the views directly:
 * cartDetailResult and updateCartResult store the cart and post a CartUpdateEvent. notifyCartData
 * subscribes to that event and renders the cart, so the list also refreshes when another screen
 * posts a change for the same cart id. Hiding the sheet finishes the activity, so a tap outside,
 * the back key and a swipe down all close through the same hide animation.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityCartBinding;
import com.sylera.pocketradio.event.CartUpdateEvent;
import com.sylera.pocketradio.model.bean.CartDetailEntity;
import com.sylera.pocketradio.model.bean.CateringTypeBean;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.ShopBean;
import com.sylera.pocketradio.presenter.GoodsContract;
import com.sylera.pocketradio.presenter.GoodsPresenter;
import com.sylera.pocketradio.ui.adapter.CartListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartActivity extends BaseActivity<GoodsContract.Presenter> implements GoodsContract.View {
    ActivityCartBinding binding;
    HomeServiceMainBean mainBean;
    ShopBean shopBean;
    CateringTypeBean cateringTypeBean;
    /**
     * Last cart the server returned, or null until the first successful load; every cart action
     * checks it first and shows an error toast while it is null.
     */
    CartDetailEntity cartDetail;
    private BottomSheetBehavior bottomSheetBehavior;
    private CartListAdapter adapter;

    /**
     * The extra keys must match the ones read in initData, and each bean is read back with
     * getSerializableExtra and a cast.
     */
    public static void jumpTo(Context context, HomeServiceMainBean mainBean, ShopBean shopBean, CateringTypeBean cateringTypeBean) {
        context.startActivity(new Intent(context, CartActivity.class)
                .putExtra("shopBean", shopBean)
                .putExtra("mainBean", mainBean)
                .putExtra("cateringTypeBean", cateringTypeBean));
    }

    @Override
    public GoodsContract.Presenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the fade-in replaces the default opening transition.
        overridePendingTransition(R.anim.ps_anim_fade_in, 0);//进入时activity动画
        super.onCreate(savedInstanceState);
        // Registration lets notifyCartData receive CartUpdateEvent posts, including the ones this
        // activity sends itself; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initBinding() {
        binding = ActivityCartBinding.inflate(LayoutInflater.from(CartActivity.this));
        baseBinding = binding;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after finishing so the exit is a fade-out with no incoming animation.
        overridePendingTransition(0, R.anim.ps_anim_fade_out);//退出时activity动画
    }

    @Override
    public void initView() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        initRecyclerView();
        // A tap outside the sheet only hides it; the STATE_HIDDEN callback below then calls
        // finish.
        binding.rootView.setOnClickListener(v -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        float availableHeight = ScreenUtils.getAppScreenHeight() * 0.7f;
        // Peek height equals the sheet height, so the sheet opens fully expanded. For example, a
        // 2000 px app height gives a 1400 px sheet that peeks at 1400 px.
        float peekHeight = ScreenUtils.getAppScreenHeight() * 0.70f;
        ViewGroup.LayoutParams layoutParams = binding.bottomSheet.getLayoutParams();
        layoutParams.height = (int) availableHeight;
        binding.bottomSheet.setLayoutParams(layoutParams);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Hiding is the single exit path: back, outside taps and swipes all end here.
                    finish();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Keeps the list area at full sheet height even when the cart has only a few rows.
        binding.rcy.setMinimumHeight((int) peekHeight);
        bottomSheetBehavior.setPeekHeight((int) peekHeight);
        binding.tvSubmit.setOnClickListener(this::onClick);
        binding.linClean.setOnClickListener(this::onClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mainBean = (HomeServiceMainBean) getIntent().getSerializableExtra("mainBean");
        shopBean = (ShopBean) getIntent().getSerializableExtra("shopBean");
        cateringTypeBean = (CateringTypeBean) getIntent().getSerializableExtra("cateringTypeBean");
        // If any bean is missing, no request is sent and cartDetail stays null, so submit, clear
        // and item actions only show error toasts.
        if (shopBean == null || mainBean == null || cateringTypeBean == null) {
            ToastUtils.showShortToast("必要数据为空，请重新进入");
        } else {
            showLoading("请稍后");
            // The result arrives in cartDetailResult, which dismisses this loading dialog.
            getPresenter().cartDetail(String.valueOf(shopBean.id), String.valueOf(mainBean.type), String.valueOf(cateringTypeBean.id));
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(CartActivity.this).init();
    }

    @Override
    public void onBackPressed() {
        // Sending back through the hide state plays the slide-down, and the sheet callback then
        // finishes the activity; the behavior is null only before initView has run.
        if (bottomSheetBehavior != null) {
            //关闭窗口动画
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rcy.getContext(), RecyclerView.VERTICAL, false);
        binding.rcy.setLayoutManager(linearLayoutManager);
        binding.rcy.setNestedScrollingEnabled(true);
        adapter = new CartListAdapter();
        binding.rcy.setAdapter(adapter);
        // Only the cover image is registered, so that child is the only one that reaches the
        // listener below.
        adapter.addChildClickViewIds(R.id.ivCover);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (cartDetail == null) {
                ToastUtils.showShortToast("购物车数据错误，请重新进入页面加载。");
                return;
            }
            if (R.id.ivCover == view.getId()) {
                CartDetailEntity.CartGoodsDTO mCateringGoodsBeanBean = this.adapter.getItem(position);
                // Opens the item's detail page with its serviceId, the fixed value 4 and the whole
                // current cart.
                GoodsCateringDetailActivity.jumpTo(CartActivity.this, String.valueOf(mCateringGoodsBeanBean.serviceId),
                        4, cartDetail);
            }
        });
        adapter.setmGoodsCountListener(mCateringGoodsBeanBean -> {
            if (cartDetail == null) {
                ToastUtils.showShortToast("购物车数据错误，请重新进入页面加载。");
                return;
            }
            //改变数量
            showLoading("请稍后");
            // Sends the item's buyCount as the new quantity for this cart; the reply comes back
            // through updateCartResult.
            getPresenter().updateCart(String.valueOf(cartDetail.id), String.valueOf(mCateringGoodsBeanBean.serviceId), mCateringGoodsBeanBean.buyCount);
        });
    }

    @Override
    public void cartDetailResult(CartDetailEntity cartDetailResult, boolean isSuccess) {
        dismissLoading();
        // A failed or empty reply keeps the previous cart but still posts it. On the first load
        // that cart is null, so notifyCartData ignores the event and the views stay empty.
        if (isSuccess && cartDetailResult != null) {
            cartDetail = cartDetailResult;
        }
        EventBus.getDefault().post(new CartUpdateEvent(cartDetail));
    }

    @Override
    public void updateCartResult(CartDetailEntity cartDetail, boolean result) {
        dismissLoading();
        if (cartDetail != null && result) {
            this.cartDetail = cartDetail;
        } else {
            ToastUtils.showShortToast("购物车更新失败，请稍后重试");
        }
        // After a failure this re-posts the cart that was kept, so the views are redrawn from the
        // last server data.
        EventBus.getDefault().post(new CartUpdateEvent(this.cartDetail));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyCartData(CartUpdateEvent cartUpdateEvent) {
        // Events for a different cart id, or events that arrive before this screen has its own
        // cart, are ignored.
        if (cartUpdateEvent == null || adapter == null || cartUpdateEvent.cartData == null
                || cartDetail == null || cartDetail.id != cartUpdateEvent.cartData.id) {
            //不是本缓存
            return;
        }
        //同一个缓存购物车数据
        cartDetail = cartUpdateEvent.cartData;

        adapter.setList(cartUpdateEvent.cartData.detailList);
        binding.rcy.setVisibility(CollectionUtils.isEmpty(cartUpdateEvent.cartData.detailList) ? View.GONE : View.VISIBLE);
        binding.linEmptyView.setVisibility(CollectionUtils.isEmpty(cartUpdateEvent.cartData.detailList) ? View.VISIBLE : View.GONE);

        // The struck-through original fee appears only when the fee is non-zero and differs from
        // the real fee. For example, 500 with a real fee of 0 shows 500 crossed out next to 0,
        // while 500 and 500 hides it.
        if (cartDetail.deliveryPrice == 0) {
            binding.tvDprice.setVisibility(View.GONE);
        } else if (cartDetail.deliveryPrice != cartDetail.realDeliveryPrice) {
            //配送费不相等
            binding.tvDprice.setVisibility(View.VISIBLE);
            binding.tvDprice.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(cartDetail.deliveryPrice), 12, 12));
            binding.tvDprice.setPaintFlags(binding.tvDprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.tvDprice.setVisibility(View.GONE);
        }
        binding.tvDeliveryPrice.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(cartDetail.realDeliveryPrice), 12, 12));
        // Falls back to the literal "￥0.00" when moneyFtoY gives an empty string for the total.
        binding.tvTotalAmount.setText(!StringUtils.isEmpty(CommonUtils.moneyFtoY(cartDetail.totalAmount)) ?
                CommonUtils.getPriceText(CommonUtils.moneyFtoY(cartDetail.totalAmount), 18, 18) : "￥0.00");
        int allNum = 0;
        if (!CollectionUtils.isEmpty(cartDetail.detailList)) {
            // Adds up buyCount over all rows for the badge. Rows with counts 2 and 3 show "5", and
            // an empty cart hides the badge.
            for (int i = 0; i < cartDetail.detailList.size(); i++) {
                allNum = allNum + cartDetail.detailList.get(i).buyCount;
            }
        }
        binding.tvCartNum.setText(CollectionUtils.isEmpty(cartDetail.detailList) ? "0" : allNum + "");
        binding.tvCartNum.setVisibility(CollectionUtils.isEmpty(cartDetail.detailList) ? View.GONE : View.VISIBLE);
        binding.tvSubmit.setTextColor(Color.parseColor(CollectionUtils.isEmpty(cartDetail.detailList) ? "#333333" : "#4AA3F9"));
        // The selected state also acts as the submit switch: onClick opens order submission only
        // while it is set, that is, only while the cart has rows.
        binding.tvSubmit.setSelected(!CollectionUtils.isEmpty(cartDetail.detailList));
    }

    @Override
    public void clearCartResult(boolean result) {
        ToastUtils.showShortToast("购物车清除成功。");
        //重新 获取购物车
        getPresenter().cartDetail(String.valueOf(shopBean.id), String.valueOf(mainBean.type), String.valueOf(cateringTypeBean.id));
    }

    @Override
    public void onClick(View v) {
        // Every tap is ignored when CommonUtils.checkClick() returns false.
        if (!CommonUtils.checkClick()) {
            return;
        }
        if (R.id.tvSubmit == v.getId()) {
            if (binding.tvSubmit.isSelected()) {
                if (cartDetail == null) {
                    ToastUtils.showShortToast("数据错误，请重新打开购物车。");
                    return;
                }
                CateringSubmitOrderActivity.jumpTo(CartActivity.this, String.valueOf(cartDetail.id));
            }
        } else if (R.id.linClean == v.getId()) {
            if (cartDetail == null) {
                ToastUtils.showShortToast("数据错误，请重新打开购物车。");
                return;
            }
            // An empty cart returns here without showing the confirmation dialog.
            if (CollectionUtils.isEmpty(cartDetail.detailList)) {
                return;
            }
            DialogUtils.generalDialogCommon(CartActivity.this, "确认清空购物车吗？",
                    "提示", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String cancelOrOkFrom) {
                            showLoading("请稍后");
                            getPresenter().clearCart(String.valueOf(cartDetail.id));
                        }
                    });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under the class's simple name and are paired in onResume
        // and onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }
}
