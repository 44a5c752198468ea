// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, not served by any registry). There is no WeChat app here: a pay request comes back to the app cancelled; only a test that starts the entry activity itself can answer paid.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {
    public static class Req extends BaseReq {
        public String userName;
        public String path;
        public int miniprogramType;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM;
        }
    }
}
