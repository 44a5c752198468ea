// Stand-in for Tencent Cloud COS XML SDK (com.tencent.qcloud:cosxml, not served here). An upload
// stores the file in a local folder standing for the bucket (<files dir>/cos/<bucket>/<key>); its
// access URL is that file's URI.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask {
    private final CosXmlService service;
    private final CosXmlRequest request;
    private volatile TransferState state = TransferState.WAITING;
    private volatile CosXmlResultListener resultListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile TransferStateListener stateListener;
    private Thread thread;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath, srcPath);
    }

    public void setCosXmlResultListener(CosXmlResultListener l) { resultListener = l; }
    public void setCosXmlProgressListener(CosXmlProgressListener l) { progressListener = l; }
    public void setTransferStateListener(TransferStateListener l) { stateListener = l; }
    public TransferState getTaskState() { return state; }

    /**
     * Pause only changes the state: a copy already running carries on, then reports COMPLETED and
     * calls onSuccess, whereas the SDK's pause stops the transfer.
     */
    public synchronized void pause() {
        if (state == TransferState.IN_PROGRESS || state == TransferState.WAITING) {
            setState(TransferState.PAUSED);
        }
    }

    public synchronized void resume() {
        if (state == TransferState.PAUSED || state == TransferState.FAILED) {
            setState(TransferState.RESUMED_WAITING);
            start();
        }
    }

    /**
     * Cancel likewise only sets the state; a running copy still writes the whole file, just
     * without reporting success.
     */
    public synchronized void cancel() {
        setState(TransferState.CANCELED);
    }

    synchronized void start() {
        thread = new Thread(this::run, "cos-upload");
        thread.start();
    }

    private void setState(TransferState s) {
        state = s;
        TransferStateListener l = stateListener;
        if (l != null) {
            l.onStateChanged(s);
        }
    }

    private void run() {
        // listeners are set right after upload() returns
        try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        if (state == TransferState.PAUSED || state == TransferState.CANCELED) {
            return;
        }
        setState(TransferState.IN_PROGRESS);
        File src = new File(request.srcPath == null ? "" : request.srcPath);
        try {
            if (!src.isFile()) {
                throw new java.io.FileNotFoundException(request.srcPath);
            }
            CosXmlResult result = new CosXmlResult();
            File dst = new File(service.getContext().getFilesDir(), "cos/" + request.bucket + "/" + request.cosPath);
            dst.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                copy(in, out, src.length());
            }
            result.httpCode = 200;
            result.accessUrl = dst.toURI().toString();
            if (state == TransferState.CANCELED) {
                return;
            }
            setState(TransferState.COMPLETED);
            CosXmlResultListener l = resultListener;
            if (l != null) {
                l.onSuccess(request, result);
            }
        } catch (Exception e) {
            // Every failure arrives as a client exception with a null service exception; the SDK
            // reports errors the server returns through the service exception instead.
            fail(new CosXmlClientException(e.getMessage(), e), null);
        }
    }

    private void fail(CosXmlClientException ce, CosXmlServiceException se) {
        setState(TransferState.FAILED);
        CosXmlResultListener l = resultListener;
        if (l != null) {
            l.onFail(request, ce, se);
        }
    }

    private void copy(InputStream in, OutputStream out, long total) throws java.io.IOException {
        byte[] buf = new byte[8192];
        long done = 0;
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            done += n;
            CosXmlProgressListener l = progressListener;
            if (l != null) {
                l.onProgress(done, total);
            }
        }
        out.flush();
    }
}
