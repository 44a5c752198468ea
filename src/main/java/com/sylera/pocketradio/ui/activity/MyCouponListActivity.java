/*
 * Shows the user's usable coupons, each with a rules dialog and a use button, plus a footer link
 * to the history screen. Every onResume asks MyCouponPresenter for both the coupon list and the
 * history. getMyCouponListCallBack replaces the list or shows the empty view, while
 * getMyCouponHistroyListCallBack only attaches the footer when history exists. The use button
 * sends the user either to the UniManager food list or to ServiceGoodsActivity for that coupon,
 * depending on the coupon's use range and goods category.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityMyCouponListBinding;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.model.result.MyCouponHistoryListResult;
import com.sylera.pocketradio.model.result.MyCouponListResult;
import com.sylera.pocketradio.presenter.MyCouponContract;
import com.sylera.pocketradio.presenter.MyCouponPresenter;
import com.sylera.pocketradio.ui.adapter.MyCouponItemListAdapter;
import com.sylera.pocketradio.ui.dialog.CouponUserRulesDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.MyCouponListBean;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;

public class MyCouponListActivity extends BaseActivity<MyCouponContract.Presenter> implements MyCouponContract.View {

    ActivityMyCouponListBinding binding;
    private MyCouponItemListAdapter adapter;
    /**
     * Shown by the adapter when the coupon list is empty or fails to load.
     */
    private View empeyView;
    /**
     * Attached at most once, by the history callback; its link opens MyCouponHistoryListActivity.
     */
    private View footView;

    @Override
    public MyCouponContract.Presenter createPresenter() {
        return new MyCouponPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_list;
    }

    @Override
    public void initBinding() {
        binding = ActivityMyCouponListBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("我的卡券");
        binding.relTitle.tvRight.setVisibility(View.GONE);
        binding.relTitle.imgRight.setVisibility(View.VISIBLE);
        binding.relTitle.imgRight.setImageResource(R.drawable.ic_btn_service);
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.imgRight.setOnClickListener(this::onClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are requested on every resume, so the screen refreshes after the user returns
        // from a coupon or history screen; both callbacks use the adapter and footView that
        // initRecyclerView creates.
        getPresenter().getMyCouponList();
        getPresenter().getMyCouponHistroyList();
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        // Uses dark status-bar icons and moves the title bar down by the status-bar height.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.rel_title) // 沉浸式时平移高度  statusBarView + titleBar
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        empeyView = LayoutInflater.from(this).inflate(R.layout.layout_common_empty,null);
        ImageView emptyIcon = (ImageView) empeyView.findViewById(R.id.tv_empty_icon);
        TextView emptyTitleTv = (TextView) empeyView.findViewById(R.id.tv_empty_title);
        TextView emptyContentTv = (TextView) empeyView.findViewById(R.id.tv_empty_content);
        // Sets the empty view's title and content text for an empty coupon list.
        emptyTitleTv.setText("暂无可用卡券");
        emptyContentTv.setText("领取的卡券会整齐收纳在这里");

        footView = LayoutInflater.from(this).inflate(R.layout.my_coupon_list_foot_view,null);

        View lookAllCouponHistory = footView.findViewById(R.id.look_all_coupon_history);
        lookAllCouponHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(MyCouponHistoryListActivity.class);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new MyCouponItemListAdapter();

        // Registers these child view ids so taps on them reach onItemChildClick below.
        adapter.addChildClickViewIds(R.id.user_rules_ly,R.id.use_tv,R.id.desc_tv);//可以监听动态添加的item的点击事件
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early, doing nothing, whenever CommonUtils.checkClick() is false.
                if(!CommonUtils.checkClick()) return;
                int id = view.getId();
                // The rules area and the description text both open the rules dialog for the
                // tapped row's coupon.
                if (id == R.id.user_rules_ly || id == R.id.desc_tv) {
                    CouponUserRulesDialog couponUserRulesDialog  = new CouponUserRulesDialog(MyCouponListActivity.this,MyCouponListActivity.this.adapter.getData().get(position));
                    couponUserRulesDialog.show();
                } else if (id == R.id.use_tv) {
                    // A use range of 3 with goods category 1, 33, 34 or 35 opens the food list.
                    // Every other case opens ServiceGoodsActivity with the coupon's couponId.
                    // Example: use range 3 with category 34 opens the food list, while use range 3
                    // with category 2, or use range 1 with category 1, opens ServiceGoodsActivity.
                    if (MyCouponListActivity.this.adapter.getData().get(position).getUseRange() == 3&&(MyCouponListActivity.this.adapter.getData().get(position).getGoodsCategory() == 1||
                            MyCouponListActivity.this.adapter.getData().get(position).getGoodsCategory() == 33||MyCouponListActivity.this.adapter.getData().get(position).getGoodsCategory() == 34||MyCouponListActivity.this.adapter.getData().get(position).getGoodsCategory() == 35)){
                        UniManager.getInstance().openUniFoodList(MyCouponListActivity.this);
                    }else{
                        ServiceGoodsActivity.actionStart(MyCouponListActivity.this, 0,MyCouponListActivity.this.adapter.getData().get(position).couponId, "可用服务");
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.imgRight) {

            // Only the dialog's OK button opens the feedback screen, with the argument 4.
            DialogUtils.generalDialogCommon(mActivity,"若您有任何疑问，请点击「联系我们」，客服专员稍后致电解答。","联系客服","联系我们","取消",new DialogUtils.OnCancleOrOkClickListener(){
                @Override
                public void onOkClick(String inputText) {
                    UserReportActivity.actionStartFeedBackCustom(MyCouponListActivity.this, 4);
                }
            });
        }

    }


    @Override
    public void getMyCouponListCallBack(boolean result, MyCouponListResult entity) {

        // A failed request and a successful but empty one end the same way: the list is cleared so
        // no coupons from an earlier load remain, and the empty view is shown.
        if (result){
            if (entity != null && CollectionUtils.isNotEmpty(entity.list)){
                adapter.setList(entity.list);
            }else {
                adapter.setList(new ArrayList<MyCouponListBean>());
                adapter.setEmptyView(empeyView);
            }
        }else {
            adapter.setList(new ArrayList<MyCouponListBean>());
            adapter.setEmptyView(empeyView);
        }

    }

    /**
     * This callback never removes the footer, so once attached it stays even if a later reload
     * finds the history empty or the request fails.
     */
    @Override
    public void getMyCouponHistroyListCallBack(boolean result, MyCouponHistoryListResult entity) {

        // onResume reloads the history each time; the footer must be attached only once
        if (result && entity != null && CollectionUtils.isNotEmpty(entity.list) && footView.getParent() == null){
            adapter.addFooterView(footView);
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
}
