// Stand-in for Tencent Cloud COS XML SDK (com.tencent.qcloud:cosxml, not served here). An upload
// stores the file in a local folder standing for the bucket (<files dir>/cos/<bucket>/<key>); its
// access URL is that file's URI.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
