/*
 * Shows a web page inside a ProgressWebViewWrap with a back button and a title bar. Callers either
 * pass a title and URL directly, or pass one of the type constants, which setIntentExtra turns
 * into a fixed title and a page address under webBaseUrl. onCreate reads both extras and shows the
 * title if one was given. If none was given, it fills the title from the page's own title once the
 * view reports it. onResume and onPause report the page to MobclickAgent analytics under the
 * class's simple name.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityWebViewBinding;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.view.web.ProgressWebViewWrap;

public class WebViewActivity extends BaseActivity {
    public static final String INTENT_TITLE = "intent_title";
    public static final String INTENT_URL = "intent_url";
    /**
     * Type codes accepted by actionStart(Context, int); each one maps to one title and page in
     * setIntentExtra.
     */
    public final static int type_agreement = 0;
    public final static int membership = 10;
    public final static int zhengjian = 11;
    public final static int doctor = 12;
    public final static int service = 13;




    ActivityWebViewBinding binding;


    public static String aggreementUrl = "pradio-privacy.html";
    public static String membershipUrl = "pradio-membership.html";
    public static String zhengjianUrl = "zhengjian.html";
    public static String doctorUrl = "doctor.html";
    public static String serviceUrl = "pradio-membership.html";
    /**
     * Prefix joined in front of each page name above; these fields are public and not final, so
     * other code can change them and alter the addresses built afterwards.
     */
    public static String webBaseUrl = "https://h5.webapp.example/";

    String mTitle;

    public static void actionStart(Context mActivity, int typeCode) {
        Intent mIntent = new Intent(mActivity, WebViewActivity.class);
        setIntentExtra(mIntent, typeCode);
        mActivity.startActivity(mIntent);

    }

    public static void actionStart(Context mActivity, String title, String Url) {
        Intent mIntent = new Intent(mActivity, WebViewActivity.class);
        mIntent.putExtra(INTENT_TITLE, title);
        mIntent.putExtra(INTENT_URL, Url);
        mActivity.startActivity(mIntent);
    }


    @Override
    public void initBinding() {
        binding = ActivityWebViewBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding is used right after this call, so it must already be assigned by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        binding.tvWebBack.setOnClickListener(v -> {
            finish();
        });

        if (getIntent() != null) {


            mTitle = getIntent().getStringExtra(INTENT_TITLE);
            // A missing title becomes an empty string, so the checks below and in titleCallBack
            // treat it the same as an empty one.
            if (mTitle == null) {
                mTitle = "";
            }
            String urls = getIntent().getStringExtra(INTENT_URL);

            if (!StringUtils.isEmpty(mTitle)) {
                binding.tvWebTitle.setText(mTitle);
            }

            binding.webView.loadUrl(urls, new ProgressWebViewWrap.OnListner() {
                @Override
                public void titleCallBack(String title) {
                    // A title from the intent always wins; the page title is shown only when the
                    // caller gave none.
                    if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                        binding.tvWebTitle.setText(title);
                    }
                }

                @Override
                public void share(String sharUrl) {

                }

                @Override
                public void onClose() {

                }

                @Override
                public void onFinish() {

                }
            });


        }


    }

    /**
     * Example: membership (10) gives INTENT_URL webBaseUrl + pradio-membership.html. A code not
     * listed here adds no extras, so onCreate then sees a null title, turned into empty, and a
     * null URL.
     */
    private static void setIntentExtra(Intent mIntent, int typeCode) {
        if (zhengjian == typeCode) {
            mIntent.putExtra(INTENT_TITLE, "证照信息");
            mIntent.putExtra(INTENT_URL, webBaseUrl + zhengjianUrl);
            // 隐私协议
        } else if (type_agreement == typeCode) {
            mIntent.putExtra(INTENT_TITLE, "用户协议");
            mIntent.putExtra(INTENT_URL, webBaseUrl + aggreementUrl);
        } else if (membership == typeCode) {

            mIntent.putExtra(INTENT_TITLE, "口袋收音机会员服务协议");
            mIntent.putExtra(INTENT_URL, webBaseUrl + membershipUrl);
        } else if (doctor == typeCode) {

            mIntent.putExtra(INTENT_TITLE, "视频问诊知情同意书");
            mIntent.putExtra(INTENT_URL, webBaseUrl + doctorUrl);
        } else if (service == typeCode) {

            mIntent.putExtra(INTENT_TITLE, "口袋收音机服务协议");
            mIntent.putExtra(INTENT_URL, webBaseUrl + serviceUrl);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.rel_title).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name so the analytics library can time
        // each visit to this screen.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }


    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }


}
