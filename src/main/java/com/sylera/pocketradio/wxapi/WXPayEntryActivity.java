/*
 * Activity that only passes its intents to the WeChat API held by WxPayHelper and then finishes.
 * It finishes at once when the API does not handle the intent, or after onResp has forwarded a pay
 * result.
 */
package com.sylera.pocketradio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sylera.pocketradio.pay.WxPayHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where WeChat returns after a pay request: hands the result code to WxPayHelper's listeners and
 * closes. It shows nothing.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WxPayHelper.getInstance().getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the newest launch when the activity is reused.
        setIntent(intent);
        if (!WxPayHelper.getInstance().getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are not forwarded, but they still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayHelper.getInstance().notifyWXPayChanged(resp.errCode, resp.errStr);
        }
        finish();
    }
}
