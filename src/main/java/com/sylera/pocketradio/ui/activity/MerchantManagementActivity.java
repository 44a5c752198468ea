/*
 * Hosts a web page in an AgentWeb WebView and acts as its native bridge: the page calls the
 * methods of the JavaScript object registered as "hybrid", and the activity answers by running
 * window functions through callJs, such as setPrinterStatus, paySuccess, setH5ImgInfo and
 * setLocationInfo. Printing goes through the DeviceConnFactoryManager slot at index id, with port
 * opening and sending queued as serial ThreadPool tasks and connection changes coming back as
 * broadcasts that update a label and the page. Picked or captured photos flow through photoPath
 * into an upload whose URL is returned to the page, and location fixes arrive over EventBus.
 */
package com.sylera.pocketradio.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityMerchantManagementBinding;
import com.sylera.pocketradio.gpsdk.BluetoothDeviceList;
import com.sylera.pocketradio.gpsdk.DeviceConnFactoryManager;
import com.sylera.pocketradio.gpsdk.PrintContent;
import com.sylera.pocketradio.gpsdk.PrinterCommand;
import com.sylera.pocketradio.gpsdk.ThreadPool;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.manage.ReceiptContentManager;
import com.sylera.pocketradio.manage.ToCameraCustomDataManager;
import com.sylera.pocketradio.manage.XxcDataManager;
import com.sylera.pocketradio.model.bean.XxcItemBean;
import com.sylera.pocketradio.model.bean.XxcPrintIngredientBillBean;
import com.sylera.pocketradio.model.param.ShopH5LoactionBody;
import com.sylera.pocketradio.model.result.OnsiteOrderListResult;
import com.sylera.pocketradio.pay.IPayCallback;
import com.sylera.pocketradio.pay.PayHelper;
import com.sylera.pocketradio.util.PictureSelectorUtilsKt;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil;
import com.luck.picture.lib.basic.FragmentInjectManager;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnBitmapWatermarkEventListener;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnCustomLoadingListener;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnPreviewInterceptListener;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.permissions.PermissionUtil;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.pictureselector.CustomPreviewFragment;
import com.luck.pictureselector.GlideEngine;
import com.luck.pictureselector.ImageLoaderUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferState;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.CartCateringSubmitResult;
import com.ixrotec.common.bean.ImageParam;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.cos.MediaStoreData;
import com.ixrotec.common.cos.UploadManager;
import com.ixrotec.common.event.LocationEvent;
import com.ixrotec.common.hybrid.HybridConfig;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.widget.dialog.BottomSelectDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.yanzhenjie.permission.AndPermission;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Implements IPayCallback so the PayHelper built in initData, which receives this activity as its
 * callback, can report payment outcomes to onPaySuccess, onPayFail and onPayCancel.
 */
public class MerchantManagementActivity extends BaseActivity implements IPayCallback {

    private static final String TAG = MerchantManagementActivity.class.getSimpleName();
    ActivityMerchantManagementBinding binding;
    /**
     * Replaced with a new instance on every setIntentData call; callJs and onDestroy use whichever
     * instance is current, so callJs needs setIntentData to have run at least once.
     */
    AgentWeb mAgentWeb;
    /**
     * Tag put on the permission explanation view by addPermissionDescription so that
     * removePermissionDescription can find the same view again with findViewWithTag.
     */
    private static final String TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW";


    /**
     * Permissions from the permissions array that checkPermission found ungranted;
     * requestPermission asks for exactly these, and nothing is requested while the list is empty.
     */
    ArrayList<String> per = new ArrayList<>();
    private PayHelper mPayHelper;
    private PendingIntent mPermissionIntent;
    /**
     * Initial value of resultMode, which makes forSelectResult deliver gallery picks to
     * MeOnResultCallbackListener instead of through onActivityResult.
     */
    private static final int CALLBACK_RESULT = 2;
    /**
     * Created in initData and filled by initStyle; buildOptions reads its status bar and title
     * colours and falls back to grey and white while it is still null.
     */
    private PictureSelectorStyle selectorStyle;
    private ImageEngine imageEngine;
    private VideoPlayerEngine videoPlayerEngine;

    /**
     * Both extra keys are written by actionStart and read back in setIntentData.
     */
    public static final String INTENT_ROLE = "intent_role";
    public static final String INTENT_ISCATERINGROBOT = "intent_isCateringRobot";

    /**
     * Compressed path of the first picked or captured image, written by both result listeners just
     * before updateHeaderBg reads it for the upload.
     */
    private String photoPath;

    /**
     * isCateringRobot travels as an int extra and is later sent to the page unchanged as the xxc
     * query parameter; setIntentData reads it back with a default of 0 when it is missing.
     */
    public static void actionStart(Context context, String role, int isCateringRobot) {
        Intent intent = new Intent(context, MerchantManagementActivity.class);
        intent.putExtra(INTENT_ROLE, role);
        intent.putExtra(INTENT_ISCATERINGROBOT, isCateringRobot);
        context.startActivity(intent);
    }


    @Override
    public IPresent createPresenter() {
        // No presenter is used; every request from this screen goes straight through ApiUtil.
        return null;
    }

    /**
     * Both fields are overwritten from each incoming intent and only feed the role and xxc
     * parameters of the page URL.
     */
    String mRoleStr;
    int isCateringRobot;

    @Override
    public void initBinding() {
        binding = ActivityMerchantManagementBinding.inflate(LayoutInflater.from(this));
        // Hands the same binding to BaseActivity through baseBinding; setIntentData and the
        // receiver rely on binding being set here before they touch its views.
        baseBinding = binding;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent rebuilds the page with its own role and flag, because setIntentData creates
        // a fresh AgentWeb and loads the URL again.
        super.onNewIntent(intent);
        setIntentData(intent);
    }

    public void setIntentData(Intent intent) {
        // A null intent leaves the current page and fields as they are.
        if (intent != null) {
            mRoleStr = intent.getStringExtra(INTENT_ROLE);
            isCateringRobot = intent.getIntExtra(INTENT_ISCATERINGROBOT, 0);

            binding.rightTv.setText("");

            // Snapshot of the printer slot taken when the page is built; the page receives it once
            // as printerstatus and after that learns of changes only through setPrinterStatus
            // calls.
            boolean connState = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();

            // The query carries device id, token, role, the xxc flag, a fixed statusHeight of 0,
            // printerstatus as 1 or 0 and the app version code; with a connected printer and flag
            // 1 it ends in &xxc=1&statusHeight=0&printerstatus=1&appversion= followed by the
            // version code.
            String token = UserManager.getInstance().getAccessToken();
            StringBuilder url = new StringBuilder();
            url.append("https://h5.app.example/")
                    .append("app/#/merchanthome/workplatform")
                    .append("?deviceId=" + CommonUtils.getDeviceUnStr())
                    .append("&token=" + token)
                    .append("&role=" + mRoleStr)
                    .append("&xxc=" + isCateringRobot)
                    .append("&statusHeight=" + 0)
                    .append("&printerstatus=" + (connState ? 1 : 0))
                    .append("&appversion=" + AppUtils.getAppVersionCode());
            // 日志中不输出token
            QLogUtil.logD(TAG, TextUtils.isEmpty(token) ? url.toString() : url.toString().replace(token, "***"));
            // The disk cache is cleared before every build and the WebView is switched to
            // LOAD_NO_CACHE below, so each load fetches the page again.
            AgentWebConfig.clearDiskCache(mActivity);
            //加载url为网页
            //添加指定js及方法
            mAgentWeb = AgentWeb.with(mActivity)
                    .setAgentWebParent(binding.webviewContainer, new RelativeLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    //WebView的其他设置
                    .setWebChromeClient(new WebChromeClient() {
                        // Titles reported by the page are not shown anywhere; the override only
                        // forwards to the superclass.
                        @Override
                        public void onReceivedTitle(WebView view, String title) {
                            super.onReceivedTitle(view, title);

                        }
                    })
                    .createAgentWeb()
                    .ready()
                    .get();
            // Exposes HybridNativeApi to the page as window.hybrid; only its @JavascriptInterface
            // methods are callable from JavaScript, and WebView runs them on a background thread,
            // which is why most of them post their work to the UI thread.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("hybrid", new HybridNativeApi());
            mAgentWeb.getUrlLoader().loadUrl(url.toString());

            // Settings are changed on the WebView that AgentWeb created; JavaScript must stay
            // enabled for the page to reach the hybrid object, and DOM storage is switched on for
            // the page as well.
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setBackgroundColor(Color.WHITE);
            setViewTransparent(webView);
            setViewTransparent(mAgentWeb.getWebCreator().getWebParentLayout());
        }
    }

    private void setViewTransparent(View view) {
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    private void setViewTouMing(View view) {
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_management;
    }

    /**
     * Registers this activity with EventBus so locaitonEvent receives location results; onDestroy
     * removes the registration.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Both views route to onClick, which acts only on the back view.
        binding.tvWebBack.setOnClickListener(this::onClick);
        binding.rightTv.setOnClickListener(this::onClick);
        setIntentData(getIntent());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ReceiptContentManager.getInstance().requestReceiptContentData();
        // PayHelper gets this activity as its IPayCallback, which closes the loop from payCreate
        // to onPaySuccess, onPayFail and onPayCancel.
        mPayHelper = new PayHelper(mActivity, this);
        selectorStyle = new PictureSelectorStyle();
        imageEngine = GlideEngine.createGlideEngine();
        // initStyle writes into the selectorStyle created two lines above, so these steps must
        // keep this order.
        initStyle();

        // checkPermission has to run first because it fills per, which requestPermission turns
        // into the actual request.
        checkPermission();
        requestPermission();
        //注册打印机连接状态广播
        initBroadcast();
    }

    /**
     * The receiver is registered for these three actions and unregistered in onDestroy; its switch
     * acts only on action_connect_state.
     */
    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        //广播：当打印机接入Android设备时触发的广播
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        registerReceiver(receiver, filter);
    }


    //请求位置权限
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH};


    //检查权限
    private void checkPermission() {
        // Each permission not yet granted is appended to per in array order; for example, with
        // location granted and Bluetooth not, per ends up holding only BLUETOOTH.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    //请求权限
    private void requestPermission() {
        // per.toArray fills a String array sized to the list, so two missing permissions produce a
        // two-element request sent with request code 4.
        if (per.size() > 0) {
            String[] permission = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(permission), 4);
        }
    }


    private byte[] esc = {0x10, 0x04, 0x02};

    /**
     * 打开蓝牙设备列表选择打印机  ACTIVITY_RESULT = 1;
     */
    public void btnBluetoothConn() {
        // Request code 1 is the one onActivityResult matches to connect to the device chosen in
        // the list.
        Intent intent = new Intent(this, BluetoothDeviceList.class);
        startActivityForResult(intent, 1);

    }

    //打印小票
    public void btnReceiptPrint(OnsiteOrderListResult.OrderListBean selectOrder) {
        // A missing or disconnected slot opens the Bluetooth picker, tells the page the printer is
        // off with setPrinterStatus('0') and returns; the order is not kept for printing after a
        // later connection.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
            btnBluetoothConn();
            callJs("setPrinterStatus", "'0'");
            ToastUtils.showShortToast(getString(R.string.str_cann_printer));
            return;
        }
        // The page is told the printer is on before the job runs; a command-type problem found
        // inside the task surfaces only as a toast.
        callJs("setPrinterStatus", "'1'");
        //调用打印方法

        threadPool = ThreadPool.getInstantiation();
        // Serial tasks keep print jobs in submission order and do the sending on the pool thread
        // instead of the main thread.
        threadPool.addSerialTask(new Runnable() {
            @Override
            public void run() {
                // Only printers in ESC command mode are sent data; any other mode posts
                // PRINTER_COMMAND_ERROR to mHandler, which shows a toast on the main thread.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getReceipt(selectOrder));
                } else {
                    mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                }
            }
        });
    }

    //打印小票
    public void btnXxcReceiptPrint(XxcItemBean xxcItemBean) {
        // Same connection check and serial ESC path as btnReceiptPrint, but for one item whose
        // content comes from PrintContent.getXxcReceipt; printXxcItemListRecursively supplies it
        // with its bitmap already loaded.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
            btnBluetoothConn();
            callJs("setPrinterStatus", "'0'");
            ToastUtils.showShortToast(getString(R.string.str_cann_printer));
            return;
        }
        callJs("setPrinterStatus", "'1'");
        //调用打印方法

        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(new Runnable() {
            @Override
            public void run() {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getXxcReceipt(xxcItemBean));
                } else {
                    mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                }
            }
        });
    }

    //打印小票
    public void btnXxcIngredientPrint(List<XxcPrintIngredientBillBean> xxcList) {
        // The connection is checked once for the whole list, so a printer that drops partway
        // through is only noticed by the tasks themselves.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
            btnBluetoothConn();
            callJs("setPrinterStatus", "'0'");
            ToastUtils.showShortToast(getString(R.string.str_cann_printer));
            return;
        }
        callJs("setPrinterStatus", "'1'");
        //调用打印方法
        for (int i = 0; i < xxcList.size(); i++) {
            // Copied into a local before the Runnable is created so each task captures its own
            // bill rather than the loop index.
            XxcPrintIngredientBillBean xxcItemBean = xxcList.get(i);
            threadPool = ThreadPool.getInstantiation();
            threadPool.addSerialTask(new Runnable() {
                @Override
                public void run() {
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getXxcIngredientReceipt(xxcItemBean));
                    } else {
                        mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                    }
                }
            });
        }
    }

    /**
     * 逐条打印：每次取列表第一条，获取二维码后打印，1.1秒后移除该条并继续打印剩余数据
     */
    public void printXxcItemListRecursively(List<XxcItemBean> data) {
        // Checked again on every step, so a printer that drops mid-list stops the run, clears the
        // loading dialog and reopens the Bluetooth picker, leaving the unprinted items in data.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
            dismissLoading();
            btnBluetoothConn();
            callJs("setPrinterStatus", "'0'");
            ToastUtils.showShortToast(getString(R.string.str_cann_printer));
            return;
        }
        // The empty list ends the recursion: with three items the run prints item 0, waits 1100
        // ms, removes it and repeats, reaching this branch after the third removal.
        if (CollectionUtils.isEmpty(data)) {
            ToastUtils.showShortToast("数据处理完成");
            dismissLoading();
            return;
        }
        XxcItemBean xxcItemBean = data.get(0);
        // Only the head of the list is fetched; syncItemDataBitmap hands back the item through the
        // callback, and that returned item, not the original, is what gets printed.
        XxcDataManager.getInstance().syncItemDataBitmap(xxcItemBean, new CommonCallBack<XxcItemBean>() {
            @Override
            public void onSuccess(XxcItemBean item) {
                if (item != null) {
                    // A missing bitmap skips printing this item but the run still advances to the
                    // next one after the delay.
                    if (item.bitmap != null) {
                        btnXxcReceiptPrint(item);
                    } else {
                        ToastUtils.showShortToast("二维码获取失败请重试");
                    }
                    // Items are spaced 1100 ms apart on the main handler; removing the head inside
                    // this Runnable means data, the very list passed in, is consumed in place.
                    ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            data.remove(0);
                            printXxcItemListRecursively(data);
                        }
                    }, 1100);
                } else {
                    // A null item ends the run without removing it, so data still starts with the
                    // item that failed.
                    ToastUtils.showShortToast(getString(R.string.str_cann_printer_xxc));
                    dismissLoading();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // An error also stops the run and dismisses loading; the remaining items are not
                // retried.
                ToastUtils.showShortToast(getString(R.string.str_cann_printer_xxc));
                dismissLoading();
            }
        });
    }

    /**
     * 获取连接设备的信息
     *
     * @return 返回连接设备的信息
     */
    private String getConnDeviceInfo() {
        // Starts empty and stays empty when the slot is missing, disconnected, or uses a method
        // not matched below.
        String str = "";
        DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
        if (deviceConnFactoryManager != null && deviceConnFactoryManager.getConnState()) {
            // Methods are compared by their toString names; a WIFI connection, for example, yields
            // "WIFI", a newline, then the IP, a tab and the port.
            if ("USB".equals(deviceConnFactoryManager.getConnMethod().toString())) {
                str = "USB\n" + "USB Name: " + deviceConnFactoryManager.usbDevice().getDeviceName();
            } else if ("WIFI".equals(deviceConnFactoryManager.getConnMethod().toString())) {
                str = "WIFI\n" + "IP: " + deviceConnFactoryManager.getIp() + "\t";
                str += "Port: " + deviceConnFactoryManager.getPort();
            } else if ("BLUETOOTH".equals(deviceConnFactoryManager.getConnMethod().toString())) {
                str = "BLUETOOTH\n" + "MacAddress: " + deviceConnFactoryManager.getMacAddress();
            } else if ("SERIAL_PORT".equals(deviceConnFactoryManager.getConnMethod().toString())) {
                str = "SERIAL_PORT\n" + "Path: " + deviceConnFactoryManager.getSerialPortPath() + "\t";
                str += "Baudrate: " + deviceConnFactoryManager.getBaudrate();
            }
        }
        return str;
    }

    private void closeport() {
        // Closes the port and clears mPort so the next connection built for this slot does not
        // find the previous port still set; a slot without a port is left untouched.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker launched with request code 1 connects; the
        // picker reports the chosen device through the address and name extras.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The old port for this slot is closed before a new Bluetooth manager is built for the
            // same id.
            closeport();
            String address = data.getStringExtra("address");
            String name = data.getStringExtra("name");
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(address)
                    .setDeviceName(name)
                    .build();
            //打开端口
            threadPool = ThreadPool.getInstantiation();
            // openPort runs as a serial pool task rather than on the main thread; its outcome
            // returns as an action_connect_state broadcast handled by receiver.
            threadPool.addSerialTask(new Runnable() {
                @Override
                public void run() {

                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                }
            });
            // This loading dialog stays up until receiver sees a connected state, a failure, a
            // disconnect for this id, or state 2304, each of which dismisses it.
            showLoading("连接中");
        }
    }


    /**
     * 更新打印机状态的标签
     */
    private static final int CONN_STATE_DISCONN = 0x007;               //连接状态断开
    /**
     * Posted by the print tasks when the printer is not in ESC mode; mHandler shows a toast for
     * it.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;            //使用打印机指令错误
    /**
     * When received by mHandler, shows the same cannot-print toast used when no printer is
     * connected.
     */
    private static final int CONN_PRINTER = 0x12;

    /**
     * Index of the single printer slot this screen works with in DeviceConnFactoryManager's array;
     * every connect, print and status check in this class reads index 0.
     */
    private int id = 0;
    /**
     * Reassigned from ThreadPool.getInstantiation() whenever a task is queued, and stopped in
     * onDestroy.
     */
    private ThreadPool threadPool;

    /**
     * Registered without a handler, so onReceive runs on the main thread and may update
     * tvConnState and call callJs directly.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    // Missing extras default to -1, which matches no state case and no slot id.
                    int state = intent.getIntExtra("state", -1);
                    int deviceId = intent.getIntExtra("id", -1);

                    switch (state) {
                        // 连接断开
                        case DeviceConnFactoryManager.CONN_STATE_DISCONNECT:
                            // A disconnect is acted on only for this screen's slot; the other
                            // branches react whatever the device id.
                            if (id == deviceId) {
                                dismissLoading();
                                Log.e(TAG, "connection is lost");
                                binding.tvConnState.setText(getString(R.string.str_conn_state_disconnect));
                            }
                            break;
                        // 连接失败
                        case DeviceConnFactoryManager.CONN_STATE_FAILED:
                            // A failed connect clears the loading shown by onActivityResult,
                            // resets the label and tells the page the printer is off.
                            dismissLoading();
                            ToastUtils.showShortToast("" + getString(R.string.str_conn_fail));
                            ToastUtils.showShortToast(getString(R.string.str_conn_fail));
                            callJs("setPrinterStatus", "'0'");
                            binding.tvConnState.setText(getString(R.string.str_conn_state_disconnect));
                            break;
                        // 连接成功
                        case DeviceConnFactoryManager.CONN_STATE_CONNECTED:
                            // The label shows the connected text followed by the two-line
                            // description from getConnDeviceInfo, for example the method name on
                            // one line and the MAC address on the next.
                            binding.tvConnState.setText(getString(R.string.str_conn_state_connected) + "\n" + getConnDeviceInfo());
                            ToastUtils.showShortToast(getString(R.string.str_conn_successful));
                            callJs("setPrinterStatus", "'1'");
                            dismissLoading();
                            break;
                        // 连接中
                        case DeviceConnFactoryManager.CONN_STATE_CONNECTING:
                            binding.tvConnState.setText(getString(R.string.str_conn_state_connecting));
                            break;
                        // This state value also ends the loading dialog and reports the printer as
                        // off to the page, without touching the label.
                        case 2304:
                            dismissLoading();
                            callJs("setPrinterStatus", "'0'");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Created while the activity is constructed, so it handles messages on the main thread and
     * each case may show toasts; the print tasks post PRINTER_COMMAND_ERROR here from the pool.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_STATE_DISCONN:
                    // Disconnects only when the slot exists and reports connected, then confirms
                    // with a toast.
                    DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
                    if (deviceConnFactoryManager != null && deviceConnFactoryManager.getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                        ToastUtils.showShortToast("" + getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    ToastUtils.showShortToast(getString(R.string.str_choice_printer_command));
                    break;
                case 9:
                    // 按消息中的IP和端口连接WIFI打印机
                    String ip = msg.getData().getString("Ip");
                    // The Port value must be a decimal string, since Integer.parseInt throws
                    // NumberFormatException otherwise; "9100" becomes 9100.
                    String port = msg.getData().getString("Port");
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp(ip)
                            .setId(id)
                            .setPort(Integer.parseInt(port))
                            .build();
                    // Port opening is queued on the serial pool just like the Bluetooth path, with
                    // the result reported by broadcast.
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
                case 16:
                    // msg.obj must be a String for the cast; concatenating with "" turns a null
                    // into the text "null".
                    ToastUtils.showShortToast("" + (String) msg.obj);
                    break;
                case 17:
                    break;
                case CONN_PRINTER:
                    ToastUtils.showShortToast(getString(R.string.str_cann_printer));
                    break;
                default:
                    // Any other message builds a WIFI connection from the app.printer.ip and
                    // app.printer.port system properties, falling back to the literal defaults
                    // when unset; Integer.getInteger also returns 9100 when the port property is
                    // not a number.
                    DeviceConnFactoryManager.Build manager = new DeviceConnFactoryManager.Build();
                    //设置连接方式
                    manager.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            //设置连接的IP地址
                            .setIp(System.getProperty("app.printer.ip", "192.168.2.227"))
                            .setId(id)
                            .setPort(Integer.getInteger("app.printer.port", 9100))
                            .build();
                    //开启端口
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
            }
        }
    };


    @Override
    protected void onResume() {
        // Analytics page timing: onPageStart here pairs with onPageEnd in onPause under the same
        // class-name key.
        super.onResume();
        /* 友盟页面统计(应用内页面)-(手动埋点) */
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        /* 友盟页面统计(应用内页面)-(手动埋点) */
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // The WebView lifecycle is ended first, and only when both the AgentWeb instance and its
        // lifecycle exist.
        if (null != mAgentWeb && null != mAgentWeb.getWebLifeCycle())
            mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        // Releases in turn the EventBus registration from initView, the pay helper, the printer
        // ports, the serial pool and the receiver registered in initBroadcast.
        EventBus.getDefault().unregister(this);
        if (null != mPayHelper) mPayHelper.destory();
        DeviceConnFactoryManager.closeAllPort();
        if (threadPool != null) {
            threadPool.stopThreadPool();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by CommonUtils.checkClick are dropped before any view id is checked; the
        // back view finishes the activity.
        if (!CommonUtils.checkClick()) return;
        if (v.getId() == R.id.tv_web_back) {
            finish();
        }
    }

    //    微信支付成功
    @Override
    public void onPaySuccess() {
        // All three payment callbacks dismiss the loading shown by payCreate; only success
        // notifies the page, through paySuccess called with no arguments.
        dismissLoading();
        showToast("支付成功");
        callJs("paySuccess", "");
    }

    /**
     * 微信支付失败
     */
    @Override
    public void onPayFail() {
        dismissLoading();
        showToast("支付失败，请重新尝试");
    }

    /**
     * 微信取消支付
     */
    @Override
    public void onPayCancel() {
        dismissLoading();
        showToast("您取消了支付，记得回来购买哦。");
    }

    /**
     * 支付接口调用
     */
    public void payCreate(String orderNo) {
        // Loading is shown before the request and dismissed on both paths; the call runs on the io
        // scheduler and its result is observed on the main thread.
        showLoading("去微信付款");
        ApiUtil.getApiInstance().payCreate(orderNo, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            dismissLoading();
            // A code of 0 from getC() is treated as success: the call pay info is serialized to
            // JSON and handed to PayHelper.wxPay, whose outcome comes back through the
            // IPayCallback methods.
            if (result != null && result.getC() == 0) {
                mPayHelper.wxPay(GsonUtils.toJson(result.getD().getCallPayInfo()));
            } else {
                ToastUtils.showShortToast(result.getM());
            }
        }, e -> {
            dismissLoading();
            ThreadUtils.runOnUiThread(() -> ToastUtils.showShortToast("购买出错，请检查网络"));

        });
    }



    class HybridNativeApi {

        @JavascriptInterface
        public void callNative(String jsonStr) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                // Generic dispatch: the value under HybridConfig.PARAM_KEY_METHOD names a method
                // of this activity, which is then invoked with the whole JSON object; an empty
                // name does nothing.
                String methodName = json.optString(HybridConfig.PARAM_KEY_METHOD);
                if (!TextUtils.isEmpty(methodName)) {
                    // getMethod finds only public methods, inherited ones included, that take
                    // exactly one JSONObject; a missing method throws NoSuchMethodException, which
                    // is caught and logged like a JSON parse error.
                    Method method = MerchantManagementActivity.class.getMethod(methodName, JSONObject.class);
                    // The invoked method runs on the bridge thread, not the UI thread, so it must
                    // switch threads itself before touching views.
                    method.invoke(mActivity, json);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "Hybrid.callNative--error:" + e.getMessage());
            }
        }

        @JavascriptInterface
        public void startLocate() {
            // Nothing is returned here: a successful fix later arrives as
            // LocationEvent.LOCATION_SUCCESS in locaitonEvent, which forwards it to the page
            // through setLocationInfo.
            LocationUtils.getInstance().startLocation(true);
        }

        @JavascriptInterface
        public void startGetNativeImg() {
            // Opens the camera with 1f, 1f ratio arguments; the photo comes back through
            // resultCallback, which uploads it and finally passes the uploaded URL to
            // setH5ImgInfo.
            PictureSelectorUtilsKt.captureFromCameraUncropped(MerchantManagementActivity.this, 1f, 1f, resultCallback);
        }

        @JavascriptInterface
        public void merchantPrintBill(String orderJsonStr) {
            // Bridge calls arrive off the UI thread, so the whole check-and-print sequence runs in
            // a Runnable on the UI thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //检测连接状态
                    boolean connState = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null &&
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
                    String strConn = connState ? DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getDeviceName() : "";

                    // With a connected printer the order is parsed from JSON and printed, and a
                    // null parse result prints nothing and tells nobody; without a connection the
                    // test-print dialog opens, which offers to connect.
                    if (connState) {
                        //并且把数据转化为实体，调用打印方法
                        OnsiteOrderListResult.OrderListBean selectOrder = GsonUtils.fromJson(orderJsonStr,
                                OnsiteOrderListResult.OrderListBean.class);
                        if (selectOrder != null) {
                            btnReceiptPrint(selectOrder);
                        }
                    } else {
                        testPrintBill();
                    }
                }
            });
        }

        @JavascriptInterface
        public void xxcPrintBill(String jsonStr) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String content = "分箱打印数据：" + jsonStr;
                    // The raw JSON is reported to the server before any check, so it is sent even
                    // when the printer is missing or the data turns out empty.
                    putPrintData(content);
                    //检测连接状态
                    boolean connState = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null &&
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
                    String strConn = connState ? DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getDeviceName() : "";

                    if (connState) {
                        //并且把数据转化为实体，调用打印方法
                        if (StringUtils.isEmpty(jsonStr) || StringUtils.equals("undefined", jsonStr)) {
                            showToast("数据为空请重试");
                            return;
                        }
                        List<XxcItemBean> xxcItemBeanList = GsonUtils.fromJson(jsonStr, new TypeToken<ArrayList<XxcItemBean>>() {
                        }.getType());

                        if (!CollectionUtils.isEmpty(xxcItemBeanList)) {
                            // printXxcItemListRecursively dismisses this loading dialog when the
                            // list is finished or a step fails.
                            showLoading("打印中");
                            //逐条延时打印
                            printXxcItemListRecursively(xxcItemBeanList);
                        } else {
                            showToast("数据解析为空请重试");
                        }

                    } else {
                        testPrintBill();
                    }
                }
            });
        }

        @JavascriptInterface
        public void xxcPrintIngredientBill(String jsonStr) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String content = "菜谱打印数据：" + jsonStr;
                    // Reported to the server first, as in xxcPrintBill, only with a different text
                    // prefix.
                    putPrintData(content);
                    //检测连接状态
                    boolean connState = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null &&
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
                    String strConn = connState ? DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getDeviceName() : "";

                    if (connState) {
                        //并且把数据转化为实体，调用打印方法
                        if (StringUtils.isEmpty(jsonStr) || StringUtils.equals("undefined", jsonStr)) {
                            showToast("数据为空请重试");
                            return;
                        }
                        List<XxcPrintIngredientBillBean> xxcIngredientList = GsonUtils.fromJson(jsonStr, new TypeToken<ArrayList<XxcPrintIngredientBillBean>>() {
                        }.getType());

                        // Unlike xxcPrintBill there is no loading dialog and no delay between
                        // items; all bills are queued at once.
                        if (!CollectionUtils.isEmpty(xxcIngredientList)) {
                            //调用打印方法
                            btnXxcIngredientPrint(xxcIngredientList);
                        } else {
                            showToast("数据解析为空请重试");
                        }

                    } else {
                        testPrintBill();
                    }
                }
            });
        }

        /**
         * Fire-and-forget report of the print payload with channel app and the user's mobile;
         * success and failure are both ignored. ConcurrentHashMap rejects null values, so the user
         * info and its mobile must be non-null.
         */
        private void putPrintData(String content) {
            Map params = new ConcurrentHashMap<>();
            params.put("printData", content);
            params.put("channel", "app");
            params.put("mobile", UserManager.getInstance().getUserInfo().mobile);
            ApiUtil.getApiInstance()
                    .putPrintData(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {

                    }, error -> {
                    });
        }

        /**
         * Opens the test-print dialog; the print bridges also call it directly when no printer is
         * connected.
         */
        @JavascriptInterface
        public void testPrintBill() {
            //检测连接状态
            boolean connState = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null &&
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
            String strConn = connState ? DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getDeviceName() : "";

            if (!connState || StringUtils.isEmpty(strConn)) {
                strConn = "已连接。";
            }

            //弹窗测试打印
            DialogUtils.printBillDialog(MerchantManagementActivity.this, strConn, connState, new DialogUtils.OnPrintBillListener() {
                @Override
                public void onOkClick(String printContent) {
                    // Confirming prints sample ingredient bills parsed from PrintContent.ingredStr
                    // through the same path as real bills, so an unconnected printer opens the
                    // picker there; onConnect opens the picker directly.
                    List<XxcPrintIngredientBillBean> xxcIngredientList = GsonUtils.fromJson(PrintContent.ingredStr, new TypeToken<ArrayList<XxcPrintIngredientBillBean>>() {
                    }.getType());
                    btnXxcIngredientPrint(xxcIngredientList);
                }

                @Override
                public void onConnect() {
                    btnBluetoothConn();
                }
            });
        }

        @JavascriptInterface
        public void closePage() {
            // Lets the page close the activity, the same way the back view does.
            finish();
        }

        @JavascriptInterface
        public void hiddenLoading() {
            Log.e(TAG, "hiddenLoading = ");
        }

        @JavascriptInterface
        public void payWithOrderNo(String orderNo) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The app check and payCreate run on the UI thread because both show a toast
                    // or a loading dialog; without the com.tencent.mm package installed no request
                    // is made.
                    if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                        ToastUtils.showShortToast("微信未安装");
                        return;
                    }
                    payCreate(orderNo);
                }
            });
        }

    }


    /**
     * Wraps a call to a window function in an immediately invoked function; param is inserted as
     * raw JavaScript, so string arguments must arrive already quoted, e.g.
     * callJs("setPrinterStatus", "'0'") runs
     * javascript:(function(){window.setPrinterStatus('0')})().
     */
    private void callJs(String js, String param) {
        // An empty function name sends nothing; an empty param produces a call with no arguments,
        // as for paySuccess().
        if (TextUtils.isEmpty(js)) return;
        String callJs = "javascript:(function(){";
        String call = "window." + js + "(" + (TextUtils.isEmpty(param) ? "" : param) + ")";
        String end = "})()";
        String methodName = callJs + call + end;
        Log.e("avascript:(function()", methodName);
        // Posting to the WebView runs evaluateJavascript on its UI thread, so callJs can be called
        // from the receiver, the pool callbacks or the main thread alike; the null callback
        // discards the return value.
        mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
            @Override
            public void run() {
                mAgentWeb.getWebCreator().getWebView().evaluateJavascript(methodName, null);
            }
        });
    }


    /**
     * 返回测试用的mock订单数据
     */
    private OnsiteOrderListResult.OrderListBean getTestOrder() {
        OnsiteOrderListResult.OrderListBean tempOrderBean = new OnsiteOrderListResult.OrderListBean();
        tempOrderBean.storeName = "示例老年餐厅";
        tempOrderBean.orderNo = TimeUtils.getNowMills() + "00000";
        tempOrderBean.createTime = TimeUtils.getNowMills();
        tempOrderBean.detailList = new ArrayList<>();
        CartCateringSubmitResult.DetailListDTO detailBean1 = new CartCateringSubmitResult.DetailListDTO();
        detailBean1.buyCount = 1;
        detailBean1.amount = 3000;
        detailBean1.serviceName = "三荤一素";
        CartCateringSubmitResult.DetailListDTO detailBean2 = new CartCateringSubmitResult.DetailListDTO();
        detailBean2.buyCount = 1;
        detailBean2.amount = 1000;
        detailBean2.serviceName = "西红柿炒蛋";
        tempOrderBean.detailList.add(detailBean1);
        tempOrderBean.detailList.add(detailBean2);
        tempOrderBean.totalMoney = 4500;
        tempOrderBean.deliveryPrice = 500;
        tempOrderBean.deliveryCode = "1";
        tempOrderBean.id = 1;
        tempOrderBean.receiveName = "测试用户";
        tempOrderBean.receiveMobile = "13800000000";
        tempOrderBean.receiveAddress = "示例市示例区示例路1号示例市示例区示例路1号示例市示例区示例路1号";
        return tempOrderBean;
    }


    /**
     * 拍照结果回调
     */
    private OnResultCallbackListener resultCallback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            ThreadUtils.getMainHandler().post(() -> {
                PictureSelectorUtilsKt.logLocalMedia(result);
                if (result != null && result.size() > 0) {
                    // Only the first item's compressed path is kept; any further items in the
                    // result are ignored.
                    photoPath = result.get(0).getCompressPath();
                    updateHeaderBg();
                }
            });
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * 拍照
     */
    private void captureImage() {
        // Offers camera or album; both routes end in a result listener that sets photoPath and
        // uploads it.
        ArrayList<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从手机相册选择");
        BottomSelectDialog dialog = new BottomSelectDialog(this, list);
        dialog.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            if (position == 0) {
                PictureSelectorUtilsKt.captureFromCamera(this, 1f, 1f, resultCallback);
            } else if (position == 1) {
                String[] impPermission = Constants.PREMISSIONS_ALBUM;
                // Above API 30 the album uses the PREMISSIONS_ALBUM12 set instead of
                // PREMISSIONS_ALBUM.
                if (Build.VERSION.SDK_INT > 30) {
                    impPermission = Constants.PREMISSIONS_ALBUM12;
                }
                if (!PermissionUtils.isGranted(impPermission)) {
                    AndPermission.with(this).runtime().permission(impPermission).onGranted(permissions -> {
                        // After a grant the gallery opens 200 ms later from the main handler
                        // rather than inside the permission callback.
                        ThreadUtils.getMainHandler().postDelayed(() -> toGallery(), 200);
                    }).onDenied(permissions -> {
                        // A denial shows a dialog whose positive button opens the permission
                        // settings from the activity ActivityManager reports as forward, using
                        // request code 0.
                        new AlertDialog.Builder(this).setMessage(getString(R.string
                                .live_premission_title4)).setNegativeButton(getString(R.string
                                        .live_premission_cancel),
                                (dialog1, which) -> dialog1.dismiss()).setPositiveButton(getString
                                        (R.string
                                                .live_premission_setting),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AndPermission.with(ActivityManager.getInstance()
                                                .getForwardActivity())
                                                .runtime()
                                                .setting()
                                                .start(0);
                                    }
                                }).show();
                    }).start();
                } else {
                    toGallery();
                }
            }
        });
        dialog.show();
    }

    private void updateHeaderBg() {
        // Does nothing once the activity is finishing or destroyed, since it would show a loading
        // dialog.
        if (isDestroyed() || isFinishing()) return;
        LogUtils.d("图片地址：" + photoPath);
        showLoading("更新中...");
        ArrayList<ImageParam> imageUrlEntities = new ArrayList<>();
        // ImageUtils.getSize returns width then height, so a 1080 by 1440 photo is recorded as
        // "1080*1440" alongside its path.
        int[] imgSize = ImageUtils.getSize(photoPath);
        String imgSizeStr = String.valueOf(imgSize[0]) + "*" + String.valueOf(imgSize[1]);
        imageUrlEntities.add(new ImageParam(photoPath, imgSizeStr));

        // Single-image upload with file type 1; the loading shown above is dismissed on empty
        // input or when all uploads succeed.
        upload(imageUrlEntities, (byte) 1);
    }


    //-----------------------------图片上传模块M----------------------------------------
    public void upload(List<ImageParam> dataList, byte fileType) {
        // An empty list shows a toast and clears loading through sendFeedsError instead of
        // starting an upload.
        if (dataList.isEmpty()) {
            sendFeedsError("请选择文件再上传");
            return;
        }
        uploadFilesEntity(dataList, fileType);
    }

    private void uploadFilesEntity(List<ImageParam> fileEntitys, byte fileType) {

        // Each local path is wrapped as MediaStoreData in list order; sizes are matched back later
        // by mediaSize.
        ArrayList<MediaStoreData> files = new ArrayList<>();
        for (int i = 0; i < fileEntitys.size(); i++) {
            files.add(new MediaStoreData(fileEntitys.get(i).getImgUrl()));
        }

        // A new manager is created and initialised with this activity for every upload, and its
        // listener is attached before commitsFils starts the transfer.
        UploadManager uploadManager = UploadManager.createUploadManage();
        uploadManager.initUpload(this);
        //设置监听
        uploadManager.setUpLoadListener(new UploadManager.UpLoadListener() {
            @Override
            public void onProgress(int i, long progress, long max) {
                // Progress, state changes, per-file success and failure are only logged; the page
                // hears nothing until onAllSuccess.
                d("onProgress = " + i + " " + progress + " " + max);
            }

            @Override
            public void onStateChanged(int i, TransferState state) {
                d("onStateChanged = " + i);
            }

            @Override
            public void onSuccess(int i, CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult, MediaStoreData fileEntity) {
                d("onSuccess = " + i + "   url==" + cosXmlResult.accessUrl);
            }

            @Override
            public void onFail(int i, CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                d("onFail = " + i);
            }


            // Finds the recorded "w*h" size for an uploaded local path: first at the same index,
            // then by scanning every entry, else "0*0". With entries a=100*200 and b=300*400,
            // looking up b at position 0 misses the fast check and the scan returns 300*400.
            // position must be a valid index into fileEntitys.
            private String mediaSize(String object, int position) {
                if (TextUtils.equals(fileEntitys.get(position).getImgUrl(), object)) {
                    // 同一位置的路径一致，直接返回其尺寸
                    return fileEntitys.get(position).getImgSize();
                } else {
                    for (int j = 0; j < fileEntitys.size(); j++) {
                        // 查找路径对应的原始文件
                        if (TextUtils.equals(fileEntitys.get(j).getImgUrl(), object)) {
                            return fileEntitys.get(j).getImgSize();
                        }
                    }
                }
                return "0*0";
            }


            @Override
            public void onAllSuccess(List<MediaStoreData> fileList) {
                d("onAllSuccess");
                String url = "";
                ArrayList<ImageParam> imageUrlEntities = new ArrayList<>();
                for (int i = 0; i < fileList.size(); i++) {
                    d(i + " : fileEntity:" + fileList.get(i));
                    MediaStoreData fileEntity = fileList.get(i);
                    // url ends as the URL of the last file in fileList, so with several files only
                    // the last one reaches the page; in the single-image flow it is that image's
                    // URL.
                    url = fileList.get(i).url;

                    imageUrlEntities.add(new ImageParam(fileList.get(i).url, mediaSize(fileList.get(i).data, i)));
                }
                ThreadUtils.getMainHandler().post(() -> {
                    try {
                        for (int i = 0; i < fileList.size(); i++) {
                            // deleteOnExit marks each existing local file for removal when the
                            // virtual machine terminates rather than deleting it now; missing
                            // files are skipped and any exception is only printed.
                            File file = new File(fileList.get(i).data);
                            if (file.exists()) {
                                file.deleteOnExit();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dismissLoading();
                // The URL is passed as one quoted string argument, e.g. setH5ImgInfo('<url>').
                callJs("setH5ImgInfo", "'" + url + "'");
            }
        });

        // The transfer starts here, with the user's uid passed as text alongside the file list.
        uploadManager.commitsFils(String.valueOf(UserManager.getInstance().getUserInfo().uid), files);

    }

    private void sendFeedsError(String msg) {
        ToastUtils.showShortToast(msg);
        dismissLoading();
    }

    //-----------------------------图片上传模块--------------------------------------------


    //------------------------------------- 相册 M------------------------------------------------
    private int chooseMode = SelectMimeType.ofImage();
    /**
     * Both ratio parts are 1, which buildOptions passes to withAspectRatio for a square crop
     * frame.
     */
    private int aspect_ratio_x = 1;
    private int aspect_ratio_y = 1;
    private String[] getNotSupportCrop() {
        return null;
    }

    private int language = -2;
    /**
     * Opens the album for one image with this class's engines and listeners; the pick reaches
     * forSelectResult and, with resultMode at CALLBACK_RESULT, ends in MeOnResultCallbackListener.
     */
    private void toGallery() {
        ToCameraCustomDataManager.getInstance().cleanFeedImgBannerResult();
        // Passed as the preselected data, so each pick starts from an empty selection.
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        chooseMode = SelectMimeType.ofImage();

        // Limits: at most one image and no videos, 100 * 1024 * 1024 = 104,857,600 bytes per file,
        // videos filtered to 1 to 300 seconds, and a three-column grid.
        PictureSelectionModel genericSelect = PictureSelector.create(this)
                .openGallery(chooseMode)
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(imageEngine)
                .setVideoPlayerEngine(videoPlayerEngine)
                .setCropEngine(getCropFileEngine())
                .setCompressEngine(getCompressFileEngine())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setCameraInterceptListener(getCustomCameraEvent())
                .setSelectLimitTipsListener(new MeOnSelectLimitTipsListener())
                .setEditMediaInterceptListener(getCustomEditMediaEvent())
                .setPermissionDescriptionListener(getPermissionDescriptionListener())
                .setPreviewInterceptListener(getPreviewInterceptListener())
                .setPermissionDeniedListener(getPermissionDeniedListener())
                .setAddBitmapWatermarkListener(getAddBitmapWatermarkListener())
                .setVideoThumbnailListener(getVideoThumbnailEventListener())
                .isAutoVideoPlay(true)
                .isLoopAutoVideoPlay(true)
                .isPageSyncAlbumCount(true)
                .setCustomLoadingListener(getCustomLoadingListener())
                .setFilterVideoMinSecond(1)
                .setFilterVideoMaxSecond(300)
                .setFilterMaxFileSize(100 * 1024 * 1024)
                .setSelectMaxFileSize(100 * 1024 * 1024)
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia media) {
                        return false;
                    }
                })
                .setInjectLayoutResourceListener(getInjectLayoutResource())
                .setSelectionMode(2)
                .setLanguage(language)
                .setOutputCameraDir(getSandboxCameraOutputPath())
                .setOutputAudioDir(getSandboxCameraOutputPath())
                .isDisplayTimeAxis(false)
                .isOnlyObtainSandboxDir(false)
                .isPageStrategy(false)
                .isOriginalControl(false)
                .isDisplayCamera(false)
                .isOpenClickSound(false)
                .setSkipCropMimeType(getNotSupportCrop())
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isVideoPauseResumePlay(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(false)
                .setImageSpanCount(3)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(1)
                .setMaxVideoSelectNum(0)
                .setRecyclerAnimationMode(animationMode)
                .isGif(false)
                .setSelectedData(selectList);
        forSelectResult(genericSelect);
    }

    /**
     * Assigned only here, so forSelectResult takes the CALLBACK_RESULT branch each time.
     */
    private int resultMode = CALLBACK_RESULT;

    private static final int ACTIVITY_RESULT = 1;
    private static final int LAUNCHER_RESULT = 3;
    private static final int REQUEST_CODE = 4;
    /**
     * ACTIVITY_RESULT delivers through onActivityResult with request code 188, CALLBACK_RESULT
     * through a MeOnResultCallbackListener, and any other value only logs.
     */
    private void forSelectResult(PictureSelectionModel selectionModel) {
        switch (resultMode) {
            case ACTIVITY_RESULT: // 跳转到选择页面(普通模式)
                selectionModel.forResult(188);
                break;
            case CALLBACK_RESULT: // 跳转到选择页面(自定义列表模式)
                selectionModel.forResult(new MeOnResultCallbackListener());
                break;
            default:
                Log.e(TAG, " model.forResult(launcherResult);");
                break;
        }
    }


    /**
     * 自定义沙盒文件处理
     */
    private static class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }


    /**
     * 自定义流程-压缩
     */
    private static class ImageFileCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source extension: a .png source gets a CMP_-prefixed name ending
                    // in .png, and a path without a dot ends in .jpg.
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // Local image paths are always compressed; anything else is compressed unless
                    // its URL looks like a GIF.
                    if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                        return true;
                    }
                    return !PictureMimeType.isUrlHasGif(path);
                }
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    if (call != null) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }


    private OnVideoThumbnailEventListener getVideoThumbnailEventListener() {
        return new MeOnVideoThumbnailEventListener(getVideoThumbnailDir());
    }

    /**
     * 自定义加载视频封面
     */
    private static class MeOnVideoThumbnailEventListener implements OnVideoThumbnailEventListener {

        private final String targetPath;

        public MeOnVideoThumbnailEventListener(String targetPath) {
            this.targetPath = targetPath;
        }

        @Override
        public void onVideoThumbnail(Context context, final String videoPath, OnKeyValueResultCallbackListener call) {
            Glide.with(context)
                    .asBitmap()
                    .sizeMultiplier(0.6F)
                    .load(videoPath)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> animation) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            resource.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                            String imageName = "thumbnails_" + System.currentTimeMillis() + ".jpg";
                            FileOutputStream fos = null;
                            String targetAbsolutePath = null;
                            try {
                                File targetFile = new File(targetPath, imageName);
                                fos = new FileOutputStream(targetFile);
                                fos.write(stream.toByteArray());
                                fos.flush();
                                // The absolute path is set only after a complete write, so an
                                // IOException reports null for this video.
                                targetAbsolutePath = targetFile.getAbsolutePath();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                PictureFileUtils.close(fos);
                                PictureFileUtils.close(stream);
                            }
                            if (call != null) {
                                call.onCallback(videoPath, targetAbsolutePath);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed or cleared load reports an empty path rather than null.
                            if (call != null) {
                                call.onCallback(videoPath, "");
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCallback(videoPath, "");
                            }
                        }
                    });
        }
    }


    /**
     * Creates a Thumbnail folder under the app's external files directory when missing and returns
     * it with a trailing separator.
     */
    private String getVideoThumbnailDir() {
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Thumbnail");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    private OnBitmapWatermarkEventListener getAddBitmapWatermarkListener() {
        return null;
    }

    /**
     * 自定义图片预览拦截
     */
    private static class MeOnPreviewInterceptListener implements OnPreviewInterceptListener {

        @Override
        public void onPreview(Context context, int position, int page, int pageSize, long bucketId, String data,
                              boolean isLargeImage, ArrayList<LocalMedia> result, boolean isExternalPreview) {
            CustomPreviewFragment fragment = CustomPreviewFragment.newInstance();
            fragment.setInternalPreviewData(isExternalPreview, data, isLargeImage, position, page,
                    pageSize, bucketId, result);
            FragmentInjectManager.injectFragment(((FragmentActivity) context), CustomPreviewFragment.TAG, fragment);
        }
    }

    private OnPreviewInterceptListener getPreviewInterceptListener() {
        // 实现自定义预览
        return new MeOnPreviewInterceptListener();
    }

    /**
     * Picks the message from the first denied permission only: camera, audio recording, or storage
     * for anything else; the button opens settings with the same requestCode and closes the
     * dialog.
     */
    private static class MeOnPermissionDeniedListener implements OnPermissionDeniedListener {

        @Override
        public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, com.luck.picture.lib.interfaces.OnCallbackListener<Boolean> call) {
            String tips;
            if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
                tips = "缺少相机权限\n可能会导致不能使用摄像头功能";
            } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
                tips = "缺少录音权限\n访问您设备上的音频、媒体内容和文件";
            } else {
                tips = "缺少存储权限\n访问您设备上的照片、媒体内容和文件";
            }
            RemindDialog dialog = RemindDialog.buildDialog(fragment.getContext(), tips);
            dialog.setButtonText("去设置");
            dialog.setButtonTextColor(0xFF7D7DFF);
            dialog.setContentTextColor(0xFF333333);
            dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionUtil.goIntentSetting(fragment, requestCode);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private OnPermissionDeniedListener getPermissionDeniedListener() {
        // 实现权限拒绝事件
        return new MeOnPermissionDeniedListener();
    }

    /**
     * Shows the non-camera form of the explanation on the selector fragment's root view and
     * removes it again by tag on dismiss; onDismiss casts the root to ViewGroup without a check.
     */
    private static class MeOnPermissionDescriptionListener implements OnPermissionDescriptionListener {

        @Override
        public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
            View view = fragment.requireView();
            if (view instanceof ViewGroup) {
                addPermissionDescription(false, (ViewGroup) view, permissionArray);
            }
        }

        @Override
        public void onDismiss(Fragment fragment) {
            removePermissionDescription((ViewGroup) fragment.requireView());
        }
    }

    private OnPermissionDescriptionListener getPermissionDescriptionListener() {
        // 实现权限说明
        return new MeOnPermissionDescriptionListener();
    }

    /**
     * 自定义编辑媒体拦截器
     */
    private static class MeOnMediaEditInterceptListener implements OnMediaEditInterceptListener {
        private final UCrop.Options options;
        private final String outputCropPath;

        public MeOnMediaEditInterceptListener(String outputCropPath, UCrop.Options options) {
            this.outputCropPath = outputCropPath;
            this.options = options;
        }

        @Override
        public void onStartMediaEdit(Fragment fragment, LocalMedia currentLocalMedia, int requestCode) {
            Uri currentEditPath;
            String availablePath = currentLocalMedia.getAvailablePath();
            if (PictureMimeType.isContent(availablePath)) {
                currentEditPath = Uri.parse(availablePath);
            } else {
                currentEditPath = Uri.fromFile(new File(availablePath));
            }
            String fileName = DateUtils.getCreateFileName("CROP_") + ".jpeg";
            UCrop uCrop = UCrop.of(currentEditPath, Uri.fromFile(new File(outputCropPath, fileName)));

            // Overrides the hidden bottom controls set by buildOptions, so the edit screen shows
            // them while the crop engine keeps them hidden.
            options.setHideBottomControls(false);

            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    // Thumbnails inside UCrop load at 180 by 180; requests for a context that
                    // ImageLoaderUtils rejects are dropped.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    // Full loads are bounded by maxWidth and maxHeight; clearing the target
                    // reports null to UCrop.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            uCrop.startEdit(fragment.requireActivity(), fragment, requestCode);
        }
    }

    private OnMediaEditInterceptListener getCustomEditMediaEvent() {
        // Built fresh each time the gallery opens, with the sandbox path and a new options object.
        return new MeOnMediaEditInterceptListener(getSandboxPath(), buildOptions());
    }

    private OnSimpleXPermissionDescriptionListener getSimpleXPermissionDescriptionListener() {
        return new MeOnSimpleXPermissionDescriptionListener();
    }

    private OnSimpleXPermissionDeniedListener getSimpleXPermissionDeniedListener() {
        return new MeOnSimpleXPermissionDeniedListener();
    }

    /**
     * Camera-screen form: addPermissionDescription is called with isCamera true, placing the
     * explanation below the status bar in a RelativeLayout.
     */
    private static class MeOnSimpleXPermissionDescriptionListener implements OnSimpleXPermissionDescriptionListener {

        @Override
        public void onPermissionDescription(Context context, ViewGroup rootView, String permission) {
            addPermissionDescription(true, rootView, new String[]{permission});
        }

        @Override
        public void onDismiss(ViewGroup rootView) {
            removePermissionDescription(rootView);
        }
    }

    /**
     * Only RECORD_AUDIO gets the microphone message; every other permission gets the camera
     * message. The context must be an Activity for the settings call.
     */
    private static class MeOnSimpleXPermissionDeniedListener implements OnSimpleXPermissionDeniedListener {
        @Override
        public void onDenied(Context context, String permission, int requestCode) {
            String tips = TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)
                    ? "缺少麦克风权限\n可能会导致录视频无法采集声音" : "缺少相机权限\n可能会导致不能使用摄像头功能";
            RemindDialog dialog = RemindDialog.buildDialog(context, tips);
            dialog.setButtonText("去设置");
            dialog.setButtonTextColor(0xFF7D7DFF);
            dialog.setContentTextColor(0xFF333333);
            dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    SimpleXPermissionUtil.goIntentSetting((Activity) context, requestCode);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private OnCameraInterceptListener getCustomCameraEvent() {
        return new MeOnCameraInterceptListener();
    }

    /**
     * Performs the same steps as resultCallback, but directly on the calling thread instead of
     * posting to the main handler.
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            PictureSelectorUtilsKt.logLocalMedia(result);
            if (result != null && result.size() > 0) {
                photoPath = result.get(0).getCompressPath();
                updateHeaderBg();
            }
        }

        @Override
        public void onCancel() {
            Log.d(TAG, "PictureSelector Cancel");
        }
    }

    private static class MeOnSelectLimitTipsListener implements OnSelectLimitTipsListener {

        @Override
        public boolean onSelectLimitTips(Context context, @Nullable LocalMedia media, PictureSelectionConfig config, int limitType) {
            // 5：图片最少数量，7：视频最少数量，12：音频最少数量
            if (limitType == 5) {
                com.luck.picture.lib.utils.ToastUtils.showToast(context, "图片最少不能低于" + config.minSelectNum + "张");
                // Messages include the configured minimum; a minSelectNum of 2 puts 2 into the
                // image message.
                return true;
            } else if (limitType == 7) {
                com.luck.picture.lib.utils.ToastUtils.showToast(context, "视频最少不能低于" + config.minVideoSelectNum + "个");
                return true;
            } else if (limitType == 12) {
                com.luck.picture.lib.utils.ToastUtils.showToast(context, "音频最少不能低于" + config.minAudioSelectNum + "个");
                return true;
            }
            // Other limit types return false and show nothing here.
            return false;
        }
    }

    /**
     * Replaces the selector's camera with SimpleCameraX recording at 25 fps and 1,638,400 bit/s,
     * which is 1600 × 1024, with zoom, manual focus and auto rotation enabled.
     */
    private class MeOnCameraInterceptListener implements OnCameraInterceptListener {
        @Override
        public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
            SimpleCameraX camera = SimpleCameraX.of();
            camera.setCameraMode(cameraMode);
            camera.setVideoFrameRate(25);
            camera.setVideoBitRate(1638400);
            camera.isZoomCameraPreview(true);
            camera.isManualFocusCameraPreview(true);
            camera.setImageEngine(new CameraImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    Glide.with(context).load(url).into(imageView);
                }
            });
            camera.setOutputPathDir(getSandboxCameraOutputPath());
            camera.isDisplayRecordChangeTime(true);
            // Uses the camera-screen permission listeners, so explanations go through the
            // RelativeLayout branch of addPermissionDescription.
            camera.setPermissionDeniedListener(getSimpleXPermissionDeniedListener());
            camera.setPermissionDescriptionListener(getSimpleXPermissionDescriptionListener());
            camera.isAutoRotation(true);
            camera.setIsShowRightIcon(false);
            camera.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * 自定义流程-裁剪
     */
    private class ImageFileCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    private CompressFileEngine getCompressFileEngine() {
        return new ImageFileCompressEngine();
    }

    private CropFileEngine getCropFileEngine() {
        return new ImageFileCropEngine();
    }

    /**
     * Options shared by the crop engine and the edit interceptor; each call builds a new object,
     * so one caller's changes do not leak into the other.
     */
    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(aspect_ratio_x, aspect_ratio_y);
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        options.setSkipCropMimeType(getNotSupportCrop());
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        // Selector colours are used only when selectorStyle exists and has a non-zero status bar
        // colour; initStyle sets it to ps_color_bg, and before initData runs the grey fallback
        // below applies.
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.ps_color_white));
        }
        return options;
    }

    /**
     * Returns a Sandbox folder under the app's external files directory with a trailing separator,
     * creating it on first use; crop and edit output goes there.
     */
    private String getSandboxPath() {
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    private String getSandboxCameraOutputPath() {
        return "";
    }

    private int animationMode = -1;
    //------------------------------------- 相册 M------------------------------------------------

    //------------------------------------- 样式 M------------------------------------------------

    private void initStyle() {
        // Writes the title, bottom bar and main styles into selectorStyle, which toGallery passes
        // to the selector and buildOptions reads for crop colours.
        TitleBarStyle selectTitleStyle = new TitleBarStyle();
        int bgColor = ContextCompat.getColor(this, R.color.ps_color_bg);
        int black = ContextCompat.getColor(this, R.color.ps_color_black);
        int white = ContextCompat.getColor(this, R.color.ps_color_white);
        int bar = ContextCompat.getColor(this, R.color.ps_color_brown);
        selectTitleStyle.setTitleBackgroundColor(bgColor);
        selectTitleStyle.setTitleTextColor(black);
        selectTitleStyle.setHideCancelButton(false);
        selectTitleStyle.setTitleCancelTextColor(black);
        selectTitleStyle.setTitleLeftBackResource(R.drawable.adb_iv_back);
        selectTitleStyle.setPreviewTitleLeftBackResource(R.drawable.adb_iv_back);
        selectTitleStyle.setPreviewDeleteBackgroundResource(R.drawable.adb_iv_del);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNormalTextColor(white);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(white);
        bottomNavBarStyle.setBottomNarBarBackgroundColor(bar);
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.ps_demo_blue_num_selected);
        bottomNavBarStyle.setBottomEditorTextColor(white);
        bottomNavBarStyle.setBottomOriginalTextColor(white);
        bottomNavBarStyle.setCompleteCountTips(false);

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        // buildOptions later copies this status bar colour to the crop status bar and toolbar when
        // it passes the validity check.
        selectMainStyle.setStatusBarColor(bgColor);
        selectMainStyle.setNavigationBarColor(bar);
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(true);
        // An 8 dp gap between grid items, converted to pixels.
        selectMainStyle.setAdapterItemSpacingSize(SizeUtils.dp2px(8));
        selectMainStyle.setAdapterItemIncludeEdge(false);
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_demo_blue_num_selector);
        selectMainStyle.setMainListBackgroundColor(white);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_preview_blue_num_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(white);
        selectMainStyle.setSelectNormalText(getString(R.string.ps_send));
        selectMainStyle.setSelectNormalTextColor(white);
        selectMainStyle.setSelectTextColor(white);
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        selectMainStyle.setSelectText(getString(R.string.ps_send_num));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);

        selectorStyle.setTitleBarStyle(selectTitleStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
    }

    /**
     * 动态显示权限说明
     *
     * @param isCamera         是否是相机类型
     * @param container        需要添加到的容器布局
     * @param permissionsArray 权限
     */
    public static void addPermissionDescription(boolean isCamera, ViewGroup container, String[] permissionsArray) {
        // 10 dp side padding and 15 dp top and bottom padding, converted to pixels for the
        // container's density.
        int padding = DensityUtil.dip2px(container.getContext(), 10);
        int margin = DensityUtil.dip2px(container.getContext(), 15);
        MediumBoldTextView explain = new MediumBoldTextView(container.getContext());
        explain.setTag(TAG_EXPLAIN_VIEW);
        explain.setTextSize(14);
        explain.setTextColor(Color.parseColor("#333333"));
        explain.setPadding(padding, margin, padding, margin);
        String title;
        String explainText;
        int highlightlen = 0;
        // Only the first permission decides the text: camera, audio recording (microphone wording
        // when isCamera), or storage for anything else.
        if (TextUtils.equals(permissionsArray[0], PermissionConfig.CAMERA[0])) {
            title = "相机权限使用说明";
            String contentTitle = "相机权限使用说明\n";
            String contentDesc = "用户app用于拍照/录视频";
            explainText = contentTitle + contentDesc;
            highlightlen = title.length();
        } else if (TextUtils.equals(permissionsArray[0], Manifest.permission.RECORD_AUDIO)) {
            if (isCamera) {
                title = "麦克风权限使用说明";
                String contentTitle = "麦克风权限使用说明\n";
                String contentDesc = "用户app用于录视频时采集声音";
                explainText = contentTitle + contentDesc;
                highlightlen = title.length();
            } else {
                title = "录音权限使用说明";
                String contentTitle = "录音权限使用说明\n";
                String contentDesc = "用户app用于采集声音";
                explainText = contentTitle + contentDesc;
                highlightlen = title.length();
            }
        } else {
            title = "存储权限使用说明";
            String contentTitle = "存储权限使用说明\n";
            String contentDesc = "用户app写入/下载/保存/读取/修改/删除图片、视频、文件等信息";
            explainText = contentTitle + contentDesc;
            highlightlen = title.length();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(explainText);
        AbsoluteSizeSpan titleSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(container.getContext(), 16));
        // The spans cover only the title line: the camera title has 8 characters, so characters 0
        // to 8 get 16 dp and the colour while the newline and description keep 14 sp.
        builder.setSpan(titleSpan, 0, highlightlen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF333333);
        builder.setSpan(colorSpan, 0, highlightlen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        explain.setText(builder);
        explain.setBackground(ContextCompat.getDrawable(container.getContext(), R.drawable.ps_demo_permission_desc_bg));
        // The params must match the container: RelativeLayout params for the camera screen,
        // otherwise ConstraintLayout params pinned under R.id.title_bar.
        if (isCamera) {
            // 相机页面使用RelativeLayout
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A top margin equal to the status bar height puts the text just below it.
            layoutParams.topMargin = DensityUtil.getStatusBarHeight(container.getContext());
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
            container.addView(explain, layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topToBottom = R.id.title_bar;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
            container.addView(explain, layoutParams);
        }
    }

    /**
     * 移除权限描述
     *
     * @param container 权限说明所在的容器布局
     */
    public static void removePermissionDescription(ViewGroup container) {
        // Removes the view tagged TAG_EXPLAIN_VIEW that findViewWithTag returns under this
        // container.
        container.removeView(container.findViewWithTag(TAG_EXPLAIN_VIEW));
    }

    private OnInjectLayoutResourceListener getInjectLayoutResource() {
        return null;
    }

    private OnCustomLoadingListener getCustomLoadingListener() {
        return null;
    }

    //------------------------------------- 样式 M------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locaitonEvent(LocationEvent event) {
        // Delivered on the main thread by EventBus and handles only LOCATION_SUCCESS; the
        // coordinates come from LocationUtils' last known location, not from the event.
        if (event == LocationEvent.LOCATION_SUCCESS) {
            ShopH5LoactionBody shopH5LoactionBody = new ShopH5LoactionBody();
            LocationCacheBean locationEntity = LocationUtils.getInstance().getLastKnownLocation();
            if (locationEntity != null) {
                shopH5LoactionBody.lat = String.valueOf(locationEntity.getLatitude());
                shopH5LoactionBody.lon = String.valueOf(locationEntity.getLongitude());
                shopH5LoactionBody.location = locationEntity.getCity() + locationEntity.getPoiName();
                // Sends three quoted strings in the order location, longitude, latitude, where
                // location is the city followed by the POI name, e.g.
                // setLocationInfo('<city><poi>','<lon>','<lat>').
                callJs("setLocationInfo", "'" + shopH5LoactionBody.location + "','" + shopH5LoactionBody.lon + "','" + shopH5LoactionBody.lat + "'");
            } else {
                // A success event with no cached location shows a retry toast and sends nothing to
                // the page.
                ToastUtils.showShortToast("位置获取失败，请重试");
            }
        }
    }


}
