/*
 * Hosts the tabbed main screen. initView registers this activity with EventBus, the bottom bar and
 * the IM listener, and starts the long-lived background work. It then picks the first tab from the
 * jump extra, or from the saved permission-guide flag, and opens any child page. Bar clicks,
 * showTab and onNewIntent all select the page through FragmentHelper.setPageSelector with the
 * bar's current key, so the bar decides which page is visible. EventBus events update the badges,
 * leave the permission page and trigger logout, and the upgrade callback drives the upgrade
 * dialog. onDestroy undoes each registration made in initView.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.event.LogoutEvent;
import com.ixrotec.common.event.UnReadCountEvent;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.upgrade.UpgradeDialog;
import com.ixrotec.common.upgrade.UpgradeDownloader;
import com.ixrotec.common.upgrade.UpgradeManager;
import com.ixrotec.common.upgrade.UpgradeOutputParams;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.tencent.tim.TIMEventListener;
import com.ixrotec.tencent.tim.TIMKit;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityMainBinding;
import com.sylera.pocketradio.event.PermissionMainPageEvent;
import com.sylera.pocketradio.manage.FilterManager;
import com.sylera.pocketradio.manage.LoginHelper;
import com.sylera.pocketradio.manage.TimLoginCheckManager;
import com.sylera.pocketradio.manage.ToCameraCustomDataManager;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.miaomi.LampBreathingManager;
import com.sylera.pocketradio.model.result.MyCouponCountResult;
import com.sylera.pocketradio.presenter.MainContract;
import com.sylera.pocketradio.presenter.MainPresenter;
import com.sylera.pocketradio.service.HealthSyncService;
import com.sylera.pocketradio.service.HealthSyncWorker;
import com.sylera.pocketradio.ui.view.AppMainBootomBar;
import com.sylera.pocketradio.util.FragmentHelper;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;

/**
 * The tabbed main screen. Opened from the splash, or through the action
 * "com.sylera.pocketradio.main" with the jump_main_* extras (CommonUtils.toLauncher). It starts the
 * background parts that live as long as the main screen: health sync, IM message filtering, the
 * lamp, the IM login check and the mini-program update.
 */
public class MainActivity extends BaseActivity<MainContract.Presenter>
        implements MainContract.View, AppMainBootomBar.NavigationBarListener {

    /** Set once the permission guide was passed or skipped; later starts open on the home tab. */
    private static final String SP_PERMISSION_GUIDE_DONE = "permissionGuideDone";

    private ActivityMainBinding binding;
    private UpgradeDialog upgradeDialog;

    /**
     * Held in a field so that onDestroy removes the same instance initView added; every new IM
     * message is handed to FilterManager.
     */
    private final TIMEventListener imMessageListener = new TIMEventListener() {
        @Override
        public void onNewMessages(V2TIMMessage msg) {
            FilterManager.getInstance().onNewMessage(msg);
        }
    };

    @Override
    public void initBinding() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // The base class field points at the same inflated views as the typed binding.
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; the three @Subscribe methods below receive
        // events only between these two calls.
        EventBus.getDefault().register(this);
        binding.appBottomBar.setNavigationBarListener(this);
        binding.appBottomBar.checkXuMon();
        // The manager keeps this activity until onDestroy clears it; the camera tab click and long
        // press below go through it.
        ToCameraCustomDataManager.getInstance().setMainActivity(this);
        TIMKit.addIMEventListener(imMessageListener);
        // Called only to create the singleton; the returned instance is not kept.
        LampBreathingManager.getInstance();
        TimLoginCheckManager.getInstance().checkTimLoginStatus();
        UniManager.getInstance().checkUniVersion();
        startHealthSync();

        // With no extra, the saved flag decides: false gives KEY_PERMISSION, and once
        // onPermissionMainPageEvent stores true, later cold starts give KEY_CALL.
        String key = getIntent().getStringExtra(CommonUtils.JUMP_MAIN_KEY);
        if (TextUtils.isEmpty(key)) {
            key = SPUtils.getInstance("app_main_sp").getBoolean(SP_PERMISSION_GUIDE_DONE, false)
                    ? CommonUtils.KEY_CALL : CommonUtils.KEY_PERMISSION;
        }
        showTab(key);
        // A null or empty child key makes openChild return without starting anything.
        openChild(getIntent().getStringExtra(CommonUtils.JUMP_MAIN_CHILDKEY));

        // The answer comes back through getMyCouponCountResult, which sets the MY tab badge.
        getPresenter().getMyCouponCount();
        // The user's VIP info and config, for the pages that read them before the MY tab is shown.
        UserManager.getInstance().getNetUserConfig(result -> EventBus.getDefault().postSticky(UserInfoUpdateEvent.FIRST_GETCONFIG));
        // The callback is set before the automatic check so that its result reaches this
        // activity's dialog code.
        UpgradeManager.getInstance().setUpgradeCallback(mUpgradeCallback);
        UpgradeManager.getInstance().checkUpdateAuto();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent calls see this jump rather than the launch
        // intent.
        setIntent(intent);
        String key = intent.getStringExtra(CommonUtils.JUMP_MAIN_KEY);
        // Unlike initView, an empty key keeps the current tab and does not fall back to the guide
        // flag.
        if (!TextUtils.isEmpty(key)) {
            showTab(key);
        }
        openChild(intent.getStringExtra(CommonUtils.JUMP_MAIN_CHILDKEY));
    }

    /** Styles the bar for the key and shows its page; the bar may turn CALL into MIGU. */
    private void showTab(String key) {
        binding.appBottomBar.navigationChangeUI(key);
        // The page comes from the bar's current key rather than the requested key, so the bar and
        // the page stay in step even when the bar maps the key.
        FragmentHelper.setPageSelector(getSupportFragmentManager(), binding.appBottomBar.getCurrentKey(), TAG);
    }

    /** The page inside a tab that a jump asks for. */
    private void openChild(String childKey) {
        if (TextUtils.isEmpty(childKey)) {
            return;
        }
        // Only three child keys start an activity; any other key, including an unknown one, does
        // nothing.
        switch (childKey) {
            case CommonUtils.KEY_CIRCLE_ALBUM:
                ActivityUtils.startActivity(MyAlbumListActivity.class);
                break;
            case CommonUtils.KEY_MY_ADDRESS_BOOK:
                ActivityUtils.startActivity(QyContactsMainActivity.class);
                break;
            case CommonUtils.KEY_MY_VIP:
                ActivityUtils.startActivity(VipUpgradesActivity.class);
                break;
            default:
                // CIRCLE_DYNAMIC is the feed the CIRCLE tab already shows.
                break;
        }
    }

    /** The foreground sync service, and the periodic worker that stands in when it is killed. */
    private void startHealthSync() {
        try {
            // A failure to start the service is caught and logged, so the worker below is still
            // enqueued.
            ContextCompat.startForegroundService(this, new Intent(this, HealthSyncService.class));
        } catch (Exception e) {
            Log.e(TAG, "start HealthSyncService", e);
        }
        try {
            // The unique name with KEEP means repeated starts of this screen leave an existing
            // periodic job alone instead of replacing it. The 15-minute interval is WorkManager's
            // minimum period.
            WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("health_sync",
                    ExistingPeriodicWorkPolicy.KEEP,
                    new PeriodicWorkRequest.Builder(HealthSyncWorker.class, 15, TimeUnit.MINUTES).build());
        } catch (Exception e) {
            Log.e(TAG, "enqueue HealthSyncWorker", e);
        }
    }

    @Override
    public void onNavigationBarChange(String tagName, String tag) {
        // The camera key is not a page. It launches the camera and returns without changing the
        // visible fragment.
        if (TextUtils.equals(tagName, CommonUtils.KEY_CAMERA)) {
            ToCameraCustomDataManager.getInstance().mainToCommonCamera();
            return;
        }
        FragmentHelper.setPageSelector(getSupportFragmentManager(), binding.appBottomBar.getCurrentKey(), TAG);
    }

    @Override
    public void onNavigationBarLongClick(String tagName) {
        if (TextUtils.equals(tagName, CommonUtils.KEY_CAMERA)) {
            ToCameraCustomDataManager.getInstance().mainToCommonGallery();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionMainPageEvent(PermissionMainPageEvent event) {
        // The flag is stored first, so the next cold start opens on the call tab. The switch
        // happens only if the permission page is the one currently shown.
        SPUtils.getInstance("app_main_sp").put(SP_PERMISSION_GUIDE_DONE, true);
        if (TextUtils.equals(FragmentHelper.currentKey, CommonUtils.KEY_PERMISSION)) {
            showTab(CommonUtils.KEY_CALL);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadCountEvent(UnReadCountEvent event) {
        // A count of zero or below hides the matching badge.
        binding.appBottomBar.setUnreadVisibility(event.dynciaCount > 0);
        binding.appBottomBar.setUnreadContactsVisibility(event.contactsCount > 0);
    }

    /** An expired token or an IM kick-off logs the user out; the app starts again at the login. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Only TOKEN_EXPIRED is acted on; any other LogoutEvent value is ignored here.
        if (event == LogoutEvent.TOKEN_EXPIRED) {
            LoginHelper.getInstance().pageClickLogout();
        }
    }

    @Override
    public void getMyCouponCountResult(boolean result, MyCouponCountResult dataBean) {
        // The badge shows only when the request succeeded, data came back and its count is above
        // zero.
        binding.appBottomBar.setMyUnreadVisibility(result && dataBean != null && dataBean.count > 0);
    }

    /** The version check the MY tab's row asks for; a newer version shows the upgrade dialog. */
    public void appVersionCheck() {
        try {
            // The callback is set again before the manual check, so its result reaches this
            // instance.
            UpgradeManager.getInstance().setUpgradeCallback(mUpgradeCallback);
            UpgradeManager.getInstance().checkUpdateClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final UpgradeManager.UpgradeCallback mUpgradeCallback = new UpgradeManager.UpgradeCallback() {
        @Override
        public void onUpgrade(final UpgradeOutputParams outputParams) {
            // The dialog work is posted to the UI thread, so it runs there whatever thread the
            // callback arrives on.
            runOnUiThread(() -> {
                // Any dialog already showing is closed first, so at most one upgrade dialog is
                // open.
                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.dismiss();
                }
                // The old dialog has already been closed at this point, so a null result or a
                // finishing activity leaves no dialog on screen.
                if (outputParams == null || isFinishing()) {
                    return;
                }
                upgradeDialog = new UpgradeDialog(MainActivity.this, outputParams);
                UpgradeDownloader upgradeDownloader = UpgradeDownloader.getInstance(outputParams);
                UpgradeDownloader.DownloadFilesTask task = upgradeDownloader.geTask();
                // Example: with a download running and policy 0, the dialog is built but not
                // shown. With a download running and policy 1, it is shown and its button is
                // clicked. With no download running and the file already downloaded, the button
                // text is set to install.
                if (task.isAlive() && outputParams.getUpgradePolicy() == 0) {
                    return;
                }
                upgradeDialog.show();
                if (task.isAlive() && outputParams.getUpgradePolicy() == 1) {
                    if (upgradeDialog.getUpgradeButton() != null) {
                        upgradeDialog.getUpgradeButton().performClick();
                    }
                } else if (upgradeDownloader.isDownloadFinish() && upgradeDialog.getUpgradeButton() != null) {
                    upgradeDialog.getUpgradeButton().setText(R.string.upgrade_install);
                }
            });
        }

        @Override
        public void onNoUpgrade(UpgradeOutputParams outputParams) {
        }
    };

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        TIMKit.removeIMEventListener(imMessageListener);
        // Clearing the reference stops the manager from holding a destroyed activity.
        ToCameraCustomDataManager.getInstance().setMainActivity(null);
        super.onDestroy();
    }
}
