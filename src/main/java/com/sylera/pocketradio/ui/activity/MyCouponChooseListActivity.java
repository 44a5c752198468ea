/*
 * Lets the user pick at most one coupon for a single service item and sends that choice back to
 * whoever is listening on the default EventBus. The item arrives as a JSON string extra and is
 * parsed in initData. Any coupon already chosen on it is pre-checked there and priced through the
 * presenter. Row taps toggle the selection and either reset the discount locally or request a new
 * price, which getOrderTotalPriceResult writes into goodsBean. Confirming reads choseCoupon and
 * goodsBean's amounts, posts a ChooseGoodsCouponBean and goes back.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ixrotec.common.bean.MyCouponListBean;
import com.ixrotec.common.bean.OnsiteOrderTotalPriceResult;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class MyCouponChooseListActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {

    ActivityMyCouponChooseListBinding binding;
    private MyCouponChooseItemListAdapter adapter;
    /**
     * The parsed service item; its totalAmount and discountAmount are overwritten by row taps and
     * by the price callback, and read again when the user confirms.
     */
    OnsiteServiceResult.ServiceBean goodsBean;
    /**
     * The currently checked coupon, or null when none is checked; this is what the confirm button
     * reports.
     */
    public MyCouponListBean choseCoupon;

    /**
     * Callers pass the item already serialized as JSON; it is stored under "goodsBean", the same
     * key initData reads back with getStringExtra.
     */
    public static void launcher(Context context,String goodsBean) {
        Intent intent = new Intent(context, MyCouponChooseListActivity.class);
        intent.putExtra("goodsBean",(Serializable)goodsBean);
        context.startActivity(intent);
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
    public int getLayoutId() {
        return R.layout.activity_my_coupon_choose_list;
    }

    @Override
    public void initBinding() {
        binding = ActivityMyCouponChooseListBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("卡券选择");
        binding.relTitle.tvRight.setText("客服");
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
        // Must run first because it creates the adapter that is filled at the end of this method.
        initRecyclerView();
        // A parse failure is printed and swallowed, so goodsBean keeps whatever value it already
        // had.
        try {
            String dataJson = getIntent().getStringExtra("goodsBean");
            if (!StringUtils.isEmpty(dataJson)) {
                goodsBean = GsonUtils.fromJson(dataJson,OnsiteServiceResult.ServiceBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // Restores an earlier choice by matching couponId; the break keeps only the first match,
        // and the price request uses that entry's id rather than its couponId. Example: if the
        // list holds couponIds 7 and 9 and the earlier choice has couponId 9, the second entry is
        // checked and priced; if nothing matches, nothing is checked.
        if (goodsBean.choseCoupon != null){
            for (int i=0;i<goodsBean.couponList.size();i++){
                if (goodsBean.couponList.get(i).couponId == goodsBean.choseCoupon.couponId){
                    choseCoupon = goodsBean.couponList.get(i);
                    goodsBean.couponList.get(i).isCheck = true;
                    getPresenter().getOrderTotalPrice(goodsBean.id,goodsBean.selectCount,goodsBean.couponList.get(i).id);
                    break;
                }
            }
        }else {
            // With no earlier choice the screen shows zero discount and zero coupons, and the
            // payable total equals the full price.
            binding.priceTv.setText("0");
            binding.numTv.setText("0");
            goodsBean.totalAmount = goodsBean.totalPrice;
            goodsBean.discountAmount=0L;
        }


        // The isCheck flags set above are shown when the list is first bound.
        adapter.setList(goodsBean.couponList);
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new MyCouponChooseItemListAdapter();
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a checked row unchecks it and resets the amounts locally with no server
                // call; tapping an unchecked row makes it the choice and asks the presenter for a
                // new price, answered in getOrderTotalPriceResult.
                if (MyCouponChooseListActivity.this.adapter.getData().get(position).isCheck){
                    MyCouponChooseListActivity.this.adapter.getData().get(position).isCheck = false;
                    choseCoupon = null;
                    binding.priceTv.setText("0");
                    binding.numTv.setText("0");
                    goodsBean.totalAmount = goodsBean.totalPrice;
                    goodsBean.discountAmount=0L;
                }else {
                    choseCoupon = MyCouponChooseListActivity.this.adapter.getData().get(position);
                    MyCouponChooseListActivity.this.adapter.getData().get(position).isCheck = true;
                    getPresenter().getOrderTotalPrice(goodsBean.id,goodsBean.selectCount,MyCouponChooseListActivity.this.adapter.getData().get(position).id);
                }
                // Enforces a single selection: with no choice every row is cleared, otherwise
                // every row whose id differs from the choice is cleared. Example: rows with ids 1,
                // 2 and 3 where 1 is checked; tapping 3 makes 3 the choice and this sweep unchecks
                // 1.
                for (int i = 0; i < MyCouponChooseListActivity.this.adapter.getData().size(); i++) {
                    if (choseCoupon == null){
                        MyCouponChooseListActivity.this.adapter.getData().get(i).isCheck = false;
                    }else {
                        if (MyCouponChooseListActivity.this.adapter.getData().get(i).id != choseCoupon.id){
                            MyCouponChooseListActivity.this.adapter.getData().get(i).isCheck = false;
                        }
                    }
                }
                // A full refresh is used because the sweep may have changed several rows.
                MyCouponChooseListActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            onBackPressed();
        } else if (id == R.id.tvRight) {
            // Only the dialog's OK button opens the feedback screen, with the argument 4.
            DialogUtils.generalDialogCommon(mActivity,"如您有问题需要咨询，请点击“联系我”稍后会有客服专员为您致电解答。","联系客服","联系我","取消",new DialogUtils.OnCancleOrOkClickListener(){
                @Override
                public void onOkClick(String inputText) {
                    UserReportActivity.actionStartFeedBackCustom(MyCouponChooseListActivity.this, 4);
                }
            });
        }
        else if (id == R.id.confim_tv){

            ChooseGoodsCouponBean chooseGoodsCouponBean = new ChooseGoodsCouponBean();
            chooseGoodsCouponBean.choseCoupon = choseCoupon;
            // With no coupon the event carries the full price and a zero discount no matter what
            // goodsBean holds; otherwise it carries the amounts last stored in goodsBean by the
            // price callback.
            if (chooseGoodsCouponBean.choseCoupon == null){
                chooseGoodsCouponBean.totalAmount = goodsBean.totalPrice;
                chooseGoodsCouponBean.discountAmount = 0L;
            }else {
                chooseGoodsCouponBean.discountAmount = goodsBean.discountAmount;
                chooseGoodsCouponBean.totalAmount = goodsBean.totalAmount;
            }

            // The event is posted before leaving, so a subscriber on the previous screen gets it
            // as this one closes.
            EventBus.getDefault().post(chooseGoodsCouponBean);
            onBackPressed();
        }

    }


    private void toSettingPer() {
        new android.app.AlertDialog.Builder(this).setMessage("拨打客服电话需要使用拨打电话权限").setNegativeButton(getString(R.string.live_premission_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.live_premission_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AndPermission.with(ActivityManager.getInstance().getForwardActivity()).runtime().setting().start(0);
            }
        }).show();
    }

    @Override
    public void getOrderTotalPriceResult(boolean result, OnsiteOrderTotalPriceResult entity) {
        // Failed or null responses are ignored, leaving the earlier display and amounts in place.
        if (result && entity != null){

            // The discount is formatted with CommonUtils.moneyFtoY, and the count shows 1 because
            // a single coupon applies.
            binding.priceTv.setText(CommonUtils.moneyFtoY(entity.discountAmount));
            binding.numTv.setText("1");
            goodsBean.totalAmount = entity.totalAmount;
            goodsBean.discountAmount = entity.discountAmount;

        }
    }

    /**
     * 统计接入
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so analytics records how long this page was shown.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
