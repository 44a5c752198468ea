/*
 * Adds identity, channel, version and area headers to every outgoing request, then checks the
 * reply for a token-expiry code. The response body is buffered and read from a copy, so the
 * original stays readable further down the chain. When the body holds c 20033 or 20020, the first
 * response is closed, LogoutEvent.TOKEN_EXPIRED is posted on the default EventBus, and the request
 * is sent once more. That second response is returned without being checked.
 */
package com.ixrotec.common.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.event.LogoutEvent;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.AppChannelUtil;
import com.ixrotec.common.util.CommonUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

/**
 *描述：为每个发出去的请求添加头部
 */


public class HeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The builder starts as a copy of the original request, and header() replaces any header
        // of the same name already on it.
        Request.Builder builder = originalRequest.newBuilder();

        // 统一添加Token参数
        if (!StringUtils.isEmpty(UserManager.getInstance().getAccessToken())) {
            // The raw token is sent as Authorization only when it is non-empty; with no token, the
            // request goes out without that header.
            builder.header("Authorization", UserManager.getInstance().getAccessToken());
        }

        builder.header("deviceId", CommonUtils.getDeviceUnStr());
        // Channel values come from the default SPUtils store, and each header is added only when
        // its stored string is non-empty.
        String ytChannel = SPUtils.getInstance().getString("ytChannel");
        if (!StringUtils.isEmpty(ytChannel)) {
            builder.header("ytChannel", ytChannel);
        }
        String ytChannelId = SPUtils.getInstance().getString("ytChannelId");
        if (!StringUtils.isEmpty(ytChannelId)) {
            builder.header("ytChannelId", ytChannelId);
        }

        // The flag is read from the separate app_main_sp store and is false when never stored. In
        // that case the version headers are withheld and no location is consulted.
        boolean isAgreePriv = SPUtils.getInstance("app_main_sp").getBoolean("isAgreePriv");
        String areaCode = "";
        if (isAgreePriv) {
            builder.header("romVersion", AppUtils.getAppVersionName());
            builder.header("versionCode", AppUtils.getAppVersionCode() + "");
            LocationCacheBean cacheBean = LocationUtils.getInstance().getLastKnownLocation();
            if (cacheBean != null && cacheBean.getmAdcode() >= 0) {
                areaCode = String.valueOf(cacheBean.getmAdcode());
            }
        }

        // areaCode is always sent. It is empty unless privacy is agreed, a cached location exists
        // and its adcode is non-negative; an adcode of 110000, for example, is sent as "110000".
        builder.header("areaCode", areaCode);
        builder.header("os", "android");
        builder.header("appid", "40000");
        builder.header("outChannel", "1000");
        builder.header("appChannel", AppChannelUtil.getAppChannel());

        // The request keeps its original method and body. Buffering the whole body and reading a
        // clone of the buffer leaves the returned response's body unconsumed for the converter.
        Response response = chain.proceed(builder.method(originalRequest.method(), originalRequest.body()).build());
        //responseBody source()读出输入流
        BufferedSource source = response.body().source();
        //设置全部读取--可以自己设置
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        //缓冲区
        Buffer buffer = source.buffer();
        //克隆一个新的缓冲区
        String responseBodyString = buffer.clone().readString(Charset.forName("UTF-8"));

        if (!TextUtils.isEmpty(responseBodyString)) {
            // This substring test skips Gson entirely for bodies that lack the envelope's "c" key.
            if (responseBodyString.contains("\"c\":")) {
                Gson gson = new Gson();
                BaseResult result;
                try {
                    result = gson.fromJson(responseBodyString, BaseResult.class);
                } catch (JsonParseException e) {
                    // Not one JSON object (a top-level array, say): it has no token code, so it
                    // is handed on as it is.
                    return response;
                }
                // Gson has already parsed c as a long. Only these two codes trigger the
                // logout-and-resend path; any other code returns the response unchanged.
                if (result.getC() == 20033 || result.getC() == 20020) {
                    //token 失效，通知登出后重发请求
                    QLogUtil.logD("refresh token 20033 20020");
                    // The first response is closed before proceeding again, which releases its
                    // body and connection.
                    response.close();
                    // The event is posted before the second attempt goes out.
                    EventBus.getDefault().post(LogoutEvent.TOKEN_EXPIRED);
                    // The request is sent again exactly once, and its response is returned without
                    // inspecting its code, so this path cannot loop.
                    return chain.proceed(builder.method(originalRequest.method(), originalRequest.body()).build());
                }
            }

        }

        // Reached for empty bodies, bodies without a code and codes other than 20033 and 20020;
        // the body is still unread here.
        return response;
    }
}
