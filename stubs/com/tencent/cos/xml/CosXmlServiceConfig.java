// Stand-in for Tencent Cloud COS XML SDK (com.tencent.qcloud:cosxml, not served here). Uploads go
// to the app server stand-in (system property "app.server": HTTP PUT to <server>/<bucket>/<key>)
// or, without it, are copied to a local folder (<files dir>/cos/<bucket>/<key>).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
    }

    public String getRegion() {
        return region;
    }

    public static class Builder {
        private String region;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
