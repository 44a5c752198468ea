// Stand-in for the one-tap number sign-in SDK (com.mobile.auth.gatewayauth, not served by any registry). There is no carrier gateway here: it grants no token by itself.
package com.mobile.auth.gatewayauth;

/** What the sign-in page shows. */
public class AuthUIConfig {
    /**
     * In this stub only these few settings are kept, and only the nav text can be read back; the
     * SDK's builder has many more.
     */
    private final String navText;
    private final String logBtnText;
    private final String switchAccText;
    private final String privacyOneName;
    private final String privacyOneUrl;
    private final int screenOrientation;

    private AuthUIConfig(Builder b) {
        navText = b.navText;
        logBtnText = b.logBtnText;
        switchAccText = b.switchAccText;
        privacyOneName = b.privacyOneName;
        privacyOneUrl = b.privacyOneUrl;
        screenOrientation = b.screenOrientation;
    }

    public String getNavText() {
        return navText;
    }

    public static class Builder {
        private String navText;
        private String logBtnText;
        private String switchAccText;
        private String privacyOneName;
        private String privacyOneUrl;
        private int screenOrientation;

        public Builder setNavText(String text) {
            navText = text;
            return this;
        }

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder setSwitchAccText(String text) {
            switchAccText = text;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            privacyOneName = name;
            privacyOneUrl = url;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            screenOrientation = orientation;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
