/*
 * Shows a doctor consultation screen for one service, identified by the id passed to jumpTo, with
 * a list of consultation pages and a button that starts a consultation. On each resume the
 * presenter fetches the service info, and getServiceInfoResult stores it in serviceInfo and sets
 * the quota text and the button label. A button press branches on that service: if it has its own
 * url the user goes straight to identity checking and the consultation page; otherwise
 * VipPermissionManager decides between the free path and a paid path. The paid path checks
 * identity, opens the payment screen, and on success refreshes and re-enters the free path. Audio
 * is paused before a consultation opens, and finish() posts a resume request.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.manager.AudioPlayCustomStateManager;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityDoctorimgtextBinding;
import com.sylera.pocketradio.model.bean.DoctorImgTextInfoBean;
import com.sylera.pocketradio.model.result.OnlineConsultationPageResult;
import com.sylera.pocketradio.model.result.ServiceInfoResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.DoctorImgTextAdapter;
import com.sylera.pocketradio.ui.dialog.NameAndIdCardDialog;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.event.AudioRequestResumeEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.VipPermissionManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.DialogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 现场 - 医生图文
 *
 */
public class DoctorImgTextActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {
    ActivityDoctorimgtextBinding binding;
    private DoctorImgTextAdapter adapter;
    /**
     * Null until the first successful getServiceInfoResult; handleClick refuses to proceed while
     * it is null, and a failed fetch leaves the previous value in place.
     */
    OnsiteServiceResult.ServiceBean serviceInfo;
    int appScreenWidth = 500;

    private int mode;
    int serviceId;
    private TextView tvMediaTitle;

    /**
     * The id travels as the "serviceId" extra, which initData reads back with a default of 0 when
     * it is absent.
     */
    public static void jumpTo(Context context,int id) {
        Intent intent = new Intent(context, DoctorImgTextActivity.class);
        intent.putExtra("serviceId", id);
        context.startActivity(intent);
    }

    @Override
    public void initBinding() {
        binding = ActivityDoctorimgtextBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctorimgtext;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initView() {
        binding.relNowWz.setOnClickListener(this::handleClick);
        binding.relTitle.tvLeft.setOnClickListener(this::handleClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.relTitle.tvTitle.setText("健康咨询");
        // The loading shown next is dismissed in getServiceInfoResult, which follows the
        // getServiceInfo call in onResume; the list callback below never dismisses it.
        serviceId = getIntent().getIntExtra("serviceId",0);
        showLoading("请稍后");
        initRecyclerView();
        getPresenter().imgOnlineConsultationPageList();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.rel_title).init();
    }

    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.recyclerview.getContext(),RecyclerView.VERTICAL,false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false); //禁止滑动
        binding.recyclerview.setHasFixedSize(true); //让RecyclerView避免重新计算大小
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new DoctorImgTextAdapter();
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // DoctorImgTextActivity.this.adapter is named explicitly because the callback
                // parameter also has the name adapter and would hide the field.
                DoctorImgTextInfoBean item = DoctorImgTextActivity.this.adapter.getItem(position);
                String url = item.url;
                // A null or empty item url is passed on as an empty string.
                WebAgentViewActivity.actionStart(DoctorImgTextActivity.this, "问诊", "", StringUtils.isEmpty(url) ? "" : url,"");
            }
        });
    }

    public void handleClick(View view) {
        if (view.getId() == R.id.tvLeft) {
            finish();
        }
        else if (view.getId() == R.id.relNowWz){
            // The click can arrive before getServiceInfoResult has stored a service, or after
            // every fetch has failed.
            if (serviceInfo == null){
                ToastUtils.showShortToast("数据出错，请重新进入页面");
                return;
            }
            // A service that has its own url skips the permission check and goes straight to
            // identity checking. Both remaining branches take the permission path, whatever the
            // quota.
            if (!StringUtils.isEmpty(serviceInfo.url)){
                toImgTextDetail();
            }else if (serviceInfo.quota > 0) {
                toCallImgTextDoctor();
            }else {
                toCallImgTextDoctor();
            }
        }
    }

    private void toCallImgTextDoctor() {
        // The manager reports asynchronously. true means the user may consult for free, while
        // false or null sends the user to identity checking followed by payment.
        VipPermissionManager.getInstance().checkDoctorImgTextIsCanNoUi(new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean isFree) {
                if (isFree != null){
                    if (isFree){
                        toImgTextDetail();
                    }else {
                        dismissLoading();
                        toDoctorImgTextCheck();
                    }
                }else {
                    dismissLoading();
                    toDoctorImgTextCheck();
                }
            }
        });
    }

    //实名认证
    private void toImgTextDetail() {
        // Identity counts as verified only when user info exists and has a non-empty idCard.
        // Otherwise the dialog runs first, and the consultation request is sent only after a
        // second confirmation; cancelling either dialog ends the flow with nothing requested.
        if (UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().idCard)) {
            NameAndIdCardDialog.showDialog(this, new NameAndIdCardDialog.OnDialogEventListener() {
                @Override
                public void onSuccess() {
                    DialogUtils.generalDialogCommonStyle(DoctorImgTextActivity.this, "恭喜您，完成了身份认证。\n 是否开始问诊？", "认证成功", "咨询医生", "稍后再说", "", false, true, new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String content) {
                            // The pause has to happen before the consultation page opens. The
                            // auto-play flag it sets is what lets the resume event from finish()
                            // restart playback.
                            pauseAudio();
                            showLoading("请稍后");
                            // The answer comes back in onlineConsultationPageResult, which
                            // dismisses this loading and opens the returned url.
                            getPresenter().onlineConsultationPage();
                        }
                    });
                }

                @Override
                public void onCancle() {

                }
            });
        } else {
            pauseAudio();
            showLoading("请稍后");
            getPresenter().onlineConsultationPage();
        }
    }

    private void toDoctorImgTextCheck() {
        // Same identity gate as toImgTextDetail, but a verified user continues to payment instead
        // of to the consultation request.
        if (UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().idCard)) {
            NameAndIdCardDialog.showDialog(this, new NameAndIdCardDialog.OnDialogEventListener() {
                        @Override
                        public void onSuccess() {
                            DialogUtils.generalDialogCommonStyle(DoctorImgTextActivity.this, "恭喜您，完成了身份认证。\n 是否开始问诊？", "认证成功", "咨询医生", "稍后再说", "", false, true, new DialogUtils.OnCancleOrOkClickListener() {
                                @Override
                                public void onOkClick(String content) {
                                    toDoctorImgTextPay();
                                }
                            });
                        }
                        @Override
                        public void onCancle() {

                        }
                    });
        } else {
            toDoctorImgTextPay();
        }
    }

    private void toDoctorImgTextPay() {
        // Payment is blocked, with a toast, when this app package is not installed, so the payment
        // screen never opens without it.
        boolean appInstalled = AppUtils.isAppInstalled("com.tencent.mm");
        if (!appInstalled){
            ToastUtils.showShortToast("微信未安装");
            return;
        }
        // This bean is built only to be serialized as JSON for the payment screen. It carries the
        // current serviceId, a count of 1 and fixed payType and totalAmount values.
        OnsiteServiceResult.ServiceBean serviceBean = new OnsiteServiceResult.ServiceBean();
        serviceBean.id = serviceId;
        serviceBean.payType = 1;
        serviceBean.totalAmount = 1000;
        serviceBean.selectCount = 1;
        OnSiteGoodsPayActivity.jumpTo(this, GsonUtils.toJson(serviceBean), null,"","", 0, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String code) {
                // Result codes are matched without regard to case. Failure and cancel are accepted
                // and ignored, which leaves the screen as it was.
                if (StringUtils.equalsIgnoreCase(code,"onPaySuccess")){
                    //支付成功刷新界面
                    ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pauseAudio();
                            getPresenter().getServiceInfo("" + serviceId);
                            checkView();
                            binding.tvContent.setText("咨询医生");
                            toImgTextDetail();
                        }
                    }, 1000);
                }else if (StringUtils.equalsIgnoreCase(code,"onPayFail")){
                }else if (StringUtils.equalsIgnoreCase(code,"onPayCancel")){
                }
            }
        });
    }

    private void pauseAudio() {
        AudioPlayerController.getInstance().requestPause();    //暂停播放音频
        // The flag is set together with the pause so that the event posted in finish() can bring
        // playback back.
        AudioPlayCustomStateManager.getInstance().setIsNeedAutoPlay(true);     //需要自动恢复播放状态
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means the quota and label are refreshed after returning from
        // the payment or web screens.
        getPresenter().getServiceInfo("" + serviceId);
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    /**
     * 根据 用户免费次数和问诊次数
     */
    private void checkView() {
        // The config arrives through a callback. tvDuration is shown only when the consultation
        // limit lies between 1 and 99998. checkLimit(5) is requested whether or not a config was
        // returned.
        UserManager.getInstance().getNetUserConfig(new UserManager.UserMessageListener() {
            @Override
            public void onUserConfig(TestSnResult netUserConfig) {
                if (netUserConfig != null) {
                    binding.tvDuration.setText("");
                    binding.tvDuration.setVisibility(netUserConfig.getConsultationLimit()<99999&&netUserConfig.getConsultationLimit()>=1?View.VISIBLE:View.GONE);
                }else {
                    binding.tvDuration.setVisibility(View.GONE);
                }
                getPresenter().checkLimit(5);
            }
        });
    }

    @Override
    public void getServiceInfoResult(boolean isSuccess, ServiceInfoResult result) {
        dismissLoading();
        // Nothing on screen changes when the fetch fails or the result lacks serviceInfo. All of
        // the layout work below also requires a non-empty mobileSecondImgUrl.
        if (isSuccess&&result!=null&&result.serviceInfo!=null){
            serviceInfo = result.serviceInfo;
            if (!StringUtils.isEmpty(result.serviceInfo.mobileSecondImgUrl)){
                appScreenWidth = ScreenUtils.getAppScreenWidth();
                TestSnResult netUserConfig = UserManager.getInstance().getConfigInfo();
                if (netUserConfig != null){
                    // The type picks which limit controls tvDuration: the doctor limit for 2 and
                    // the consultation limit for 3. Either must lie between 1 and 999998. Any
                    // other type leaves the earlier visibility unchanged.
                    if (result.serviceInfo.type == 2){
                        binding.tvDuration.setText("");
                        binding.tvDuration.setVisibility(netUserConfig.getDoctorLimit()<999999&&netUserConfig.getDoctorLimit()>=1?View.VISIBLE:View.GONE);
                    }else if(result.serviceInfo.type == 3){
                        binding.tvDuration.setText("");
                        binding.tvDuration.setVisibility(netUserConfig.getConsultationLimit()<999999&&netUserConfig.getConsultationLimit()>=1?View.VISIBLE:View.GONE);
                    }
                }else {
                    binding.tvDuration.setVisibility(View.GONE);
                }

                // The visibility just set for tvDuration decides the mode. When it is visible,
                // tvQuota shows either the remaining free count or the paid price. When it is
                // hidden, the price goes into the button label instead.
                if (binding.tvDuration.getVisibility() == View.VISIBLE){
                    //显示有免费权益才会显示
                    if (result.serviceInfo.getQuota() > 0) {
                        String quota = String.valueOf(result.serviceInfo.getQuota());
                        String content = "还剩" + quota + "次免费权益";

                        binding.tvQuota.setVisibility(View.VISIBLE);
                        binding.tvQuota.setMovementMethod(LinkMovementMethod.getInstance());
                        // With quota 3 the content is "还剩3次免费权益", 9 characters long. The spans
                        // then color 0–2 ("还剩") dark, 2–3 (the "3") blue and 8–9 (the last
                        // character) dark. The span offsets follow quota.length(), so multi-digit
                        // counts stay aligned.
                        SpannableStringUtils.getInstance().setString(content)
                                .addForeColorSpan(0, 2, Color.parseColor("#cc000000"))
                                .addForeColorSpan(2, 2 + quota.length(), Color.parseColor("#4AA3F9"))
                                .addForeColorSpan(content.length()-1, content.length(), Color.parseColor("#cc000000")).loadView(binding.tvQuota);
                    } else {
                        String content = "免费权益已用完，付费问诊" + result.serviceInfo.priceYuan + "元/次";

                        binding.tvQuota.setVisibility(View.VISIBLE);
                        binding.tvQuota.setMovementMethod(LinkMovementMethod.getInstance());
                        // The fixed prefix "免费权益已用完，付费问诊" is exactly 12 characters, so offset 12
                        // is where the price and "元/次" begin and turn blue.
                        SpannableStringUtils.getInstance().setString(content)
                                .addForeColorSpan(0, 12, Color.parseColor("#cc000000"))
                                .addForeColorSpan(12, content.length(), Color.parseColor("#4AA3F9")).loadView(binding.tvQuota);
                    }
                }else {
                    // Shop services, services with their own url and services that have free quota
                    // left all show the plain label. Only the remaining case appends the price per
                    // consultation.
                    if (result.serviceInfo.isShop) {
                        binding.tvContent.setText("咨询医生");
                    } else {
                        if (!StringUtils.isEmpty(result.serviceInfo.url)) {
                            //嵌套图文，就不显示是否有免费次数
                            binding.tvContent.setText("咨询医生");
                        } else {
                            if (result.serviceInfo.getQuota() > 0) {
                                binding.tvContent.setText("咨询医生");
                            } else {
                                binding.tvContent.setText("咨询医生" + "\u00b7" + result.serviceInfo.priceYuan + "元/次");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void imgOnlineConsultationPageListResult(boolean isSuccess, List<DoctorImgTextInfoBean> data) {
        // A null or empty result keeps the list already shown, and isSuccess is not consulted. The
        // empty view depends on the adapter's current data rather than on this response.
        if (!CollectionUtils.isEmpty(data)) {
            adapter.setList(data);
        }
        binding.linEmptyView.setVisibility(CollectionUtils.isEmpty(adapter.getData()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onlineConsultationPageResult(boolean isSuccess, OnlineConsultationPageResult result) {
        dismissLoading();
        // A successful result with a null url is still passed to the web screen as it is.
        if (isSuccess&&result!=null) {
            WebAgentViewActivity.actionStart(this,"问诊","",result.url,"");
        }else {
            ToastUtils.showShortToast("获取图文信息出错请稍后再试。");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Each call to finish posts the resume request. This includes the back button in the title
        // bar, and it pairs with the auto-play flag set in pauseAudio.
        EventBus.getDefault().post(AudioRequestResumeEvent.REQUEST_RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
