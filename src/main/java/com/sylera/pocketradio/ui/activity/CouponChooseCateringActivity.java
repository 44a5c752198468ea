/*
 * Lets the user pick at most one coupon for a catering cart order and returns the pick to the
 * screen that opened it. The cart result arrives as JSON in the intent and is parsed into
 * goodsBean, whose coupon list fills the adapter. Ticking a coupon asks the presenter to
 * re-confirm the cart order with that coupon id, and cartOrderConfirmResult then shows the
 * returned discount and replaces goodsBean. choseCoupon holds the current pick and is what the
 * confirm button posts through EventBus before closing.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityMyCouponChooseListBinding;
import com.sylera.pocketradio.event.ChooseGoodsCouponBean;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.MyCouponChooseItemListAdapter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.CartCateringSubmitResult;
import com.ixrotec.common.bean.MyCouponListBean;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择优惠券
 */
public class CouponChooseCateringActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View{

    ActivityMyCouponChooseListBinding binding;
    private MyCouponChooseItemListAdapter adapter;
    /**
     * Cart order data parsed from the launch JSON, then replaced by each successful confirm
     * result; supplies cartId, delivery type and the coupon list.
     */
    CartCateringSubmitResult goodsBean;
    /**
     * Currently ticked coupon, or null when none is ticked.
     */
    public MyCouponListBean choseCoupon;

    /**
     * The cart result travels as a JSON string under "goodsBean", which initData reads back with
     * getStringExtra and parses with Gson.
     */
    public static void launcher(Context context, String json){
        context.startActivity(new Intent(context, CouponChooseCateringActivity.class)
                .putExtra("goodsBean", (Serializable) json));
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityMyCouponChooseListBinding.inflate(LayoutInflater.from(this));
        // Also kept in the inherited baseBinding field, alongside the typed reference used for
        // view access here.
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("卡券选择");
        binding.relTitle.tvRight.setText("客服");

        // The back button, customer-service button and confirm button all go through onClick,
        // which tells them apart by view id.
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
        binding.confimTv.setOnClickListener(this::onClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before the coupon list is handed to it at the end of this method.
        initRecyclerView();

        // A parse failure is only printed, so goodsBean keeps its earlier value.
        try {
            String goodsBeanStr = getIntent().getStringExtra("goodsBean");
            if(!StringUtils.isEmpty(goodsBeanStr)){
                goodsBean = GsonUtils.fromJson(goodsBeanStr,CartCateringSubmitResult.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Restores an earlier pick by matching ids. For example, with coupon ids 5 and 7 and a
        // chosen id of 7, the second entry is ticked and stored, and the order is re-confirmed
        // with id 7. The loop stops at the first match; if nothing matches, nothing is ticked.
        if(goodsBean.choseCoupon!=null){
            for(int i=0;i<goodsBean.couponList.size();i++){
                if(goodsBean.couponList.get(i).id==goodsBean.choseCoupon.id){
                    choseCoupon = goodsBean.couponList.get(i);
                    goodsBean.couponList.get(i).isCheck = true;
                    // Delivery type is sent as a string, or as null when none was chosen.
                    getPresenter().cartOrderConfirm(goodsBean.cartId,goodsBean.choseDeliveryType!=null?String.valueOf(goodsBean.choseDeliveryType.deliveryType):null,goodsBean.choseCoupon.id);
                    break;
                }
            }
        }else{
            // With no earlier pick, discount and coupon count both start at 0.
            binding.priceTv.setText("0");
            binding.numTv.setText("0");
        }

        // Set after the isCheck flags so a restored pick renders as ticked.
        adapter.setList(goodsBean.couponList);
    }
    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(manager);
        adapter = new MyCouponChooseItemListAdapter();
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a ticked row clears the pick and resets the labels locally, with no
                // presenter call.
                if(CouponChooseCateringActivity.this.adapter.getData().get(position).isCheck){
                    CouponChooseCateringActivity.this.adapter.getData().get(position).isCheck = false;
                    choseCoupon = null;
                    binding.priceTv.setText("0");
                    binding.numTv.setText("0");
                }else{
                    // Tapping an unticked row selects it and requests a confirm; the labels update
                    // later in cartOrderConfirmResult.
                    choseCoupon = CouponChooseCateringActivity.this.adapter.getData().get(position);
                    CouponChooseCateringActivity.this.adapter.getData().get(position).isCheck = true;
                    getPresenter().cartOrderConfirm(goodsBean.cartId,goodsBean.choseDeliveryType!=null?String.valueOf(goodsBean.choseDeliveryType.deliveryType):null,CouponChooseCateringActivity.this.adapter.getData().get(position).id);
                }

                // Keeps a single pick. With row A ticked, tapping B sets choseCoupon to B, and
                // this loop then unticks A; after a deselect it unticks every row.
                for(int i=0;i<CouponChooseCateringActivity.this.adapter.getData().size();i++){
                    if(choseCoupon==null){
                        CouponChooseCateringActivity.this.adapter.getData().get(i).isCheck = false;
                    }else{
                        if(CouponChooseCateringActivity.this.adapter.getData().get(i).id!=choseCoupon.id){
                            CouponChooseCateringActivity.this.adapter.getData().get(i).isCheck = false;
                        }
                    }
                }

                // A full refresh, because more than one row's tick may have changed.
                CouponChooseCateringActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id== R.id.tvLeft){
            onBackPressed();
        }else if(id== R.id.tvRight){
            // On OK, opens the feedback screen with argument 4.
            DialogUtils.generalDialogCommon(mActivity, "如您有问题需要咨询，请点击“联系我”稍后会有客服专员为您致电解答。", "联系客服", "联系我", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String s) {
                    UserReportActivity.actionStartFeedBackCustom(CouponChooseCateringActivity.this,4);
                }
            });
        }else if(id==R.id.confim_tv){
            ChooseGoodsCouponBean chooseGoodsCoupon = new ChooseGoodsCouponBean();
            // May be null, which tells subscribers that no coupon was chosen.
            chooseGoodsCoupon.choseCoupon = choseCoupon;
            EventBus.getDefault().post(chooseGoodsCoupon);
            onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_choose_list;
    }

    @Override
    public void cartOrderConfirmResult(CartCateringSubmitResult cartCateringSubmitResult, boolean success) {
        // A failed or null result leaves the labels as they were.
        if(success){
            if(cartCateringSubmitResult!=null){
                // Later confirms read cartId and delivery type from this returned result.
                this.goodsBean = cartCateringSubmitResult;
                if(cartCateringSubmitResult.choseCoupon!=null){
                    // The discount is formatted with CommonUtils.moneyFtoY, and the count is 1
                    // because at most one coupon can be picked.
                    binding.priceTv.setText(CommonUtils.moneyFtoY(cartCateringSubmitResult.choseCoupon.discountAmount));
                    binding.numTv.setText("1");
                }else{
                    binding.priceTv.setText("0");
                    binding.numTv.setText("0");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired with onPageEnd in onPause, both keyed by the class simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
