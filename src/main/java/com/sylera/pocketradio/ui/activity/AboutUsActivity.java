/*
 * An "About us" screen that shows the app version and routes taps on six rows to web pages, an
 * update check, an account-logout confirmation and a customer-service call. Row taps all go
 * through onClick, which branches on the view id. The update check registers mUpgradeCallback with
 * the shared UpgradeManager. When the manager reports a result, the callback rebuilds the single
 * upgradeDialog field on the UI thread. It then decides from the download task's state and the
 * upgrade policy whether to show the dialog. Analytics page tracking is paired across onResume and
 * onPause.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityAboutusBinding;
import com.sylera.pocketradio.manage.LoginHelper;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.upgrade.UpgradeDialog;
import com.ixrotec.common.upgrade.UpgradeDownloader;
import com.ixrotec.common.upgrade.UpgradeManager;
import com.ixrotec.common.upgrade.UpgradeOutputParams;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;

public class AboutUsActivity extends BaseActivity {
    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so callers may pass a non-Activity context, such as an
     * application context.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    ActivityAboutusBinding binding;

    @Override
    public void initBinding() {
        // The binding is also stored in the inherited baseBinding field, so the subclass's views
        // and the base class's reference point at the same inflated layout.
        binding = ActivityAboutusBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.title.tvTitle.setText("关于我们");
        // The version text is read from the installed package at runtime, not from a resource.
        binding.tvVersion.setText("版本 Version " + AppUtils.getAppVersionName());
        binding.title.tvLeft.setOnClickListener(this::onClick);
        binding.rel1.setOnClickListener(this::onClick);
        binding.rel2.setOnClickListener(this::onClick);
        binding.rel3.setOnClickListener(this::onClick);
        binding.rel4.setOnClickListener(this::onClick);
        binding.rel5.setOnClickListener(this::onClick);
        binding.rel6.setOnClickListener(this::onClick);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.title)
                .init();
    }

    @Override
    public void onClick(View v) {
        // Each branch matches one clickable id wired in initView; an id with no branch is ignored.
        if (v.getId() == R.id.tvLeft) {
            finish();
        } else if (v.getId() == R.id.rel1) {
            WebViewActivity.actionStart(mActivity, "服务条款", WebViewActivity.webBaseUrl + WebViewActivity.membershipUrl);
        } else if (v.getId() == R.id.rel2) {
            WebViewActivity.actionStart(mActivity, "隐私协议", WebViewActivity.webBaseUrl + WebViewActivity.aggreementUrl);
        } else if (v.getId() == R.id.rel3) {
            // This overload passes only a URL constant, unlike the two above, which also pass a
            // page title.
            WebViewActivity.actionStart(this, WebViewActivity.zhengjian);
        } else if (v.getId() == R.id.rel4) {
            appVersionCheck();
        } else if (v.getId() == R.id.rel5) {
            // Logout runs only from onOkClick, after the user confirms in the dialog; cancelling
            // does nothing here.
            DialogUtils.generalDialogCommon(this, "注销后账号将无法找回", "", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String clickText) {
                    LoginHelper.getInstance().pageClickLogout();
                }
            });
        } else if (v.getId() == R.id.rel6) {
            DialogUtils.generalDialogCommon(this, "你可以拨打客服热线，联系我们", "客服热线", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String clickText) {
                    // The SIM check comes before the permission request, so a device with no ready
                    // SIM shows a toast and never prompts for the call permission.
                    if (PhoneUtils.isSimCardReady()) {
                        CommonUtils.checkPermission(Constants.PREMISSIONS_CALL_PHONE, "电话权限使用说明：", "用于拨打客服电话,给好友拨打电话等场景", new CommonCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                PhoneUtils.call("400-0000-000");
                            }

                            @Override
                            public void onError(int code, String error) {
                            }
                        });
                    } else {
                        ToastUtils.showShort("请插入sim卡或用手机拨叫");
                    }
                }
            });
        }
    }

    /**
     * The callback is registered before checkUpdateClick, so a result reported during the check
     * reaches this activity; any exception is printed and swallowed, and no dialog appears.
     */
    public void appVersionCheck() {
        try {
            UpgradeManager.getInstance().setUpgradeCallback(mUpgradeCallback);
            UpgradeManager.getInstance().checkUpdateClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private UpgradeManager.UpgradeCallback mUpgradeCallback = new UpgradeManager.UpgradeCallback() {
        @Override
        public void onUpgrade(final UpgradeOutputParams outputParams) {
            // The dialog is built and shown inside runOnUiThread because view work must run on the
            // main thread, and this code does not fix which thread the manager calls back on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A dialog left open from an earlier check is dismissed first, so repeated
                    // taps never stack two dialogs.
                    if (upgradeDialog != null && upgradeDialog.isShowing()) {
                        upgradeDialog.dismiss();
                    }

                    if (outputParams != null) {

                        upgradeDialog = new UpgradeDialog(AboutUsActivity.this, outputParams);
                        UpgradeDownloader upgradeDownloader = UpgradeDownloader.getInstance(outputParams);
                        UpgradeDownloader.DownloadFilesTask task = upgradeDownloader.geTask();

                        // download still running with policy 0: keep the dialog hidden
                        if (task.isAlive() && outputParams.getUpgradePolicy() == 0) {
                            return;
                        }

                        upgradeDialog.show();
                        // download still running with policy 1: trigger the upgrade button
                        if(task.isAlive() && outputParams.getUpgradePolicy() == 1){
                            if(upgradeDialog.getUpgradeButton()!=null){
                                upgradeDialog.getUpgradeButton().performClick();
                            }
                        }
                        else{
                            // When the task is not alive and the download has finished, the button
                            // label becomes the install string. For example, a policy of 2 with a
                            // finished download shows the dialog with that label.
                            if(upgradeDownloader.isDownloadFinish()){
                                if(upgradeDialog.getUpgradeButton()!=null){
                                    upgradeDialog.getUpgradeButton().setText(R.string.upgrade_install);
                                }
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onNoUpgrade(UpgradeOutputParams outputParams) {

        }
    };

    private UpgradeDialog upgradeDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // The simple class name, "AboutUsActivity", names the page; onPause ends the same name, so
        // each start has a matching end.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public IPresent createPresenter() {
        // No presenter is used; this screen acts on the UI and the singletons directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
