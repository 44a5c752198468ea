/*
 * Screen for the paired ring that shows its connection, battery and last readings and lets the
 * user run one measurement at a time. refreshUI reads the SDK's live connection flag and the ring
 * manager's cached values. It runs at start, on resume, after unbinding and on the two EventBus
 * events. Starting a measurement sets isMeasuring and disables all three buttons; the
 * per-measurement callback or a measure event later clears it through unlockMeasureButtons. The
 * WebView only plays video, and clicks go to an overlay view.
 */
package com.sylera.pocketradio.miaomi;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.aizo.AizoManager;
import com.sylera.pocketradio.event.AizoMeasureEvent;
import com.sylera.pocketradio.event.DeviceBleConnectStatusEvent;
import com.sylera.pocketradio.manage.UniManager;
import com.clj.fastble.BleManager;
import com.obdevex.ringsdk.be.DeviceManager;
import com.obdevex.ringsdk.measure.MeasureResult;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.toast.ToastHelper;
import com.ixrotec.common.util.CommonDialog;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能戒指模块 —— 配对管理界面（Aizo SDK 实现）
 *
 * 功能清单：
 *   ① 连接/解绑戒指
 *   ② 展示连接状态 + 电量 + 心率/血氧/体温/步数
 *   ③ 立即测量（心率 / 血氧 / 体温）
 *
 * 说明：
 *   - 测量互斥：同一时刻只有一项测量进行中。
 *   - 点击视频区域触发戒指连接流程。
 *   - 隐式解绑入口：连续点击标题 5 次（2 秒内），切换标题右侧「解绑」文字按钮的可见性。
 */
public class AizoRingActivity extends BaseActivity implements View.OnClickListener {

    // ===================== 常量 =====================

    /** 标题栏点击次数阈值（达到后切换解绑按钮可见性） */
    private static final int TITLE_TAP_TARGET = 5;
    /** 两次标题点击之间最大间隔（毫秒），超过则重置计数 */
    private static final long TITLE_TAP_WINDOW = 2000L;

    // ===================== 视图组件 =====================

    /** 标题栏 */
    private TextView tvTitle;
    /**
     * The title bar's right-hand text, reused as the unbind button; it starts GONE and only
     * onTitleTapped toggles it.
     */
    private TextView tvRightUnbind;

    /** 戒指视频（WebView 播放） */
    private WebView wvRing;
    /** 视频区域覆盖层（点击触发连接流程） */
    private View vRingClick;

    /** 连接状态文字 */
    private TextView tvConnectStatus;
    /** 电量文字 */
    private TextView tvBattery;
    /** 查看详情按钮 */
    private android.widget.LinearLayout linDataReport;

    /** 心率数值 */
    private TextView tvHeartRate;
    /** 心率立即测量按钮 */
    private TextView btnMeasureHeart;
    /** 血氧数值 */
    private TextView tvSpo2;
    /** 血氧立即测量按钮 */
    private TextView btnMeasureSpo2;
    /** 体温数值 */
    private TextView tvTemperature;
    /** 体温立即测量按钮 */
    private TextView btnMeasureTemp;
    /** 步数数值 */
    private TextView tvSteps;

    // ===================== 标题点击计数器 =====================

    private int titleTapCount = 0;
    /**
     * Compared against SystemClock.elapsedRealtime, so wall-clock changes don't affect the window;
     * the initial 0 makes the first tap start a fresh count.
     */
    private long lastTitleTapTime = 0;

    // ===================== 测量互斥控制 =====================

    /** 当前是否有测量正在进行（互斥锁） */
    private boolean isMeasuring = false;

    // ===================== Aizo SDK 单例 =====================

    private final AizoManager aizoManager = AizoManager.getInstance();

    // ===================== 初始化 =====================

    @Override
    public int getLayoutId() {
        return R.layout.activity_aizo_ring;
    }

    @Override
    public void initView() {
        // Order matters: initListeners uses tvRightUnbind, which is assigned only in initTitle, so
        // the title must be set up first.
        bindViews();
        initTitle();
        initListeners();
        // Balanced by unregister in onDestroy; both subscribers use ThreadMode.MAIN so they may
        // touch views.
        EventBus.getDefault().register(this);
        refreshUI();
        initRingVideo();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 绑定所有 View ID 到成员变量
     */
    private void bindViews() {
        // 标题栏
        RelativeLayout relTitle = findViewById(R.id.rel_title);
        tvTitle = relTitle.findViewById(R.id.tvTitle);
        TextView tvLeft = relTitle.findViewById(R.id.tvLeft);
        // The left title button acts as back and simply closes the screen.
        tvLeft.setOnClickListener(v -> finish());

        // 戒指视频
        wvRing = findViewById(R.id.wvRing);
        vRingClick = findViewById(R.id.vRingClick);

        // 连接信息
        tvConnectStatus = findViewById(R.id.tvConnectStatus);
        tvBattery = findViewById(R.id.tvBattery);
        linDataReport = findViewById(R.id.linDataReport);

        // 数据上报
        tvHeartRate = findViewById(R.id.tvHeartRate);
        btnMeasureHeart = findViewById(R.id.btnMeasureHeart);
        tvSpo2 = findViewById(R.id.tvSpo2);
        btnMeasureSpo2 = findViewById(R.id.btnMeasureSpo2);
        tvTemperature = findViewById(R.id.tvTemperature);
        btnMeasureTemp = findViewById(R.id.btnMeasureTemp);
        tvSteps = findViewById(R.id.tvSteps);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        tvTitle.setText("智能戒指");
        // 右侧解绑按钮取自标题栏的 tvRight
        RelativeLayout relTitle = findViewById(R.id.rel_title);
        tvRightUnbind = relTitle.findViewById(R.id.tvRight);
        tvRightUnbind.setText("解绑");
        tvRightUnbind.setVisibility(View.GONE); // 默认隐藏，隐式入口触发后显示
    }

    /**
     * 初始化戒指视频播放
     * 加载 assets/ring_video.html。
     */
    private void initRingVideo() {
        // 透明背景让 HTML 视频铺满 WebView
        wvRing.setBackgroundColor(0x00000000);
        // Autoplay can't wait for a gesture, since the touch listener below swallows every touch
        // on the WebView.
        wvRing.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // 拦截所有触摸（视频层不作为交互区域）
        wvRing.setOnTouchListener((v, event) -> true);
        //拦截长按
        wvRing.setLongClickable(false);
        //拦截触摸反馈
        wvRing.setHapticFeedbackEnabled(false);
        wvRing.loadUrl("file:///android_asset/ring_video.html");
    }

    private void initListeners() {
        // 查看详情
        linDataReport.setOnClickListener(this);
        // 立即测量
        btnMeasureHeart.setOnClickListener(this);
        btnMeasureSpo2.setOnClickListener(this);
        btnMeasureTemp.setOnClickListener(this);
        // 视频区域触发连接流程
        vRingClick.setOnClickListener(this);
        // 隐式解绑入口
        tvTitle.setOnClickListener(this);
        // 解绑按钮
        tvRightUnbind.setOnClickListener(this);
    }

    // ===================== UI 刷新 =====================

    /**
     * 统一刷新连接状态 + 电量 + 测量数据 + 步数 UI
     * 从 AizoManager 缓存读取最新数据
     */
    private void refreshUI() {
        // Read from the SDK on every refresh, so the label matches the current link rather than a
        // stored flag.
        boolean connected = DeviceManager.INSTANCE.isConnect();
        tvConnectStatus.setText(connected ? "已连接" : "未连接");

        // 电量：读取 AizoManager 的静态缓存
        com.obdevex.ringsdk.battery.PowerState ps = com.sylera.pocketradio.aizo.AizoManager.aizoPowerState;
        if (ps != null) {
            // The value is shown as a bare number, with no unit.
            tvBattery.setText(ps.getElectricity() + "");//实时更新电量显示
        } else {
            tvBattery.setText("--");
        }

        // 心率：读取上次测量结果
        int hr = aizoManager.getCachedHr();
        // Any negative cached value means no reading yet, e.g. -1 shows "--" while 72 shows "72".
        tvHeartRate.setText(hr >= 0 ? String.valueOf(hr) : "--");

        // 血氧：读取上次测量结果
        int bo = aizoManager.getCachedBo();
        tvSpo2.setText(bo >= 0 ? bo + "" : "--");

        // 体温：读取上次测量结果
        float temp = aizoManager.getCachedTemp();
        // One decimal place plus a trailing space, e.g. 37 shows "37.0 ".
        tvTemperature.setText(temp >= 0 ? new DecimalFormat("0.0").format(temp) + " " : "--");

        // 步数：优先读缓存（即时展示），已连接时再拉取最新值覆盖
        int steps = aizoManager.getCachedSteps();
        // %,d adds the default locale's grouping, e.g. 12345 becomes "12,345 步" in an English
        // locale.
        tvSteps.setText(steps >= 0 ? String.format("%,d 步", steps) : "-- 步");
        if (connected) {
            // The cached count shows at once, and this fetch overwrites it when its callback
            // arrives; it is skipped while disconnected.
            aizoManager.fetchStepData((stepCount, distance, calories) ->
                    tvSteps.setText(String.format("%,d 步", stepCount)));
        }

        // 测量进行中恢复按钮状态（如页面重绘）
        if (aizoManager.isMeasuring() && !isMeasuring) {
            isMeasuring = true;
            btnMeasureHeart.setEnabled(false);
            btnMeasureSpo2.setEnabled(false);
            btnMeasureTemp.setEnabled(false);
            btnMeasureHeart.setText("测量中...");
            btnMeasureSpo2.setText("测量中...");
            btnMeasureTemp.setText("测量中...");
        }
    }

    // ===================== 点击事件分发 =====================

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.linDataReport) {
            // 查看详情：打开 Uni 健康信息页
            UniManager.getInstance().openUniHealthInfo(this);
        } else if (id == R.id.btnMeasureHeart) {
            measureHeart();
        } else if (id == R.id.btnMeasureSpo2) {
            measureSpo2();
        } else if (id == R.id.btnMeasureTemp) { //测量体温
            measureTemp();
        } else if (id == R.id.vRingClick) {
            // With Bluetooth off the tap only asks to enable it and stops, so the user must tap
            // again to connect.
            if(!BleManager.getInstance().isBlueEnable()) {
                ToastHelper.getInstance().showToast("请先开启蓝牙");
                BleManager.getInstance().enableBluetooth();
                return;
            }
            //点击视频区域，触发戒指连接流程
            aizoManager.cehckAizo(this);
            ToastHelper.getInstance().showToast("正在连接戒指...");
        } else if (id == R.id.tvTitle) {
            // 隐式解绑入口：连续点击 5 次（2 秒内）显示 / 隐藏解绑按钮
            onTitleTapped();
        } else if (id == R.id.tvRight) {
            // 解绑设备：弹出确认弹窗
            showUnbindConfirmDialog();
        }
    }

    /**
     * 标题栏点击计数逻辑（隐式解绑入口）。
     * 连续点击 5 次（2 秒内）后切换「解绑」按钮的可见性。
     */
    private void onTitleTapped() {
        long now = SystemClock.elapsedRealtime();
        // A tap more than 2000 ms after the previous one restarts the count at 1. For example,
        // taps at 0, 500, 1000, 1500 and 1900 ms reach 5 and toggle, while a 2100 ms gap starts
        // over.
        if (now - lastTitleTapTime > TITLE_TAP_WINDOW) {
            titleTapCount = 0; // 超时重置计数
        }
        lastTitleTapTime = now;
        titleTapCount++;

        if (titleTapCount >= TITLE_TAP_TARGET) {
            // Cleared so that five fresh taps are needed to toggle the button back.
            titleTapCount = 0; // 重置计数，下次重新累计
            // Toggles in both directions, but the toast appears only when the button is being
            // shown.
            boolean isVisible = tvRightUnbind.getVisibility() == View.VISIBLE;
            tvRightUnbind.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            if (!isVisible) {
                ToastHelper.getInstance().showToast("已开启解绑入口");
            }
        }
    }

    /**
     * 弹出解绑确认弹窗。
     * 左侧「取消」、右侧「解绑」，点击右侧执行解绑操作并刷新界面。
     */
    private void showUnbindConfirmDialog() {
        new CommonDialog(this, "解绑设备",
                "解绑后将断开当前戒指并清除绑定记录，确定要解绑吗？")
                .setLeftBtnText("取消")
                .setRightBtnText("解绑")
                .setOnDialogEventListener(new CommonDialog.OnDialogEventListener() {
                    @Override
                    public void onLeft() {
                        // 取消：不做任何操作，解绑按钮保持可见
                    }

                    @Override
                    public void onRight() {
                        // 执行解绑
                        aizoManager.unbindDevice();
                        ToastHelper.getInstance().showToast("已解绑，点击戒指可重新绑定");
                        refreshUI();
                    }
                })
                .show();
    }

    // ===================== 测量逻辑 =====================

    /**
     * 立即测量心率
     * 流程：连接状态检查 → 互斥检查 → 启动测量 → 回调更新 UI → 恢复按钮
     */
    private void measureHeart() {
        // Connection is checked before the mutex, so a tap while disconnected starts connecting
        // even if a measurement flag is set.
        if (!checkConnected()) return;
        if (isMeasuring) {
            ToastHelper.getInstance().showToast("请等待当前测量完成");
            return;
        }

        // Set before the asynchronous call so any tap in the meantime is rejected.
        isMeasuring = true;
        lockMeasureButtons(btnMeasureHeart);
        ToastHelper.getInstance().showToast("正在测量心率...");

        // The result arrives in onHrResult; an AizoMeasureEvent may also unlock the buttons,
        // whichever comes first.
        aizoManager.measure(AizoManager.MEASURE_HR, this::onHrResult);
    }

    /**
     * 心率测量结果回调
     */
    private void onHrResult(MeasureResult result) {
        // A finishing activity skips all view updates, including unlocking, since its views are
        // about to go away.
        if (isFinishing() || isDestroyed()) return;
        unlockMeasureButtons();
        // A null result or getResult() false both count as failure; the buttons are unlocked
        // before either branch.
        if (result != null && result.getResult()) {
            int hr = result.getHeartrate();
            tvHeartRate.setText(String.valueOf(hr));
            ToastHelper.getInstance().showToast("心率测量结果：" + hr + " BPM");
        } else {
            ToastHelper.getInstance().showToast("心率测量失败");
        }
    }

    /**
     * 立即测量血氧
     * 流程：连接状态检查 → 互斥检查 → 启动测量 → 结果回调
     */
    private void measureSpo2() {
        if (!checkConnected()) return;
        if (isMeasuring) {
            ToastHelper.getInstance().showToast("请等待当前测量完成");
            return;
        }

        isMeasuring = true;
        lockMeasureButtons(btnMeasureSpo2);
        ToastHelper.getInstance().showToast("正在测量血氧...");

        aizoManager.measure(AizoManager.MEASURE_BO, this::onBoResult);
    }

    /**
     * 血氧测量结果回调
     */
    private void onBoResult(MeasureResult result) {
        if (isFinishing() || isDestroyed()) return;
        unlockMeasureButtons();
        if (result != null && result.getResult()) {
            int bo = result.getBloodoxygen();
            // Unlike refreshUI, which shows the bare number, this appends " %".
            tvSpo2.setText(bo + " %");
            ToastHelper.getInstance().showToast("血氧测量结果：" + bo + " %");
        } else {
            ToastHelper.getInstance().showToast("血氧测量失败");
        }
    }

    /**
     * 立即测量体温
     * 流程：连接状态检查 → 互斥检查 → 启动测量 → 结果回调
     */
    private void measureTemp() {
        if (!checkConnected()) return;
        if (isMeasuring) {
            ToastHelper.getInstance().showToast("请等待当前测量完成");
            return;
        }

        isMeasuring = true;
        lockMeasureButtons(btnMeasureTemp);
        ToastHelper.getInstance().showToast("正在测量体温...");

        aizoManager.measure(AizoManager.MEASURE_TEMP, this::onTempResult);
    }

    /**
     * 体温测量结果回调
     */
    private void onTempResult(MeasureResult result) {
        if (isFinishing() || isDestroyed()) return;
        unlockMeasureButtons();
        if (result != null && result.getResult()) {
            float temp = result.getBodytemp();
            // Same format as refreshUI, e.g. 36.8 shows "36.8 ".
            tvTemperature.setText(new java.text.DecimalFormat("0.0").format(temp) + " ");
            ToastHelper.getInstance().showToast("体温测量结果："
                    + new java.text.DecimalFormat("0.0").format(temp) + " ");
        } else {
            ToastHelper.getInstance().showToast("体温测量失败");
        }
    }

    // ===================== 按钮状态控制 =====================

    /**
     * 锁定所有测量按钮（进入测量态），activeBtn 显示「测量中...」文字
     */
    private void lockMeasureButtons(TextView activeBtn) {
        // All three buttons are disabled whichever one started; only activeBtn gets the new label,
        // and a null leaves every label unchanged. Callers set isMeasuring themselves, while
        // unlocking clears it here.
        btnMeasureHeart.setEnabled(false);
        btnMeasureSpo2.setEnabled(false);
        btnMeasureTemp.setEnabled(false);
        if (activeBtn != null) {
            activeBtn.setText("测量中...");
        }
    }

    /**
     * 解锁所有测量按钮，恢复原文字
     */
    private void unlockMeasureButtons() {
        // Clearing the flag here means every path that restores the buttons also ends the
        // one-at-a-time lock.
        isMeasuring = false;
        btnMeasureHeart.setEnabled(true);
        btnMeasureSpo2.setEnabled(true);
        btnMeasureTemp.setEnabled(true);
        btnMeasureHeart.setText("立即测量");
        btnMeasureSpo2.setText("立即测量");
        btnMeasureTemp.setText("立即测量");
    }

    // ===================== 连接状态守卫 =====================

    /**
     * 检查蓝牙是否已连接，未连接时提示用户并跳转连接流程
     *
     * @return true=已连接可继续；false=未连接，已引导
     */
    private boolean checkConnected() {
        // Besides reporting false, a disconnected ring also starts the connection flow, so callers
        // just return.
        if (!DeviceManager.INSTANCE.isConnect()) {
            ToastHelper.getInstance().showToast("戒指未连接");
            aizoManager.cehckAizo(this);
            return false;
        }
        return true;
    }

    // ===================== EventBus 监听 =====================

    /**
     * 蓝牙连接状态变化 → 刷新 UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectStatusEvent(DeviceBleConnectStatusEvent event) {
        if (event == null) return;
        // Only events whose type equals 20 refresh the screen; all others are ignored.
        if (event.type != 20) return;
        refreshUI();
    }

    /**
     * 测量完成 → 解锁按钮 + 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAizoMeasureEvent(AizoMeasureEvent event) {
        if (event == null) return;
        // Both this event and the result callback may unlock; a second unlockMeasureButtons call
        // just sets the same state again.
        if (isMeasuring) {
            unlockMeasureButtons();
        }
        refreshUI();
    }

    // ===================== WebView 生命周期 =====================

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes again on each return to the foreground, so readings changed elsewhere show up
        // here.
        refreshUI();
        wvRing.onResume();
        // 页面回到前台（含从子 Activity 返回）自动恢复视频播放
        wvRing.evaluateJavascript("var v=document.getElementById('v');if(v)v.play();", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wvRing.onPause();
        // 页面退到后台时暂停视频
        wvRing.evaluateJavascript("var v=document.getElementById('v');if(v)v.pause();", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bus is unregistered first, so no event handler can reach a WebView that has been
        // torn down.
        EventBus.getDefault().unregister(this);
        if (wvRing != null) {
            // 先从父容器中移除，再销毁，防止内存泄漏
            android.view.ViewGroup parent = (android.view.ViewGroup) wvRing.getParent();
            if (parent != null) parent.removeView(wvRing);
            wvRing.destroy();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.rel_title)
                .init();
    }

    @Override
    public IPresent createPresenter() {
        // There is no presenter; the activity calls its managers directly.
        return null;
    }
}
