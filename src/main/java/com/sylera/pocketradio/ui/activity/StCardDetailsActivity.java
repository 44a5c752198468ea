/*
 * Shows the details of one card order: it is started with an order id extra, asks the GiftCard
 * presenter for that order, and the presenter's callback stores the result and fills the title
 * status text, receiver, card, time, image, price and count views. The stored result is shared by
 * setViewData and the click handler, so the bottom button only opens the code-list screen after a
 * successful load. A new intent reloads the screen with its id, and resume/pause bracket page
 * analytics.
 */
package com.sylera.pocketradio.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityStCardDetailsListBinding;
import com.sylera.pocketradio.model.result.VipCardOrderDetailResult;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.blankj.utilcode.util.TimeUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.util.GlideUtils;
import com.yanzhenjie.permission.AndPermission;

public class StCardDetailsActivity extends BaseActivity<GiftCardContract.Presenter> implements GiftCardContract.View {
    ActivityStCardDetailsListBinding binding;
    private int orderId;
    private VipCardOrderDetailResult result;

    /**
     * The goodsId argument is stored under the "orderId" key, which getIntentData reads back.
     */
    public static void launcher(Context context, int goodsId) {
        Intent intent = new Intent(context, StCardDetailsActivity.class);
        intent.putExtra("orderId", goodsId);
        context.startActivity(intent);
    }


    @Override
    public GiftCardContract.Presenter createPresenter() {
        return new GiftCardPresenter();
    }

    @Override
    public void initBinding() {
        // Both baseBinding and binding point to the same inflated layout, and the view setup below
        // goes through binding.
        baseBinding = binding = ActivityStCardDetailsListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_st_card_details_list;
    }

    @Override
    public void initView() {
        // The right title text becomes the customer-service entry, and the back, service and
        // bottom views all go to onClick, which tells them apart by view id.
        binding.relTitle.tvRight.setText("联系客服");
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
        binding.bottomTv.setOnClickListener(this::onClick);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getIntentData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        getIntentData(intent);
    }

    public void getIntentData(Intent intent) {
        // If the extra is missing, orderId becomes -1 and that value is still passed to the
        // presenter.
        orderId = intent.getIntExtra("orderId", -1);
        getPresenter().getVipCardOrderDetail(orderId);
    }


    public void setViewData() {
        // The default title is set first, and the final else repeats it, so any status other than
        // 0 to 3 (for example 4 or -1) shows the signed-for label. This method is only called from
        // the callback after result was checked for null.
        binding.relTitle.tvTitle.setText("已签收");
        if (result.status == 0) {
            binding.relTitle.tvTitle.setText("待支付");
        } else if (result.status == 1) {
            binding.relTitle.tvTitle.setText("已付款");
        } else if (result.status == 2) {
            binding.relTitle.tvTitle.setText("制卡中");
        } else if (result.status == 3) {
            binding.relTitle.tvTitle.setText("邮寄中");
        } else {
            binding.relTitle.tvTitle.setText("已签收");
        }
        binding.tvAddress.setText((result.receiveAddress));
        binding.tvNamep.setText((result.receiveName + " " + result.receiveMobile));
        binding.tvName.setText((result.cardName));
        // createTime is read as epoch milliseconds and shown with the pattern yyyy/MM/dd HH:mm.
        binding.timeTv.setText((TimeUtils.millis2String(result.createTime, "yyyy/MM/dd HH:mm")));
        binding.orderTv.setText((result.rechargeId));
        GlideUtils.setImage(binding.img.getContext(), binding.img, result.imgUrl, R.drawable.transparent);
        // Concatenating with an empty string turns the numeric amount into text.
        binding.priceTv.setText(("" + result.totalAmount));
        // The count is wrapped in text, so a buyCount of 3 becomes 共3张.
        binding.numTv.setText(("共" + result.buyCount + "张"));
        // A cdkPermission of 0 hides the code button, and any other value shows it.
        if (result.cdkPermission == 0) {
            binding.bottomTv.setVisibility(View.GONE);
        } else {
            binding.bottomTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvLeft) {
            finish();
        } else if (viewId == R.id.tvRight) {
            // Shows a confirm dialog, and only its OK choice opens the feedback screen with type
            // 2.
            DialogUtils.generalDialogCommon(mActivity, "如您有问题需要咨询，请点击“联系我”稍后会有客服专员为您致电解答。", "联系客服", "联系我", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String content) {
                    UserReportActivity.actionStartFeedBackCustom(StCardDetailsActivity.this, 2);
                }
            });
        } else if (viewId == R.id.bottom_tv) {
            // result stays null until the first successful detail callback, so taps before that do
            // nothing.
            if (result != null) {
                LookStVipCardCodeActivity.launcher(this, result.cdkList);
            }

        }
    }

    /**
     * Explains the phone-call permission, and the settings button opens the app's permission
     * settings through AndPermission on the activity that ActivityManager reports as in front.
     */
    private void toSettingPer() {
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
    public void getVipCardOrderDetailCallBack(boolean success, VipCardOrderDetailResult result) {
        // A failed or null result leaves the previous result and the views as they were.
        if (success && result != null) {
            this.result = result;
            setViewData();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the simple class name, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
