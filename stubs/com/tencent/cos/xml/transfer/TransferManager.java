// Stand-in for Tencent Cloud COS XML SDK (com.tencent.qcloud:cosxml, not served here). Uploads go
// to the app server stand-in (system property "app.server": HTTP PUT to <server>/<bucket>/<key>)
// or, without it, are copied to a local folder (<files dir>/cos/<bucket>/<key>).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** Starts uploading srcPath to bucket/cosPath on a background thread. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
