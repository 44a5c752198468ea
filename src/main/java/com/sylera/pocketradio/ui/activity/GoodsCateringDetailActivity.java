/*
 * Shows the details of one catering item and adds it to the cart. getInfoById reads the item id,
 * cart and source type from an intent, on first launch and on onNewIntent, logs a detail event and
 * asks the presenter for the item. getGoodsCateringInfoResult stores the item in goodsBean.
 * setViewData then renders its HTML description in a freshly built AgentWeb view and shows the
 * price. The add button works out a quantity from the cart entry and the item's bounds, then asks
 * the presenter to update the cart. updateCartResult stores the returned cart and posts it as a
 * CartUpdateEvent on EventBus.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityGoodscateringdetailBinding;
import com.sylera.pocketradio.event.CartUpdateEvent;
import com.sylera.pocketradio.model.bean.CartDetailEntity;
import com.sylera.pocketradio.model.result.ServiceInfoResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;

import org.greenrobot.eventbus.EventBus;

// 服务详情
public class GoodsCateringDetailActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {
    ActivityGoodscateringdetailBinding binding;
    /**
     * The cart in its current state. Replaced on every intent load and after each successful cart
     * update, and read by the add button to find this item's current quantity.
     */
    CartDetailEntity cartDetail;
    /**
     * Stays null until the info request succeeds, which is why the add button checks it before
     * anything else.
     */
    private OnsiteServiceResult.ServiceBean goodsBean;
    AgentWeb mAgentWeb;
    /**
     * The quantity sent with the next cart update request.
     */
    private int cartCount = 0;

    public static void jumpTo(Context context, String goodsId, int sourcetype, CartDetailEntity cardetail) {
        context.startActivity(new Intent(context, GoodsCateringDetailActivity.class).putExtra("cartDetail", cardetail).putExtra("serviceId", goodsId).putExtra("sourceType", sourcetype));
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initBinding() {
        binding = ActivityGoodscateringdetailBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitle.tvLeft.setOnClickListener(this);
        binding.tvYyff.setOnClickListener(this);
        binding.relTitle.tvTitle.setText("详情");
    }

    @Override
    public void initData(Bundle bundle) {
        // This loading state is cleared by page finish, page error, a failed info result or
        // onStop.
        showInPageCenterLoading();
        getInfoById(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads from the new intent rather than getIntent().
        getInfoById(intent);
    }

    public void getInfoById(Intent intent) {
        String goodsId = intent.getStringExtra("serviceId");
        cartDetail = (CartDetailEntity) intent.getSerializableExtra("cartDetail");
        // Reset on every load so a count worked out for an earlier item cannot carry over to this
        // one.
        cartCount = 0;
        int sourceType = intent.getIntExtra("sourceType", 0);
        CountlyUtil.serviceDetailEventEvent(goodsId, sourceType);
        getPresenter().getGoodsCateringInfo(goodsId);
    }

    private void imgReset() {
        // Injects a script that caps every image at the page width and keeps its aspect ratio. It
        // runs on both page start and page finish.
        mAgentWeb.getUrlLoader().loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    private void initWebview() {
        AgentWebConfig.clearDiskCache(this);
        // Any earlier web view is removed from the container and destroyed before a new one is
        // built, so reloading an item does not stack web views.
        if (mAgentWeb != null) {
            binding.webviewContainer.removeView(mAgentWeb.getWebCreator().getWebParentLayout());
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webviewContainer, new RelativeLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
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
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        QLogUtil.logD(TAG, "onReceivedError");
                        dismissLoading();
                        super.onReceivedError(view, request, error);
                    }
                })
                .createAgentWeb()
                .ready()
                .get();

        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        // Together with the disk cache cleared at the top, this makes every load skip cached
        // content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // 设置自动加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setBackgroundColor(Color.WHITE);
        // These calls run after the white background is set, so the final backgrounds of the web
        // view and its parent layout are transparent.
        setViewTransparent(webView);
        setViewTransparent(mAgentWeb.getWebCreator().getWebParentLayout());
    }

    private void setViewTransparent(View v) {
        v.setBackgroundColor(Color.TRANSPARENT);
        v.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.tvYyff) {
            // Checks run in this order: item loaded, item open (isOpen equals 1), and cart
            // present. Each failure shows a toast and sends nothing.
            if (goodsBean == null) {
                ToastUtils.showShortToast("数据加载中，请稍后。");
                return;
            }
            if (goodsBean.isOpen != 1) {
                ToastUtils.showShortToast("服务即将上线，敬请期待");
                return;
            }
            if (cartDetail == null) {
                ToastUtils.showShortToast("数据错误，请重新进入页面加载。");
                return;
            }
            if (!CollectionUtils.isEmpty(cartDetail.detailList)) {
                // The loop has no break, so if several cart entries share this item's id, the last
                // one decides the count.
                for (int i = 0; i < cartDetail.detailList.size(); i++) {
                    if (cartDetail.detailList.get(i).serviceId == goodsBean.id) {
                        int buyCount = cartDetail.detailList.get(i).buyCount;
                        // Example: with a cart buyCount of 2 and a minimum of 1, the new count is
                        // 3. A buyCount of 0, or one below the item's minimum, takes the cart
                        // entry's own minimum instead.
                        if (buyCount != 0 && buyCount >= goodsBean.getBuyMinCount()) {
                            cartCount = buyCount + 1;
                        } else {
                            cartCount = cartDetail.detailList.get(i).getBuyMinCount();
                        }
                    }
                }
            }
            // The maximum is checked before the fallback below. For example, with a maximum of 3
            // and 3 already in the cart, the count becomes 4, so a toast is shown and no request
            // is sent.
            if (cartCount > goodsBean.getBuyMaxCount()) {
                ToastUtils.showShortToast("超过最大购买限制。");
                return;
            }
            // cartCount is a field reset on each load, so an item not yet in the cart keeps 0 and
            // falls back to the minimum.
            if (cartCount <= 0) {
                cartCount = goodsBean.getBuyMinCount();
            }
            showLoading("请稍后");
            // The cart id and item id are sent as strings, together with the absolute quantity
            // rather than an increment.
            getPresenter().updateCart(cartDetail.id + "", goodsBean.id + "", cartCount);
        }
    }

    @Override
    public void getGoodsCateringInfoResult(boolean success, ServiceInfoResult serviceResult) {
        // On failure the page-center loading is dismissed and a toast is shown.
        if (!success || serviceResult == null || serviceResult.serviceInfo == null) {
            dismissLoading();
            ToastUtils.showShortToast("数据加载失败，请稍后重试。");
            return;
        }
        // Only a non-null serviceInfo reaches this point. Page-center loading stays up until the
        // web page finishes or fails to load.
        goodsBean = serviceResult.serviceInfo;
        setViewData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also clears any loading state still showing when the screen leaves the foreground.
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // The web view's lifecycle is destroyed before the activity itself tears down.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    public void setViewData() {
        if (goodsBean != null) {
            // A closed item only dims the button. It stays clickable, and onClick shows the
            // "coming soon" toast for it.
            if (goodsBean.isOpen != 1) {
                binding.tvYyff.setAlpha(0.5f);
            } else {
                binding.tvYyff.setAlpha(1.0f);
            }
            initWebview();
            String head = "<html> \n" +
                    "<head> \n" +
                    "<style type=\"text/css\"> \n" +
                    "*,body,html,div,p,img{border:0;margin:0;padding:0;}\n" +
                    "</style> \n" +
                    "</head> \n" +
                    "<body>";
            String foot = "</body></html>";

            // The mobile description is used when it is non-empty, otherwise the plain
            // description. Either one is wrapped in a page that zeroes margins, padding and
            // borders.
            String html = head + (StringUtils.isEmpty(goodsBean.mobileServiceDesc) ? goodsBean.serviceDesc : goodsBean.mobileServiceDesc) + foot;
            // Loaded as inline HTML with no base URL.
            mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            binding.bottomRl.setVisibility(View.VISIBLE);
            // The item's selected count starts at its minimum and its total at its unit price.
            goodsBean.selectCount = goodsBean.getBuyMinCount();
            goodsBean.totalPrice = goodsBean.price;
            binding.tvGoodsPrice.setText(CommonUtils.getPriceText(goodsBean.priceYuan, 20, 16));
        }
    }


    @Override
    public void updateCartResult(CartDetailEntity detailEntity, boolean result) {
        dismissLoading();
        // On failure, cartDetail keeps its previous value. The event below is posted in both
        // cases, so listeners receive either the new cart or the unchanged one.
        if (detailEntity != null && result) {
            cartDetail = detailEntity;
            ToastUtils.showShortToast("添加成功请在购物车内结算");
        } else {
            ToastUtils.showShortToast("购物车更新失败，请稍后重试");
        }
        EventBus.getDefault().post(new CartUpdateEvent(cartDetail));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-time analytics are paired, starting here and ending in onPause under the same class
        // name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodscateringdetail;
    }
}
