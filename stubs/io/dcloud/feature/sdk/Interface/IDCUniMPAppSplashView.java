// Stand-in for the uni-app mini-program host SDK (io.dcloud.feature, an offline AAR no registry serves): no JS runtime; only the members the code calls.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid, String runtimeArgs, String clientAppInfo);

    void onCloseSplash(ViewGroup parent);
}
