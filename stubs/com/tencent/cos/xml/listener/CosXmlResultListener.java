// Stand-in for Tencent Cloud COS XML SDK (com.tencent.qcloud:cosxml, not served here). Uploads go
// to the app server stand-in (system property "app.server": HTTP PUT to <server>/<bucket>/<key>)
// or, without it, are copied to a local folder (<files dir>/cos/<bucket>/<key>).
package com.tencent.cos.xml.listener;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public interface CosXmlResultListener {
    void onSuccess(CosXmlRequest request, CosXmlResult result);

    void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException);
}
