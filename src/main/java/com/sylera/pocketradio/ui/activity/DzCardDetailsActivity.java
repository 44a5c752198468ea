/*
 * Shows the details of one card order and lets the user send each of its codes. The order id from
 * the launching intent drives a presenter request on every resume and new intent. setViewData
 * flattens the result into typed rows: a header (type 1), a marker row (type 3) when there are
 * codes, and one type 2 row per code, all shown by the adapter. The send button on a code row
 * opens the share screen for that code. When share data comes back for a code, the share sheet is
 * shown and the first matching unsent row is marked as given; an event carrying the order id is
 * then posted.
 */
package com.sylera.pocketradio.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityDzCardDetailsListBinding;
import com.sylera.pocketradio.event.SendDzVipCardEvent;
import com.sylera.pocketradio.model.bean.DzCardDetailsItemBean;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.model.bean.ShareMsgHhBean;
import com.sylera.pocketradio.model.result.VipCardOrderDetailResult;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.sylera.pocketradio.share.entity.ShareBundle;
import com.sylera.pocketradio.share.manager.ShareManager;
import com.sylera.pocketradio.share.weights.CustomPopWindow;
import com.sylera.pocketradio.ui.adapter.DzCardDetailsItemListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.DialogUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情页面
 */
public class DzCardDetailsActivity extends BaseActivity<GiftCardContract.Presenter> implements GiftCardContract.View {

    /**
     * Inflated in initBinding and also handed to baseBinding, so the base class uses the same view
     * tree.
     */
    ActivityDzCardDetailsListBinding binding;
    /**
     * The adapter is built on this same list instance, and setViewData clears and refills it
     * before passing it back through setList.
     */
    private List<DzCardDetailsItemBean> dataList = new ArrayList<>();
    private DzCardDetailsItemListAdapter adapter;

    /**
     * Holds -1 when the intent has no extra; it is reused as the order id of the event posted
     * after a code is shared.
     */
    private int orderId;
    private CustomPopWindow shareWidown;

    /**
     * The "orderId" extra key must match the key getIntentData reads, or the page never requests
     * any data.
     */
    public static void launcher(Context context ,int orderId){
        Intent intent = new Intent(context,DzCardDetailsActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    @Override
    public GiftCardContract.Presenter createPresenter() {
        return new GiftCardPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityDzCardDetailsListBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("详情");
        binding.relTitle.tvRight.setText("联系客服");
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume reads getIntent(), so without setIntent a later resume would reload the
        // previous order; since onResume follows onNewIntent, the detail is requested twice here.
        setIntent(intent);
        getIntentData(intent);
    }

    public void getIntentData(Intent intent){
        orderId = intent.getIntExtra("orderId",-1);
        // -1 is the sentinel for a missing extra, and in that case no request is made.
        if(orderId != -1){
            getPresenter().getVipCardOrderDetail(orderId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the latest intent each time the page comes to the foreground, so the order
        // detail is requested again on every return.
        getIntentData(getIntent());
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    /**
     * Rebuilds every row from the result. For example, two codes give header, marker, code, code
     * (4 rows), while a null or empty cdkList gives only the header row.
     */
    public void setViewData(VipCardOrderDetailResult data){
        dataList.clear();
        DzCardDetailsItemBean titleBean = new DzCardDetailsItemBean();
        titleBean.type = 1;
        titleBean.name = data.cardName;
        titleBean.createTime = data.createTime;
        titleBean.rechargeId = data.rechargeId;
        titleBean.imgUrl = data.imgUrl;
        titleBean.totalAmount = data.totalAmount;
        titleBean.buyCount = data.buyCount;
        dataList.add(titleBean);

        // The marker row is added only when at least one code exists, so an order without codes
        // shows just its header.
        if(!CollectionUtils.isEmpty(data.cdkList)){
            DzCardDetailsItemBean bean = new DzCardDetailsItemBean();
            bean.type = 3;
            dataList.add(bean);
        }

        // This check is separate from the emptiness test above, so a null list is skipped and an
        // empty list loops zero times.
        if(data.cdkList != null){
            for(int i = 0; i < data.cdkList.size(); i++){
                DzCardDetailsItemBean bean = new DzCardDetailsItemBean();
                bean.type = 2;
                bean.bean = data.cdkList.get(i);
                dataList.add(bean);
            }
        }

        adapter.setList(dataList);
    }

    //设置适配器
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        binding.recyclerview.setLayoutManager(linearLayoutManager);

        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();

        adapter = new DzCardDetailsItemListAdapter(dataList);

        // Only ids registered here trigger the child click listener below.
        adapter.addChildClickViewIds(R.id.go_send);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if(view.getId() == R.id.go_send){
                    // The parameter named adapter shadows the field, so the activity's typed
                    // adapter is read explicitly; rows whose bean is null are skipped.
                    DzCardDetailsItemBean bean = DzCardDetailsActivity.this.adapter.getItem(i);
                    if(bean.bean != null){
                        GiftCardShareActivity.jumoTo(DzCardDetailsActivity.this,bean.bean.id);
                    }
                }
            }
        });
        binding.recyclerview.setAdapter(adapter);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.tvRight) {
            //弹出框跳转Android用户反馈
            DialogUtils.generalDialogCommon(mActivity, "如您有问题需要咨询，请点击“联系我”稍后会有客服专员为您致电解答。", "联系客服", "联系我", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String msg) {
                    UserReportActivity.actionStartFeedBackCustom(DzCardDetailsActivity.this,2);
                }
            });
        }
    }

    /**
     * Explains why the call permission is needed; the positive button opens the permission
     * settings screen of the foreground activity, with request code 0.
     */
    private void toSettingPer(){
        new AlertDialog.Builder(this)
                .setMessage("拨打客服电话需要使用拨打电话权限")
                .setNegativeButton(getString(R.string.live_premission_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.live_premission_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndPermission.with(ActivityManager.getInstance().getForwardActivity()).runtime().setting().start(0);
                    }
                })
                .show();
    }

    @Override
    public void getVipCardOrderDetailCallBack(boolean isSuccess, VipCardOrderDetailResult data) {
        if(isSuccess && data != null){
            setViewData(data);
        }
    }

    @Override
    public void getShareDataResult(boolean isSuccess, String cdk, ShareMsgHhBean data) {
        if(isSuccess && data != null) {
            showShare(data.data);
            if(adapter != null && CollectionUtils.isNotEmpty(adapter.getData())){
                for(int i = 0; i < adapter.getData().size(); i++){
                    if(adapter.getData().get(i).getItemType() == 2
                            && adapter.getData().get(i).bean.giveStatus == 0
                            && TextUtils.equals(adapter.getData().get(i).bean.cdkCode,cdk)){
                        adapter.getData().get(i).bean.giveStatus = 1;
                        adapter.notifyDataSetChanged();

                        SendDzVipCardEvent event = new SendDzVipCardEvent();
                        event.orderId = orderId;
                        EventBus.getDefault().post(event);
                        break;
                    }
                }
            }
        }
    }

    //分享对话框
    private void showShare(ShareMsgBean data) {

        // Passed empty; the builder reads every share field from the ShareMsgBean.
        ShareBundle shareBundle = new ShareBundle();

        // Share type 1 with the friend avatar as the image, ending in goWechatShareUrl, which
        // starts the share.
        ShareManager.with(this)
                .shareType(1)
                .shareImage(data.friendAvatar)
                .setTitleContent(data.headContent)
                .setHeadImgUrl(data.headImgUrl)
                .shareUrl(data.shareUrl)
                .shareTitle(data.title)
                .setDescribtion(data.content)
                .shareBundle(shareBundle)
                .goWechatShareUrl();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so each visit is timed as one page view.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dz_card_details_list;
    }
}
