// Stand-in for the one-tap number sign-in SDK (com.mobile.auth.gatewayauth, not served by any registry). There is no carrier gateway here: it grants no token by itself.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable = true;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
