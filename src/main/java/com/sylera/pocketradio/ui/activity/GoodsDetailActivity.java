/*
 * Shows the detail page of one service and lets the user start buying it. getInfoById reads
 * serviceId and sourceType from the intent, both at creation and on onNewIntent, logs a detail
 * event and asks the presenter for the service info. getServiceInfoResult stores the returned
 * bean, and setViewData then fills the title, rebuilds the WebView with the HTML description, sets
 * up the quantity picker and requests a total price. That price result writes its amounts back
 * into the same bean. goodsBean is the shared state read by the buy button, the picker listener
 * and the price callback, so it must be set before either of the latter runs.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityGoodsdetailBinding;
import com.sylera.pocketradio.model.result.ServiceInfoResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.dialog.ConsentAgreementDialog;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.OnsiteOrderTotalPriceResult;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.view.GoodsNumberPickerView;

/**
 * 向后端那边查询它的商品详情
 */
public class GoodsDetailActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {

    ActivityGoodsdetailBinding binding;
    /**
     * Null until the first successful detail response and replaced on each later success; a failed
     * response keeps the previous value.
     */
    private OnsiteServiceResult.ServiceBean goodsBean;

    /**
     * getInfoById reads both extras back; a missing sourceType reads as 0 and a missing serviceId
     * as null.
     */
    public static void jumpTo(Context context, String id, int from) {
        context.startActivity(new Intent(
                context, GoodsDetailActivity.class)
                .putExtra("serviceId", id)
                .putExtra("sourceType", from)
        );
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initBinding() {
        binding = ActivityGoodsdetailBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }


    /**
     * Tapping the linked part of tvAgreement hides the keyboard and opens the service agreement
     * page; updateDrawState sets the link colour and turns off the underline that ClickableSpan
     * draws by default.
     */
    ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            KeyboardUtils.hideSoftInput(GoodsDetailActivity.this);  //隐藏app内的键盘
            WebViewActivity.actionStart(GoodsDetailActivity.this, WebViewActivity.service);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ColorUtils.string2Int("#361605"));
            ds.setUnderlineText(false);
        }
    };


    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(this);
        binding.tvYyff.setOnClickListener(this);

        // LinkMovementMethod is what routes taps to agreementSpan; the long-click listener returns
        // true so long presses are consumed and never reach the view's default handling.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        //Tv Agreement  特殊处理
        String s = "我已阅读并同意《口袋收音机服务协议》";
        // The span covers indices 7 to 16 (end exclusive), starting right after the 7-character
        // prefix; if the sentence changes, these offsets must be recounted.
        SpannableStringUtils.getInstance()
                .setString(s)
                .addClickSpan(7, 7 + 9, agreementSpan)
                .loadView(binding.tvAgreement);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loading indicator is dismissed by page finish, a page error, a failed detail
        // request, the price result or onStop.
        showInPageCenterLoading();
        getInfoById(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An existing instance reuses this path for a new serviceId, but the page-center loading
        // is shown only in initData, so no loading indicator appears here.
        getInfoById(intent);
    }

    /**
     * The tracking event is sent before the request, so it fires even when the request later
     * fails.
     */
    public void getInfoById(Intent intent) {
        String stringExtra = intent.getStringExtra("serviceId");
        int sourceType = intent.getIntExtra("sourceType", 0);
        //服务详情的事件埋点
        CountlyUtil.serviceDetailEventEvent(stringExtra, sourceType);
        getPresenter().getServiceInfo(stringExtra);
    }

    AgentWeb mAgentWeb;

    /**
     * Runs a script through loadUrl that caps every img in the current document at the container
     * width and scales its height to match; the call in onPageFinished is the one that reaches
     * images already parsed into the page.
     */
    private void imgReset() {

        mAgentWeb.getUrlLoader().loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");

    }


    /**
     * Any previous AgentWeb is destroyed and the container emptied before a new one is built, so
     * repeated detail loads do not stack WebViews; the disk cache is cleared and LOAD_NO_CACHE is
     * set so content is never served from cache.
     */
    private void initWebview() {
        //清除缓存
        AgentWebConfig.clearDiskCache(this);
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            binding.webviewContainer.removeAllViews();
        }

        // -1, -1 is MATCH_PARENT for both width and height.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(binding.webviewContainer, new RelativeLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        QLogUtil.logD(TAG, "onPageFinished");
                        imgReset();
                        dismissLoading();
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        QLogUtil.logD(TAG, "onPageStarted");
                        imgReset();
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        QLogUtil.logD(TAG, "onReceivedError");
                        dismissLoading();
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                    }
                })
                .createAgentWeb()
                .ready()
                .get();
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);  //启用js
        webView.getSettings().setDomStorageEnabled(true);//启用localstorage

        webView.getSettings().setBlockNetworkImage(false);  //取消图片禁止，自动从网络获取图片。
        webView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        // setViewTransparent below replaces this white with a transparent background, so the final
        // WebView background is transparent.
        webView.setBackgroundColor(Color.WHITE);

        //透明背景
        setViewTransparent(webView);
        setViewTransparent(mAgentWeb.getWebCreator().getWebParentLayout());


    }

    private void setViewTransparent(View view) {
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onClick(View v) {
        // Handles the back button and the buy button, which is checked in order: the bean is
        // loaded, then the agreement is accepted, then the service is open.
        int id = v.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.tvYyff) {
            if (goodsBean == null) {
                ToastUtils.showShortToast("数据加载中，请稍后。");
                return;
            }
            if (!binding.agreeCb.isChecked()) {

                // The dialog callback ticks the checkbox and calls performClick, which reruns this
                // handler; it now passes the agreement check and goes on to the isOpen check.
                ConsentAgreementDialog.showDialog(mActivity, 6, () -> {

                    binding.agreeCb.setChecked(true);
                    binding.tvYyff.performClick();

                });


                return;
            }
            if (goodsBean.isOpen != 1) {
                ToastUtils.showShortToast("服务即将上线，敬请期待");
                return;
            }
            // The whole bean is serialised, including selectCount and the price fields written by
            // getOrderTotalPriceResult, so the order page sees the latest quantity and price.
            SubmitOrderActivity.jumpTo(mActivity, GsonUtils.toJson(goodsBean));     //jump to 购买页
        }
    }


    /**
     * For serviceType 2, only the raw result is kept and the labels keep the reference price set
     * in setViewData. Other types copy amounts, quota and details and refresh the labels. A quota
     * of 3 shows free with 3 uses left; a quota of 0 shows the discount instead and stores the
     * coupon list only when it is non-empty, so an earlier list survives an empty one.
     */
    @Override
    public void getOrderTotalPriceResult(boolean isSuccess, OnsiteOrderTotalPriceResult result) {
        dismissLoading();
        if (isSuccess) {
            if (result != null) {
                if (goodsBean.serviceType == 2) {
                    goodsBean.totalPriceResult = result;
                } else {
                    goodsBean.totalPriceResult = result;
                    goodsBean.totalAmount = result.totalAmount;
                    goodsBean.totalPrice = result.totalPrice;
                    goodsBean.quota = result.getQuota();
                    goodsBean.detailList = result.detailList;
                    binding.totalPrice.setText("¥ " + CommonUtils.moneyFtoY(goodsBean.totalAmount));
                    goodsBean.discountAmount = result.discountAmount;
                    if (result.getQuota() > 0) {
                        binding.youHuiPrice.setText("免费(剩余" + result.getQuota() + "次)");
                    } else {

                        binding.youHuiPrice.setText("优惠减 ¥" + CommonUtils.moneyFtoY(goodsBean.discountAmount));  //动态的

                        if (CollectionUtils.isNotEmpty(result.couponList)) {
                            goodsBean.couponList = result.couponList;
                        }

                    }
                    binding.youHuiPriceLy.setVisibility(View.VISIBLE);
                    // A null choseCoupon keeps any coupon chosen by an earlier price result.
                    if (result.choseCoupon != null) {  //保存已选中的优惠券
                        goodsBean.choseCoupon = result.choseCoupon;
                    }
                }
            }
        }
    }

    @Override
    public void getServiceInfoResult(boolean isSuccess, ServiceInfoResult result) {
        // A failed or empty response leaves the previous bean unchanged, dismisses the page-center
        // loading and shows a toast.
        if (isSuccess && result != null && result.serviceInfo != null) {
            goodsBean = result.serviceInfo;
            setViewData();
        } else {
            dismissLoading();
            ToastUtils.showShortToast("数据加载失败，请稍后重试。");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView held by AgentWeb before the activity is torn down.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Runs after each successful detail response and resets the page from goodsBean, including
     * selectCount and totalPrice, then requests the price for the minimum count.
     */
    public void setViewData() {
        if (goodsBean != null) {
            binding.tvTitle.setText(TextUtils.isEmpty(goodsBean.originalName) ? "详情" : goodsBean.originalName);
            if (goodsBean.isOpen != 1) {
                binding.tvYyff.setAlpha(0.5f);
            } else {
                binding.tvYyff.setAlpha(1f);
            }
            initWebview();
            String head = "<html> \n" +
                    "<head> \n" +
                    "<style type=\"text/css\"> \n" +
                    "*,body,html,div,p,img{border:0;margin:0;padding:0;}\n" +
                    "</style> \n" +
                    "</head> \n" +
                    "<body>";

            String end = "</body>" +
                    "</html>";
            // mobileServiceDesc is preferred and serviceDesc is used only when it is empty; the
            // head's style zeroes borders, margins and padding so the HTML fills the container
            // edge to edge.
            String content = StringUtils.isEmpty(goodsBean.mobileServiceDesc) ? goodsBean.serviceDesc : goodsBean.mobileServiceDesc;
            mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, head + content + end, "text/html", "UTF-8", null);

            binding.bottomRl.setVisibility(View.VISIBLE);

            //显示商品数量，从最小的显示起

            //如果相等则直接隐藏数量按钮
            if (goodsBean.getBuyMinCount().equals(goodsBean.getBuyMaxCount())) {
                binding.numPick.setVisibility(View.GONE);
            } else {
                binding.numPick.setCurrentNum(goodsBean.getBuyMinCount());
                binding.numPick.setSubBg(R.mipmap.minus_circle_fill_gray);
                binding.numPick.setMaxValue(goodsBean.getBuyMaxCount());

                binding.numPick.setVisibility(goodsBean.getBuyType() == 2 ? View.VISIBLE : View.GONE); //可变数量，BuyType为2时，显示
            }
            goodsBean.selectCount = goodsBean.getBuyMinCount();
            goodsBean.totalPrice = goodsBean.price;
            // serviceType 2 overrides the picker setup above by hiding the picker and the discount
            // row, zeroes totalAmount and shows the reference price; reservationPriceType 1 also
            // labels it as a reference price and appends the units.
            if (goodsBean.serviceType == 2) {
                binding.numPick.setVisibility(View.GONE);
                binding.youHuiPriceLy.setVisibility(View.GONE);
                goodsBean.totalAmount = 0L;

                if (goodsBean.reservationPriceType == 1) {//提示是参考价
                    binding.tvPriceDesc.setText("参考价");
                    binding.totalPrice.setText("¥ " + goodsBean.referencePrice + goodsBean.getUnitsToShow());
                } else {
                    binding.tvPriceDesc.setText("");
                    binding.totalPrice.setText("" + goodsBean.referencePrice);
                }
            }
            // The answer arrives in getOrderTotalPriceResult, which also dismisses the loading
            // shown in initData.
            getPresenter().getOrderTotalPrice(goodsBean.id, goodsBean.getBuyMinCount(), 0);
            binding.numPick.setOnInputNumberListener(new GoodsNumberPickerView.OnInputNumberListener() {

                @Override  //还没有被改变就调用
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override  //边改变边调用
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override  //改变完后调用
                public void afterTextChanged(Editable s) {
                    // Only values below the minimum are corrected here, by resetting to it. Each
                    // change refreshes the icons, requests a new price and records selectCount;
                    // for example, with min 2 and max 4, typing 1 resets to 2, greys the minus
                    // icon and requests the price for 2.
                    if (binding.numPick.getNumText() < goodsBean.getBuyMinCount()) {
                        binding.numPick.setCurrentNum(goodsBean.getBuyMinCount());   //否则设置最小的数
                    }
                    if (binding.numPick.getNumText() == goodsBean.getBuyMinCount()) {   //最小的数
                        binding.numPick.setSubBg(R.mipmap.minus_circle_fill_gray);
                    } else {
                        binding.numPick.setSubBg(R.mipmap.minus_circle_fill);
                    }
                    if (binding.numPick.getNumText() >= goodsBean.getBuyMaxCount()) { //最大的数
                        binding.numPick.setAddBg(R.mipmap.plus_circle_fill_gray);
                    } else {
                        binding.numPick.setAddBg(R.mipmap.plus_circle_fill);
                    }
                    getPresenter().getOrderTotalPrice(goodsBean.id, binding.numPick.getNumText(), 0);
                    goodsBean.selectCount = binding.numPick.getNumText(); //获取当前值
                }
            });


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are keyed by the simple class name and paired across onResume and
        // onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodsdetail;
    }


}
