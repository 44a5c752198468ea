// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served by Maven Central):
// an OkHttp interceptor that sends every request to the global domain (scheme, host and port),
// except URLs marked with setUrlNotChange.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    public static final String IDENTIFICATION_IGNORE = "#url_ignore";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;
    private boolean debug;
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setGlobalDomain(String globalDomain) {
        // An unparsable domain stores null here, and requests then pass unchanged; the library
        // throws on an invalid URL instead.
        this.globalDomain = HttpUrl.parse(globalDomain);
    }

    public HttpUrl getGlobalDomain() {
        return globalDomain;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /** Marks url so the interceptor leaves its domain alone. */
    public String setUrlNotChange(String url) {
        return url + IDENTIFICATION_IGNORE;
    }

    public Request processRequest(Request request) {
        String url = request.url().toString();
        if (url.contains(IDENTIFICATION_IGNORE)) {
            return request.newBuilder().url(url.replace(IDENTIFICATION_IGNORE, "")).build();
        }
        HttpUrl domain = globalDomain;
        if (domain == null) return request;
        // Per-request Domain-Name headers, which the library honours, are not read here.
        HttpUrl newUrl = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
        return request.newBuilder().url(newUrl).build();
    }
}
