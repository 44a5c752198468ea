// Stand-in for Facebook Stetho's OkHttp interceptor (com.facebook.stetho:stetho-okhttp3), not
// served here. Stetho only mirrors traffic to Chrome DevTools; this passes each request through.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
