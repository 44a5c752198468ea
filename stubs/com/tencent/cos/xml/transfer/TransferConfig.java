// Stand-in for Tencent Cloud COS XML SDK (com.tencent.qcloud:cosxml, not served here). Uploads go
// to the app server stand-in (system property "app.server": HTTP PUT to <server>/<bucket>/<key>)
// or, without it, are copied to a local folder (<files dir>/cos/<bucket>/<key>).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
