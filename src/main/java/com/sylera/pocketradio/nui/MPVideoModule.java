/*
 * Exposes methods to a uni-app JavaScript bridge and extracts a video's first frame to a JPEG
 * file. getVideoCover runs on the UI thread and answers through an asynchronous callback, while
 * testSyncFunc returns its JSON object directly to the caller. uniGetFirstframe reads frame zero
 * with MediaMetadataRetriever, writes it under a framePicture folder on external storage and
 * returns the saved path. It returns an empty string on every failure path.
 */
package com.sylera.pocketradio.nui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.ixrotec.common.logger.QLogUtil;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MPVideoModule extends UniModule {

    public static final String TAG="MPVideoModule";

    /**
     * Logs the options and replies with code "success" whatever they contain; when no callback is
     * passed, nothing is sent back.
     */
    @UniJSMethod(uiThread = true)
    public void getVideoCover(JSONObject options, UniJSCallback callback) {
        Log.e(TAG,"getVideoCover--"+options);
        if (callback != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("code","success");
                callback.invoke(data);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
    }

    /**
     * Returns a fixed object whose code is "success" as the direct result of the call.
     */
    @UniJSMethod(uiThread = false)
    public JSONObject testSyncFunc() {
        JSONObject data = new JSONObject();
        try {
            data.put("code","success");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return data;
    }


    /**
     * 获取视频第一帧
     * @param url 视频本地地址
     * @return 视频第一帧本地地址
     */
    public String uniGetFirstframe(String url){
        FileOutputStream fos = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The existence check comes before setDataSource so a missing path is reported without
            // opening the retriever; the finally block still releases it.
            File file = new File(url);
            if (!file.exists()) {
                QLogUtil.logD("videoUpload", "文件不存在");
                return "";
            }
            retriever.setDataSource(url);
            // Time 0 in microseconds asks for the frame nearest the start; a null bitmap means no
            // frame could be decoded.
            Bitmap bitmap = retriever.getFrameAtTime(0);
            if (bitmap == null) {
                QLogUtil.logD("videoUpload", "获取视频帧失败");
                return "";
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/framePicture/";
                File dir = new File(sdCardDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Naming by the current milliseconds gives each call its own output file instead
                // of overwriting the last one.
                file = new File(sdCardDir, "UIN_" + TimeUtils.getNowMills() + ".jpg");
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                return file.getAbsolutePath();     // 返回图片地址
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            QLogUtil.logD("videoUpload", "获取视频帧异常: " + e.getMessage());
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
