/*
 * Runs the control screen for a Bluetooth lamp device, covering connection status, the phone's
 * media volume, lamp brightness, a radar switch and music buttons. initView binds the views and
 * listeners, starts the system-volume receiver, fills the UI from the service manager's cached
 * device info, registers on EventBus and asks for sleep data to be uploaded. Commands come from
 * MmLightDeviceUtil and go out through the service manager singleton. Connection events and
 * MiaoMiDeviceInfo objects arrive over EventBus and refresh the UI. The lifecycle methods play and
 * pause the lamp video in a WebView, and onDestroy releases the receiver, pairing, WebView, dialog
 * and EventBus registration.
 */
package com.sylera.pocketradio.miaomi;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.event.DeviceBleConnectStatusEvent;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.model.MiaoMiDeviceInfo;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.toast.ToastHelper;
import com.ixrotec.common.view.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 智能台灯控制页面
 */
public class MiaoMiOptActivity extends BaseActivity<IPresent> implements View.OnClickListener {

    // ======================== 状态 ========================
    private boolean isInitializing = false;
    /**
     * Device-side play state used in music mode 2. Only play/pause taps flip it; nothing reads it
     * back from the device.
     */
    private boolean isPlaying = false;
    /**
     * Phone-player state, read in initView and again on each play/pause tap in mode 1.
     */
    private boolean isPhonePlaying = false;
    /**
     * True while the user drags the volume bar. The volume receiver skips UI refreshes then, so
     * system broadcasts do not move the thumb under the finger.
     */
    private boolean isTrackingVolume = false;
    /**
     * Request code that onRequestPermissionsResult matches before deciding whether to start
     * pairing.
     */
    private static final int REQUEST_BT_PERMISSIONS = 1001;

    // ======================== 视图 ========================
    private WebView wvLamp;
    private TextView tvDisconnect, tvConnectStatus, tvVolumePercent, tvLightPercent;
    private LinearLayout linDataReport;
    private SwitchButton switchRadar;
    private SeekBar sbVolume, sbLight;
    private TextView btnPrev, btnNext;
    private ImageView btnPlayPause;
    /**
     * Last progress reported by onProgressChanged, including programmatic setProgress calls. The
     * stop-tracking handlers read these values.
     */
    private int sbVolumeProgress, sbLightProgress;

    // ======================== 按键状态 ========================
    int musicMode = 1;

    // ======================== 音量 ========================
    private AudioManager audioManager;
    /**
     * Non-null means the receiver is registered. registerVolumeReceiver and onDestroy both use the
     * null check as that flag.
     */
    private BroadcastReceiver volumeReceiver;

    /**
     * The current pairing dialog. Each pairing start replaces it, and the callbacks and onDestroy
     * dismiss it.
     */
    private AlertDialog btProgressDialog;

    @Override
    public int getLayoutId() { return R.layout.activity_miaomiopt; }

    @Override
    public IPresent createPresenter() { return null; }

    @Override
    public void initData(Bundle bundle) { }

    /**
     * findViews must run before the listener, volume and status steps because they dereference the
     * views. sbLight's max is set before the cached device info sets its progress. The
     * isRegistered guard prevents EventBus from rejecting a second registration.
     */
    @Override
    public void initView() {
        initTitle();
        findViews();
        initLampVideo();
        initListeners();
        initSystemVolume();
        refreshConnectStatus();
        sbLight.setMax(100);
        //同步手机当前的播放状态
        isPhonePlaying = AudioPlayerController.getInstance().isPlaying();
        updateMusicUi(isPhonePlaying);
        //获取设备上次保存的状态并设置到UI
        onMiaoMiDeviceInfo(MiaoMiServiceFastManager.getInstance().getMiaoMiDeviceInfo());
        if (!EventBus.getDefault().isRegistered(MiaoMiOptActivity.this)) {
            EventBus.getDefault().register(MiaoMiOptActivity.this);
        }
        getSleepData();
    }

    /**
     * 请求并上传睡眠数据
     */
    private void getSleepData() {
        // Sleep data is requested and uploaded by the service manager; this screen only triggers
        // it.
        MiaoMiServiceFastManager.getInstance().requestAndUploadSleepData();
    }

    /** 标题栏 */
    private void initTitle() {
        RelativeLayout titleLayout = findViewById(R.id.rel_title);
        ((TextView) titleLayout.findViewById(R.id.tvTitle)).setText("智能台灯");
        // The title bar's left view closes the screen without disconnecting the device.
        titleLayout.findViewById(R.id.tvLeft).setOnClickListener(v -> finish());
    }

    /** 绑定视图 */
    private void findViews() {
        wvLamp = findViewById(R.id.wvLamp);
        tvConnectStatus = findViewById(R.id.tvConnectStatus);
        tvDisconnect = findViewById(R.id.tvDisconnect);
        linDataReport = findViewById(R.id.linDataReport);
        tvVolumePercent = findViewById(R.id.tvVolumePercent);
        sbVolume = findViewById(R.id.sbVolume);
        switchRadar = findViewById(R.id.switchRadar);
        btnPrev = findViewById(R.id.btnPrev);
        btnPlayPause = findViewById(R.id.btnPlayPause);
        btnNext = findViewById(R.id.btnNext);
        //配备灯光调节进度条
        sbLight = findViewById(R.id.sbLight);
        tvLightPercent = findViewById(R.id.tvLightPercent);
    }

    /** 初始化台灯视频 */
    private void initLampVideo() {
        // Transparent background, autoplay without a user gesture, and a touch listener that
        // consumes every event. Together they make the local lamp page a non-interactive backdrop.
        // The page's element with id 'v' is later played or paused from onResume and onPause.
        wvLamp.setBackgroundColor(Color.TRANSPARENT);
        wvLamp.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //禁止触摸和长按
        wvLamp.setOnTouchListener((v, event) -> true);
        wvLamp.setLongClickable(false);
        wvLamp.setHapticFeedbackEnabled(false);
        wvLamp.loadUrl("file:///android_asset/lamp_video.html");
    }

    /** 配置沉浸式状态栏和标题栏 */
    @Override
    protected void initImmersionBar() {
        // Adds top margin to the title layout so it sits below the status bar, which uses dark
        // icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.rel_title)
                .init();
    }

    /** 绑定点击事件 */
    private void initListeners() {
        tvDisconnect.setOnClickListener(this);
        linDataReport.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        btnPlayPause.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // While dragging, only the cached progress changes. The system volume is written once, on
        // release.
        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sbVolumeProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTrackingVolume = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTrackingVolume = false;
                tvVolumePercent.setText(sbVolumeProgress + "%");
                // 松手后将系统媒体音量同步到 seekbar 对应值
                if (audioManager != null) {
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Maps the 0–100 bar to the stream's steps with integer division. For example,
                    // with a stream max of 15, a progress of 50 gives 50*15/100 = 7.
                    int targetVolume = sbVolumeProgress * maxVolume / 100;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
                }
            }
        });
        // The brightness bar changes only the UI and the cached value until the user lets go. On
        // release, a command is sent only if the device is connected, and with no toast when it is
        // not.
        sbLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sbLightProgress = progress;
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                //更新百分比文案
                tvLightPercent.setText(sbLightProgress + "%");
                //下发到设备
                if (isDeviceConnected()) {
                    // Scales the percentage to the device's brightness range. With a light max of
                    // 200, a progress of 50 sends "100". A progress of 0 also sets the switch and
                    // enable fields to "0", so the bar's bottom turns the light off.
                    String ledLum = String.valueOf(sbLightProgress * MiaoMiServiceFastManager.getInstance().getLightMax() / 100);
                    String ledSwitch = sbLightProgress > 0 ? "100" : "0";
                    String enable = sbLightProgress > 0 ? "1" : "0";
                    MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genLedControlCmd(ledLum, ledSwitch, enable), null);
                }
            }
        });
        // Each user toggle sends "1" or "0" to the device. Nothing is sent while isInitializing is
        // set, or when checkConnect fails, in which case it shows a toast. The switch itself is
        // not reverted.
        switchRadar.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                if (isInitializing) {
                    return;
                }
                if (!checkConnect()) {
                    return;
                }
                String info = isChecked ? "1" : "0";
                MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genRadarControlCmd(info), null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // musicMode 1 drives the phone's player, and other values send playback commands to the
        // device. Prev and next treat every mode other than 1 as the device, but play/pause acts
        // only for modes 1 and 2.
        int id = v.getId();
        if (id == R.id.tvDisconnect) {
            disconnectDevice();
        } else if (id == R.id.linDataReport) {
            UniManager.getInstance().openUniHealthInfo(this);
        } else if (id == R.id.btnPrev) {
            if (musicMode == 1) {
                previousMusic();
            } else if (checkConnect()){
                String musicOpt = "0";
                MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genPlayControlCmd(musicOpt), null);
            }
        } else if (id == R.id.btnPlayPause) {
            if (musicMode == 1) {
                // The new state is taken from the player's actual state rather than the cached
                // field, so it stays correct if playback changed elsewhere.
                isPhonePlaying = !AudioPlayerController.getInstance().isPlaying();
                updateMusicUi(isPhonePlaying);
                if (isPhonePlaying) {
                    playMusic();
                } else {
                    stopMusic();
                }
            } else if (musicMode == 2) {
                if (checkConnect()){
                    // The device state is toggled locally and the command sent without waiting for
                    // any reply. A later tap sends the opposite command based on this local guess.
                    isPlaying = !isPlaying;
                    updateMusicUi(isPlaying);
                    String musicOpt = isPlaying ? "2" : "3";
                    MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genPlayControlCmd(musicOpt), null);
                }
            }
        } else if (id == R.id.btnNext) {
            if (musicMode == 1) {
                nextMusic();
            } else if (checkConnect()){
                String musicOpt = "1";
                MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genPlayControlCmd(musicOpt), null);
            }
        }
    }

    /** 播放button样式更新 */
    private void updateMusicUi(boolean playing) {
        // Picks the button icon from the given state; callers pass either the phone or the device
        // flag, depending on the mode.
        if (playing) {
            btnPlayPause.setImageResource(R.drawable.play_icon);
        } else {
            btnPlayPause.setImageResource(R.drawable.stop_icon);
        }
    }

    /**
     * Besides stopping playback, posts events so other EventBus subscribers can clear tab
     * animations and see that audio stopped.
     */
    private void stopMusic() {
        //停止播放
        AudioPlayerManager.getInstance().stopPlay();
        //删除UI的动效
        EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
        EventBus.getDefault().post(new AudioEvent(false));
    }

    /**
     * Resumes the player through the manager; it is also called after a Bluetooth pairing
     * succeeds.
     */
    private void playMusic() {
        //播放
        AudioPlayerManager.getInstance().preparePlay4Resume();
    }

    /** 下一首歌曲 */
    public void nextMusic() {
        LogUtils.d(TAG, "下一曲");
        // Skips when no song is loaded or the current song's display type is 6; prev uses the same
        // check.
        if (PlayListDataSource.getInstance().getPlaySong() != null && PlayListDataSource.getInstance().getPlaySong().getDisplayType() != 6) {
            AudioPlayerController.getInstance().requestNextPlay();
        }
    }

    /** 上一首歌曲 */
    public void previousMusic() {
        if (PlayListDataSource.getInstance().getPlaySong() != null && PlayListDataSource.getInstance().getPlaySong().getDisplayType() != 6) {
            AudioPlayerController.getInstance().requestPrePlay();
        }
    }

    /** 断开设备 */
    private void disconnectDevice() {
        // Disconnects only if a device handle exists, but always closes the screen.
        if (MiaoMiServiceFastManager.mmDevice != null) {
            BleManager.getInstance().disconnect(MiaoMiServiceFastManager.mmDevice);
        }
        finish();
    }

    /** 判断设备是否连接上 */
    private boolean isDeviceConnected() {
        // Connection state comes from the scan manager's detailConnState query, not from the
        // service manager that sends the commands.
        return YuwellScanFastManager.getInstance().detailConnState(19);
    }

    /** 校验连接有效性 */
    private boolean checkConnect() {
        // Shared gate for user-triggered device commands: it shows a toast and returns false when
        // the device is not connected.
        if (!isDeviceConnected()) {
            ToastHelper.getInstance().showToast("智能台灯未连接");
            return false;
        }
        return true;
    }

    // ====================== 蓝牙配对 ======================

    /** 检查蓝牙权限，有则直接启动配对，无则申请 */
    private void checkBtPermissionsAndStart() {
        // On Android 12 (API S) and later, scanning and connecting need BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT; older versions need fine location for Bluetooth discovery.
        if (PhilipsBtManager.hasRequiredPermissions(this)) {
            startPhilipsBtPairing();
        } else {
            String[] perms = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                    : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(this, perms, REQUEST_BT_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Pairing starts only when no entry in grantResults is a denial. The loop leaves granted
        // true for an empty array.
        if (requestCode == REQUEST_BT_PERMISSIONS) {
            boolean granted = true;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) { granted = false; break; }
            }
            if (granted) {
                startPhilipsBtPairing();
            } else {
                ToastHelper.getInstance().showToast("蓝牙权限被拒绝，无法配对设备");
            }
        }
    }

    /**
     * 按名称关键字搜索并配对蓝牙设备
     * - 显示可取消的进度弹窗
     * - 成功后开始播放
     */
    private void startPhilipsBtPairing() {
        // The name keyword is used both in the dialog text and as the search filter passed to the
        // pairing manager.
        String keyword = MiaoMiServiceFastManager.getInstance().getBtDeviceNameKeyword();

        // 显示可取消的进度弹窗
        if (btProgressDialog != null && btProgressDialog.isShowing()) {
            btProgressDialog.dismiss();
        }
        btProgressDialog = new AlertDialog.Builder(this)
                .setTitle("蓝牙配对")
                .setMessage("正在搜索 " + keyword + " 设备...")
                .setCancelable(false)
                .setNegativeButton("取消", (d, w) -> {
                    // Cancel stops the search before closing the dialog. Back cannot close it
                    // because it is not cancelable.
                    PhilipsBtManager.getInstance().stop();
                    d.dismiss();
                })
                .create();
        btProgressDialog.show();

        // Each callback hops to the UI thread because the dialog and toasts must be touched there.
        // The isShowing check skips a dialog that was already cancelled or dismissed.
        PhilipsBtManager.getInstance().start(this, keyword, new PhilipsBtManager.Callback() {
            @Override
            public void onState(String msg) {
                runOnUiThread(() -> {
                    if (btProgressDialog != null && btProgressDialog.isShowing()) {
                        btProgressDialog.setMessage(msg);
                    }
                });
            }

            @Override
            public void onConnected() {
                runOnUiThread(() -> {
                    if (btProgressDialog != null && btProgressDialog.isShowing()) {
                        btProgressDialog.dismiss();
                    }
                    ToastHelper.getInstance().showToast(keyword + " 设备连接成功");
                    // Once pairing succeeds, the phone's player resumes so audio goes to the newly
                    // connected device.
                    playMusic();
                });
            }

            @Override
            public void onFailed(String status) {
                runOnUiThread(() -> {
                    if (btProgressDialog != null && btProgressDialog.isShowing()) {
                        btProgressDialog.dismiss();
                    }
                    ToastHelper.getInstance().showToast(status);
                });
            }
        });
    }

    /** 选择当前播放音源 */
    private void selectMusicMode(int position) {
        // Stores the source used by onClick's prev, play/pause and next branches.
        musicMode = position;
    }

    /** 刷新连接状态 */
    private void refreshConnectStatus() {
        // Label, background and text color all switch on the same connection check.
        boolean connected = isDeviceConnected();
        tvConnectStatus.setText(connected ? "已连接" : "未连接");
        tvConnectStatus.setBackgroundResource(connected ? R.drawable.bg_orange24_solid_round : R.drawable.bg_transparent_stroke_round);
        tvConnectStatus.setTextColor(connected ? 0xFFFFB778 : 0xFFFFFFFF);
    }

    private void refreshSwitchStatus() {
        // The device-info query is sent only when connected; otherwise the switches keep their
        // current UI.
        if (isDeviceConnected()) {
            requestDeviceInfo();
        }
    }

    /** 读取设备上报的最新信息 */
    private void requestDeviceInfo() {
        byte[] deviceInfoCmd = MmLightDeviceUtil.genGetDeviceInfoCmd();
        MiaoMiServiceFastManager.getInstance().write(deviceInfoCmd, null);
    }

    /** 蓝牙连接变化 */
    @Subscribe
    public void onDeviceConnectStatusEvent(DeviceBleConnectStatusEvent event) {
        // On every connection change, the label is updated and, if connected, fresh device info is
        // requested.
        refreshConnectStatus();
        refreshSwitchStatus();
    }

    /** 接收设备上报信息的变更 */
    @Subscribe
    public void onMiaoMiDeviceInfo(MiaoMiDeviceInfo deviceInfo) {
        //拿到当前的ledLum的状态
        String ledLum = null;
        // A missing ct falls back to "0" before it reaches setLightUi.
        if (deviceInfo != null && deviceInfo.ct != null) {
            ledLum = deviceInfo.ct;
        } else {
            ledLum = "0";
        }
        setLightUi(ledLum);
        //拿到当前的亮度并换算成百分比
        int percent = 0;
        // btn is parsed as an integer and scaled back to a percentage. With a light max of 200,
        // "100" gives 100*100/200 = 50. A non-numeric btn throws NumberFormatException, and
        // missing info shows 30%.
        if (deviceInfo != null && deviceInfo.btn != null) {
            int ledBtn = Integer.parseInt(deviceInfo.btn);
            percent = ledBtn * 100 / MiaoMiServiceFastManager.getInstance().getLightMax();
        } else {
            percent = 30;
        }
        // setProgress fires onProgressChanged, updating sbLightProgress, but not
        // onStopTrackingTouch. So showing device state never sends a command back.
        sbLight.setProgress(percent);
        tvLightPercent.setText(percent + "%");
    }

    /** 初始化音量进度条及系统音量监听 */
    private void initSystemVolume() {
        // Reads the current volume once, then keeps the bar in sync through the broadcast
        // receiver.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        updateVolumeUi();
        registerVolumeReceiver();
    }

    /** 更新音量进度条 */
    private void updateVolumeUi() {
        if (audioManager == null) {
            return;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Integer percentage of the music stream. For example, 7 of 15 gives 700/15 = 46%, and a
        // max of 0 shows 0%.
        int percent = max > 0 ? (current * 100 / max) : 0;
        sbVolume.setProgress(percent);
        tvVolumePercent.setText(percent + "%");
    }

    /** 注册系统音量变化广播，保持进度条与系统音量同步 */
    private void registerVolumeReceiver() {
        // Returns early if already registered, so repeat calls never add a second receiver.
        if (volumeReceiver != null) {
            return;
        }
        volumeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                // The action and extra are read by their literal string names. Changes to other
                // streams, or intents without the extra (-1), are ignored.
                int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                if (streamType == AudioManager.STREAM_MUSIC && !isTrackingVolume) {
                    updateVolumeUi();
                }
            }
        };
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver.
        registerReceiver(volumeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void setLightUi(String ledLum) {
        if (!StringUtils.isEmpty(ledLum)) {
            StringUtils.equals("1", ledLum);
        }
        if (!StringUtils.isEmpty(ledLum)) {
            StringUtils.equals("2", ledLum);
        }
    }

    @Override
    protected void onResume() {
        // Status and device info are refreshed on every return to the screen, since the connection
        // may have changed while it was hidden. The script plays the video element only if it
        // exists.
        super.onResume();
        refreshConnectStatus();
        refreshSwitchStatus();
        wvLamp.onResume();
        // 同步恢复 H5 视频播放
        wvLamp.evaluateJavascript(
                "var v=document.getElementById('v');if(v)v.play();", null);
    }

    @Override
    protected void onPause() {
        // Pauses both the WebView and the page's video so nothing plays while the screen is
        // hidden.
        super.onPause();
        wvLamp.onPause();
        wvLamp.evaluateJavascript(
                "var v=document.getElementById('v');if(v)v.pause();", null);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and clears its flag, and stops any pairing so its callbacks no
        // longer touch this screen. It detaches the WebView from its parent before destroying it,
        // dismisses the dialog to avoid leaking its window, then unregisters from EventBus.
        super.onDestroy();
        if (volumeReceiver != null) {
            unregisterReceiver(volumeReceiver);
            volumeReceiver = null;
        }
        PhilipsBtManager.getInstance().stop();
        if (wvLamp != null) {
            ViewGroup parent = (ViewGroup) wvLamp.getParent();
            if (parent != null) {
                parent.removeView(wvLamp);
            }
            wvLamp.destroy();
        }
        if (btProgressDialog != null && btProgressDialog.isShowing()) {
            btProgressDialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(MiaoMiOptActivity.this)) {
            EventBus.getDefault().unregister(MiaoMiOptActivity.this);
        }
    }
}
