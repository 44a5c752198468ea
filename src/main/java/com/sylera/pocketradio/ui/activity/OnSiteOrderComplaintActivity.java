/*
 * Collects a typed comment about an onsite order and submits it through the presenter as a
 * complaint. jumpTo stores the caller's callback in a static field and passes the order through
 * the intent, and initData reads the order back. onClick builds a SaveOrderComplaintParm from the
 * order and the trimmed text. saveComplaintResult hands the same order to the callback and closes
 * the screen. The screen is registered with EventBus from onCreate until onDestroy.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.her.audio.event.AsrRecognizeResult;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityOnsiteOrdercomplaintLayoutBinding;
import com.sylera.pocketradio.model.result.OnsiteOrderListResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.SaveOrderComplaintParm;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnSiteOrderComplaintActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {
    ActivityOnsiteOrdercomplaintLayoutBinding binding;
    /**
     * Bound to the main looper. onDestroy removes all of its pending callbacks and messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Must be non-null when confirm is tapped, because its id and shopsId are read there.
     */
    OnsiteOrderListResult.OrderListBean orderListBean;

    /**
     * Static and shared across instances. It is set by jumpTo and cleared in onDestroy once the
     * screen is finishing, so a recreated screen still reports to it.
     */
    static CommonCallBack<OnsiteOrderListResult.OrderListBean> callBack;

    /**
     * The callback is assigned even when null, so a null argument replaces any earlier callback.
     */
    public static void jumpTo(Context context, OnsiteOrderListResult.OrderListBean orderBean, CommonCallBack<OnsiteOrderListResult.OrderListBean> callBack) {
        WeakReference<CommonCallBack<OnsiteOrderListResult.OrderListBean>> wb = new WeakReference<>(callBack);
        OnSiteOrderComplaintActivity.callBack = wb.get();
        context.startActivity(new Intent(context, OnSiteOrderComplaintActivity.class).putExtra("orderBean", orderBean));
    }


    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. EventBus needs at least one @Subscribe method
        // to register, and handleAsrResult is that method.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initBinding() {
        binding = ActivityOnsiteOrdercomplaintLayoutBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onsite_ordercomplaint_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        orderListBean = (OnsiteOrderListResult.OrderListBean) getIntent().getSerializableExtra("orderBean");
    }


    @Override
    public void initView() {
        binding.btnLeft.setOnClickListener(this::onClick);
        binding.btnRight.setOnClickListener(this::onClick);
        binding.view1.setOnClickListener(this::onClick);

        binding.etChatname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left://返回
                finish();
                break;
            case R.id.btn_right://确定
                // Trimming makes whitespace-only input count as empty. For example "  " becomes
                // "", which shows a toast and sends nothing.
                String msgStr = binding.etChatname.getText().toString().trim();
                if (StringUtils.isEmpty(msgStr)) {
                    ToastUtils.showShortToast("请输入建议");
                    return;
                }
                SaveOrderComplaintParm orderComplaintParm = new SaveOrderComplaintParm();
                orderComplaintParm.orderId = orderListBean.id;
                orderComplaintParm.shopsId = orderListBean.shopsId;
                orderComplaintParm.comments = msgStr;
                // The outcome arrives in saveComplaintResult.
                getPresenter().saveComplaint(orderComplaintParm);
                break;
            case R.id.view1:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
        }
    }

    @Override
    public void saveComplaintResult(SaveOrderComplaintParm complaintParm, boolean ok) {
        if (ok && complaintParm != null) {
            if (callBack != null) {
                callBack.onSuccess(orderListBean);
            }
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAsrResult(AsrRecognizeResult result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears anything still queued on the main looper for this handler before the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (isFinishing()) {
            callBack = null;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.view1)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page tracking
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
