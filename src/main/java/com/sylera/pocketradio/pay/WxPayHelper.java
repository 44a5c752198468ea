/*
 * Holds the process-wide WeChat API handle and passes payment results to registered listeners.
 * getInstance lazily builds the single instance, whose constructor creates the API against the
 * application context and registers the app id. payWithWX copies an order's fields into a PayReq
 * and sends it. notifyWXPayChanged then delivers a result code to every listener still registered.
 */
package com.sylera.pocketradio.pay;

import android.content.Context;

import com.sylera.pocketradio.QApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WxPayHelper {
    private final String TAG = getClass().getSimpleName();

    private IWXAPI mWxApi;
    private Context mContext;

    private static WxPayHelper instance;
    /**
     * Weak keys let a listener be garbage-collected without unregistering; only the keys are read,
     * so the Integer value carries no meaning.
     */
    private Map<IWXPayChanged, Integer> mWXPayCallbacks = new WeakHashMap<IWXPayChanged, Integer>();

    public void init() {
        mContext = QApplication.getInstance();
        mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID",false);
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    public WxPayHelper() {
        init();
    }

    /**
     * Builds the helper on first call; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static WxPayHelper getInstance(){
        if (instance == null) {
            synchronized (WxPayHelper.class) {
                if(instance == null){
                    instance = new WxPayHelper();
                }
            }
        }
        return instance;
    }

    public boolean payWithWX(PayInfoEntity.WXPayInfo wxPayInfo){
        boolean result = false;
        // A null order returns false without contacting WeChat.
        if (null != wxPayInfo) {

            String appId = wxPayInfo.getAppId();
            String nonceStr = wxPayInfo.getNonceStr();
            String packAge = wxPayInfo.getPackageValue();
            String partnerId = wxPayInfo.getPartnerId();
            String prepayId = wxPayInfo.getPrepayId();
            String sign = wxPayInfo.getSign();
            long timeStamp = wxPayInfo.getTimeStamp();
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.nonceStr = nonceStr;
            // PayReq takes the timestamp as a string, so the long is converted here.
            request.timeStamp = String.valueOf(timeStamp);
            request.packageValue = packAge;
            request.sign = sign;
            request.extData = "app data";
           result = mWxApi.sendReq(request);
        }

        return result;
    }

    /**
     * 获取微信支付Api
     */
    public IWXAPI getWxApi() {
        return mWxApi;
    }


    /**
     * 注册微信支付结果回调
     */
    public synchronized void registerWXPayCallback(final IWXPayChanged callback) {
        // Registering the same listener twice just overwrites its entry, so it is still notified
        // once.
        mWXPayCallbacks.put(callback, 0);
    }

    /**
     * 注销微信支付结果回调
     */
    public synchronized void unRegisterWXPayCallBack(final IWXPayChanged callback) {
        if (callback != null && mWXPayCallbacks != null) {
            mWXPayCallbacks.remove(callback);
        }
    }

    public synchronized void notifyWXPayChanged(int errorCode, String orderNo) {
        // Copying the keys first lets a listener unregister itself inside its callback without
        // disturbing the iteration.
        Set<IWXPayChanged> observers = new HashSet<IWXPayChanged>(mWXPayCallbacks.keySet());
        for (IWXPayChanged observer : observers) {
            observer.onWXPayChanged(errorCode, orderNo);
        }
    }

    public interface IWXPayChanged {
        void onWXPayChanged(int code, String msg);
    }
}
