// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, not served by any registry). There is no WeChat app here: a pay request comes back to the app cancelled; only a test that starts the entry activity itself can answer paid.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;
    public static final int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;

    private ConstantsAPI() {
    }
}
