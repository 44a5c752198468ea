// Stand-in for Tencent Cloud COS XML SDK (com.tencent.qcloud:cosxml, not served here). Uploads go
// to the app server stand-in (system property "app.server": HTTP PUT to <server>/<bucket>/<key>)
// or, without it, are copied to a local folder (<files dir>/cos/<bucket>/<key>).
package com.tencent.cos.xml;

import android.content.Context;

public class CosXmlService {
    final Context context;
    final CosXmlServiceConfig config;

    public CosXmlService(Context context, CosXmlServiceConfig config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }
}
