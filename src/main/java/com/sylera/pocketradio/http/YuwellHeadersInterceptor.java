/*
 * Adds Basic authorization and a JSON content type to every partner request, then reads a copy of
 * the response body and parses it with Gson when it holds a "c" key. The original response is
 * passed on untouched.
 */
package com.sylera.pocketradio.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixrotec.common.http.BaseResult;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;

public class YuwellHeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // Joins the two parts with a colon; the next line Base64-encodes that pair, as HTTP Basic
        // authentication requires.
        String auth = String.format("%s%s%s", "YOUR_USERNAME", ":", "YOUR_PASSWORD");
        requestBuilder.header("Authorization", "Basic " + ConvertUtils.bytes2String(EncodeUtils.base64Encode(auth)));
        requestBuilder.header("Content-Type", "application/json");

        // Keeps the original method and body, so only the headers change.
        Request newRequest = requestBuilder.method(request.method(), request.body()).build();
        Response response = chain.proceed(newRequest);

        // 读取响应体副本，不消耗原响应
        BufferedSource source = response.body().source();
        // Buffers the whole body in memory; reading a clone leaves that buffer, and so the body
        // that Retrofit reads later, intact.
        source.request(Long.MAX_VALUE);
        String result = source.buffer().clone().readString(Charset.forName("UTF-8"));

        if (!TextUtils.isEmpty(result)) {
            if (result.contains("\"c\":")) {
                try {
                    BaseResult baseResult = new Gson().fromJson(result, BaseResult.class);
                } catch (JsonParseException e) {
                    // Not one JSON object (a top-level array, say): handed on as it is.
                }
            }
        }
        return response;
    }
}
