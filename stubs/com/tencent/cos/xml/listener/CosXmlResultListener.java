// Stand-in for Tencent Cloud COS XML SDK (com.tencent.qcloud:cosxml, not served here). An upload
// stores the file in a local folder standing for the bucket (<files dir>/cos/<bucket>/<key>); its
// access URL is that file's URI.
package com.tencent.cos.xml.listener;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public interface CosXmlResultListener {
    void onSuccess(CosXmlRequest request, CosXmlResult result);

    void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException);
}
