// Stand-in for Tencent Cloud COS XML SDK (com.tencent.qcloud:cosxml, not served here). An upload
// stores the file in a local folder standing for the bucket (<files dir>/cos/<bucket>/<key>); its
// access URL is that file's URI.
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
