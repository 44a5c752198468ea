/*
 * Bridges WeChat payment results to an IPayCallback supplied alongside an Activity. wxPay parses
 * the order JSON with Gson, registers this helper with the shared WxPayHelper and launches the
 * request. Result codes arrive later through onWXPayChanged and are mapped to success, cancel or
 * fail. Once destory clears the callback, later results are dropped.
 */
package com.sylera.pocketradio.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;

public class PayHelper implements WxPayHelper.IWXPayChanged{
    private static final int SDK_PAY_FLAG = 1;
    private Activity mActivity;
    private static final String TAG = "PayHelper";
    private IPayCallback mPayCallback;
    public PayHelper(Activity activity,IPayCallback payCallback) {
        mActivity = activity;
        mPayCallback = payCallback;
    }

    public static String getPayName(String productName) {
        return TextUtils.isEmpty(productName) ? "" : productName;
    }

    public void destory(){
        if (mPayCallback != null) {
            mPayCallback = null;
        }
    }




    /**
     * Returns false for empty input without registering; otherwise returns whether the request was
     * handed to WeChat.
     */
    public boolean wxPay(String wxInfo){
        if (TextUtils.isEmpty(wxInfo)) {
            return false;
        }
        com.sylera.pocketradio.pay.PayInfoEntity.WXPayInfo wxPayInfo = new Gson().fromJson(wxInfo, com.sylera.pocketradio.pay.PayInfoEntity.WXPayInfo.class);
        WxPayHelper.getInstance().registerWXPayCallback(this);
        return WxPayHelper.getInstance().payWithWX(wxPayInfo);
    }


    @Override
    public void onWXPayChanged(int code, String msg) {
        // Code 0 maps to success, -2 to cancel, and any other code, such as -1, to failure.
        if (code == 0) {
            //成功
            if (null != mPayCallback) {
                mPayCallback.onPaySuccess();
            }

        } else if (code == -2) {
            if (null != mPayCallback) {
                mPayCallback.onPayCancel();
            }
        } else {
            // 支付失败
            if (null != mPayCallback) {
                mPayCallback.onPayFail();
            }
        }

    }
}
