/*
 * Guides the user through four prerequisites: Bluetooth switched on, the Bluetooth (nearby
 * devices) permission, location permission and notification permission. Each is drawn as a row
 * that is dimmed and disabled once satisfied. refreshPermissionItems recomputes all four states
 * and repaints the rows; it runs on view init, on every resume, on each Bluetooth state broadcast
 * and after permission results. When all four hold it posts PERMISSION_READY on the EventBus,
 * while the skip button posts PERMISSION_SKIP. A transparent WebView that takes no touch input
 * plays a video from a local asset page and is paused and resumed with the lifecycle and
 * visibility.
 */
package com.sylera.pocketradio.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.event.PermissionMainPageEvent;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses no presenter: createPresenter returns null and initData is empty, so all the work happens
 * in initView and the lifecycle callbacks.
 */
public class PermissionGuideFragment  extends BaseFragment<IPresent> implements View.OnClickListener {
    // 蓝牙开关
    private LinearLayout linBtSwitch;
    private ImageView ivBtSwitch;
    private TextView tvBtSwitch;
    // 蓝牙基础权限
    private LinearLayout linBtPerm;
    private ImageView ivBtPerm;
    private TextView tvBtPerm;
    // 位置权限
    private LinearLayout linLocation;
    private ImageView ivLocation;
    private TextView tvLocation;
    // 通知权限
    private LinearLayout linNotify;
    private ImageView ivNotify;
    private TextView tvNotify;

    private WebView wvLamp;
    /**
     * Location-service dialog, built on first need and shared by both location branches in
     * onClick, so the same instance is shown every time.
     */
    private Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_guide;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBarMarginTop(R.id.rel_title)
                .init();
    }

    @Override
    public void initView() {
        // The title bar's left button is hidden and the title blanked; the right text becomes the
        // skip action, handled in onClick as R.id.tvRight.
        View titleView = getView().findViewById(R.id.rel_title);
        titleView.findViewById(R.id.tvLeft).setVisibility(View.GONE);
        TextView tvTitle = titleView.findViewById(R.id.tvTitle);
        tvTitle.setText("");
        TextView tvRight = titleView.findViewById(R.id.tvRight);
        tvRight.setText("跳过");

        linBtSwitch = getView().findViewById(R.id.lin_bt_switch);
        linBtPerm = getView().findViewById(R.id.lin_bt_perm);
        linLocation = getView().findViewById(R.id.lin_location);
        linNotify = getView().findViewById(R.id.lin_notify);
        ivBtSwitch = getView().findViewById(R.id.iv_bt_switch);
        tvBtSwitch = getView().findViewById(R.id.tv_bt_switch);
        ivBtPerm = getView().findViewById(R.id.iv_bt_perm);
        tvBtPerm = getView().findViewById(R.id.tv_bt_perm);
        ivLocation = getView().findViewById(R.id.iv_location);
        tvLocation = getView().findViewById(R.id.tv_location);
        ivNotify = getView().findViewById(R.id.iv_notify);
        tvNotify = getView().findViewById(R.id.tv_notify);
        wvLamp = getView().findViewById(R.id.wvLamp);

        linBtSwitch.setOnClickListener(this);
        linBtPerm.setOnClickListener(this);
        linLocation.setOnClickListener(this);
        linNotify.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // Rows are painted here so they are correct before the first resume, and onResume repaints
        // them again.
        refreshPermissionItems();
        initLampVideo();
    }

    private void initLampVideo() {
        // A background colour of 0 is fully transparent; the touch listener returns true to
        // consume every touch, so the page can't be scrolled or tapped; playback is allowed to
        // start without a user gesture.
        wvLamp.setBackgroundColor(0);
        wvLamp.getSettings().setMediaPlaybackRequiresUserGesture(false);
        wvLamp.setOnTouchListener((v, e) -> true);
        wvLamp.setLongClickable(false);
        wvLamp.setHapticFeedbackEnabled(false);
        wvLamp.loadUrl("file:///android_asset/lamp_video.html");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repainting on resume picks up permission or Bluetooth changes the user made in system
        // settings while away.
        refreshPermissionItems();
        // 蓝牙开关状态监听
        android.content.IntentFilter btFilter =
                new android.content.IntentFilter(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED);
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, and older versions
        // use the two-argument form. It is unregistered in onPause, so it only listens while the
        // fragment is resumed.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            requireActivity().registerReceiver(btStateReceiver, btFilter,
                    android.content.Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(btStateReceiver, btFilter);
        }
        wvLamp.onResume();
        // Starts the page element with id 'v' if it exists; the script runs asynchronously and its
        // result is ignored.
        wvLamp.evaluateJavascript("var v=document.getElementById('v');if(v)v.play();", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // If unregistering throws, the exception is swallowed and the WebView pause steps after it
        // are skipped as well.
        try {
            requireActivity().unregisterReceiver(btStateReceiver);
            wvLamp.onPause();
            wvLamp.evaluateJavascript("var v=document.getElementById('v');if(v)v.pause();", null);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is detached from its parent before destroy() is called on it.
        if (wvLamp != null) {
            android.view.ViewGroup p = (android.view.ViewGroup) wvLamp.getParent();
            if (p != null) {
                p.removeView(wvLamp);
            }
            wvLamp.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            // Hiding or showing the fragment pauses or resumes the WebView and its video just as
            // onPause and onResume do, but leaves the Bluetooth receiver untouched.
            if (hidden) {
                wvLamp.onPause();
                wvLamp.evaluateJavascript("var v=document.getElementById('v');if(v)v.pause();", null);
            } else {
                wvLamp.onResume();
                wvLamp.evaluateJavascript("var v=document.getElementById('v');if(v)v.play();", null);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Reacts only to adapter state changes and repaints every row, so switching Bluetooth in
     * system settings updates the switch row and can trigger PERMISSION_READY.
     */
    private final android.content.BroadcastReceiver btStateReceiver =
            new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(android.content.Context context, android.content.Intent intent) {
                    if (android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                        refreshPermissionItems();
                    }
                }
            };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lin_bt_switch) {
            // 跳系统蓝牙设置页（不强制开关）
            try {
                // Opens the system Bluetooth settings instead of enabling the adapter directly. If
                // no activity handles that, it falls back to this app's details page, and if that
                // also fails, nothing happens.
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            } catch (Exception e) {
                try {
                    Intent appDetail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    appDetail.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                    startActivity(appDetail);
                } catch (Exception ignored) {
                }
            }
        } else if (id == R.id.lin_bt_perm) {
            // 申请蓝牙（附近设备）权限
            checkPermission(Constants.getBluebootPermissionsArrAudioMain(),
                    "蓝牙权限使用说明：", "需要允许口袋收音机【附近设备】权限，才能连接智能设备");
        } else if (id == R.id.lin_location) {
            try {
                String[] locPerm = null;
                // From M onward the location runtime permission is requested. Below M only the
                // location service switch is checked: if it is on, the rows repaint; if it is off,
                // the settings dialog is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    locPerm = Constants.PREMISSIONS_LOCATIONCLICK;
                } else {
                    boolean locationService = LocationUtils.isOpenLocationService();
                    if (locationService) {
                        refreshPermissionItems();
                    } else {
                        // Built only on the first need; its OK action opens the system location
                        // source settings. If it is already showing, the tap does nothing more.
                        if (dialog == null) {
                            dialog = DialogUtils.generalDialogCommonStyle(ActivityUtils.getTopActivity(),
                                    "用于提供精确的定位及导航类服务",
                                    "需要打开系统定位开关",
                                    "去设置",
                                    "暂不开启",
                                    "",
                                    false, true, new DialogUtils.OnCancleOrOkClickListener() {
                                        @Override
                                        public void onOkClick(String value) {
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            ActivityUtils.getTopActivity().startActivity(intent);
                                        }
                                    });
                        }
                        if (dialog.isShowing()) {
                            return;
                        }
                        dialog.show();
                    }
                }
                // locPerm stays null below M, so this request runs only on M and later.
                if (locPerm != null) {
                    CommonUtils.checkPermission(locPerm, "位置权限使用说明",
                            "需要允许口袋收音机【位置】权限，才能扫描和连接蓝牙设备",
                            new CommonCallBack() {
                                @Override
                                public void onSuccess(Object bean) {
                                    // On grant, "permissionLocation" is stored as true in shared
                                    // preferences, and then the location service switch is checked
                                    // the same way as in the pre-M branch.
                                    SPUtils.getInstance().put("permissionLocation", true);
                                    boolean locationService = LocationUtils.isOpenLocationService();
                                    if (locationService) {
                                        refreshPermissionItems();
                                    } else {
                                        if (dialog == null) {
                                            dialog = DialogUtils.generalDialogCommonStyle(ActivityUtils.getTopActivity(),
                                                    "用于提供精确的定位及导航类服务",
                                                    "需要打开系统定位开关",
                                                    "去设置",
                                                    "暂不开启",
                                                    "",
                                                    false, true, new DialogUtils.OnCancleOrOkClickListener() {
                                                        @Override
                                                        public void onOkClick(String value) {
                                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                            ActivityUtils.getTopActivity().startActivity(intent);
                                                        }
                                                    });
                                        }
                                        if (dialog.isShowing()) {
                                            return;
                                        }
                                        dialog.show();
                                    }
                                }
                                // A refusal leaves the rows unchanged here, unlike
                                // checkPermission, which repaints on error.
                                @Override
                                public void onError(int errCode, String msg) {
                                }
                            });
                }
            } catch (Exception e) {
            }
        } else if (id == R.id.lin_notify) {
            // Below API 33 the tap does nothing; isNotifyGranted reports true there, so the row is
            // already disabled.
            if (Build.VERSION.SDK_INT >= 33) {
                checkPermission(new String[]{"android.permission.POST_NOTIFICATIONS"},
                        "通知权限使用说明：", "需要允许口袋收音机【通知】权限，才能接收播放状态与服务提醒");
            }
        } else if (id == R.id.tvRight) {
            // Posts PERMISSION_SKIP without checking any of the four states.
            EventBus.getDefault().post(PermissionMainPageEvent.PERMISSION_SKIP);
        }
    }

    /**
     * Shared requester for the Bluetooth and notification rows; success and refusal both repaint,
     * so the rows reflect whatever the user chose.
     */
    private void checkPermission(String[] perms, String title, String msg) {
        CommonUtils.checkPermission(perms, title, msg, new CommonCallBack() {
            @Override
            public void onSuccess(Object bean) {
                refreshPermissionItems();
            }

            @Override
            public void onError(int errCode, String error) {
                // 用户拒绝：刷新列表
                refreshPermissionItems();
            }
        });
    }

    private void refreshPermissionItems() {
        // Example: Bluetooth on, nearby devices granted, location denied and notifications
        // granted. Three rows are dimmed, the location row stays clickable, and no READY event is
        // posted.
        boolean btOn = isBtEnabled();
        boolean btPerm = PermissionUtils.isGranted(Constants.getBluebootPermissionsArrAudioMain());
        boolean locPerm = PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK);
        boolean notifyPerm = isNotifyGranted();
        bindRow(linBtSwitch, ivBtSwitch, tvBtSwitch, btOn);
        bindRow(linBtPerm, ivBtPerm, tvBtPerm, btPerm);
        bindRow(linLocation, ivLocation, tvLocation, locPerm);
        bindRow(linNotify, ivNotify, tvNotify, notifyPerm);
        // READY is posted every time this runs with all four true, so each resume or Bluetooth
        // broadcast can post it again.
        if (btOn && btPerm && locPerm && notifyPerm) {
            EventBus.getDefault().post(PermissionMainPageEvent.PERMISSION_READY);
        }
    }

    private void bindRow(LinearLayout row, ImageView icon, TextView tv, boolean granted) {
        // A satisfied row is drawn at 50% alpha on the selected background and is made unclickable
        // and disabled. A permission revoked later makes its row tappable again on the next
        // refresh.
        icon.setAlpha(granted ? 0.5f : 1.0f);    // 已通过 透明50%
        tv.setAlpha(granted ? 0.5f : 1.0f);
        row.setBackgroundResource(granted
                ? R.drawable.bg_permission_row_sel    // 已通过
                : R.drawable.bg_permission_row_def);  // 未通过
        row.setClickable(!granted);                   // 已通过不可操作
        row.setEnabled(!granted);
    }

    private boolean isBtEnabled() {
        try {
            // A missing adapter or any exception counts as off; on such a device the switch row
            // stays active and READY is never posted.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isNotifyGranted() {
        // 通知权限：Android 13+ 需运行时申请；更低版本默认视为已授权
        if (Build.VERSION.SDK_INT >= 33) {
            return PermissionUtils.isGranted(Manifest.permission.POST_NOTIFICATIONS);
        }
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public IPresent createPresenter() {
        return null;
    }
}
