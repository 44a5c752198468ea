// Stand-in for Tencent Cloud COS XML SDK (com.tencent.qcloud:cosxml, not served here). An upload
// stores the file in a local folder standing for the bucket (<files dir>/cos/<bucket>/<key>); its
// access URL is that file's URI.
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
