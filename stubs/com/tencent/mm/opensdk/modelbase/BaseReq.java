// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, not served by any registry). There is no WeChat app here: a pay request comes back to the app cancelled; only a test that starts the entry activity itself can answer paid.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
