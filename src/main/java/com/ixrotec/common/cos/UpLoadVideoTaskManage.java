/*
 * Uploads one video with a cover image cut from its first frame, retrying every 10 seconds until
 * the video comes back with a url. uploadVideo refills inParams with the video and its cover, then
 * schedules a single-thread task; each run merges inParams into the static map and hands the
 * snapshot to UploadManager unless a transfer is in progress. The listener's onAllSuccess decides
 * the outcome: a batch whose video has a url is removed from map and inParams and turned into
 * video parameters. An empty snapshot cancels the task.
 */
package com.ixrotec.common.cos;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferState;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.logger.QLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 视频及封面图上传管理
 */

public class UpLoadVideoTaskManage {
    private String snStr;
    private ThreadUtils.SimpleTask simpleTask;
    /**
     * Static and keyed by data. Earlier entries stay here after inParams is replaced, until a
     * batch holding them succeeds.
     */
    private static ConcurrentHashMap<String, MediaStoreData> map = new ConcurrentHashMap<>();
    /**
     * Created on the first call and cleared on each later one, so it holds at most the latest
     * video and its cover.
     */
    private ArrayList<MediaStoreData> inParams;
    private ArrayList<MediaStoreData> uploadParams = new ArrayList<>();

    private static class MessageHolder {
        private static UpLoadVideoTaskManage instance = new UpLoadVideoTaskManage();
    }

    /**
     * 获取UpLoadVideoTaskManage实例
     */
    public static UpLoadVideoTaskManage getInstance() {
        // MessageHolder builds the instance when first touched; the locked branch only runs if
        // that field is null, and then stores a new instance back into it.
        UpLoadVideoTaskManage inst = MessageHolder.instance;
        if (inst == null) {
            synchronized (UpLoadVideoTaskManage.class) {
                inst = MessageHolder.instance;
                if (inst == null) {
                    inst = new UpLoadVideoTaskManage();
                    MessageHolder.instance = inst;
                }
            }
        }
        return inst;
    }


    /**
     * A null or empty snStr returns before inParams or the schedule are touched. Clearing inParams
     * drops only the previous call's pair; earlier files still waiting in map are sent along with
     * the new pair.
     */
    public void uploadVideo(String snStr, MediaStoreData bean) {
        if (StringUtils.isEmpty(snStr))
            return;
        this.snStr = snStr;
        if (null == map)
            map = new ConcurrentHashMap<String, MediaStoreData>();
        if (null == inParams) {
            inParams = new ArrayList<>();
        } else {
            inParams.clear();
        }
        inParams.add(bean);
        // 视频首帧作为封面图一起上传
        MediaStoreData image = new MediaStoreData(0L, null, "image/jpeg", 0L,
                0L, 0,
                MediaStoreData.Type.IMAGE, 0L, "", 0L,
                1280, 720, getFirstframe(bean.data));

        // The cover is typed IMAGE with a fixed 1280 by 720 size, and its data, the path
        // getFirstframe returned, becomes its map key on the next tick.
        inParams.add(image);
        // A cancelled or finished task object is replaced; otherwise the existing object is
        // scheduled again.
        if (null == simpleTask)
            newTaskObject();
        else {
            if (simpleTask.isCanceled() || simpleTask.isDone()) {
                newTaskObject();
            }
        }
        // Every 10 seconds on a single-thread executor; the trailing 9 is the thread priority.
        ThreadUtils.executeBySingleAtFixRate(simpleTask, 10, TimeUnit.SECONDS, 9);
    }

    private void newTaskObject() {
        simpleTask = new ThreadUtils.SimpleTask() {
            @Override
            public ArrayList<MediaStoreData> doInBackground() throws Throwable {
                // Snapshots map into uploadParams, so every entry still pending is sent again on
                // a later tick.
                if (!CollectionUtils.isEmpty(inParams))
                    for (int i = 0; i < inParams.size(); i++) {
                        MediaStoreData upLoadFilesBean = inParams.get(i);
                        map.put(upLoadFilesBean.data, upLoadFilesBean);
                    }
                // The same list object is cleared and refilled each tick and returned as the
                // result for onSuccess.
                if (null == uploadParams)
                    uploadParams = new ArrayList<>();
                uploadParams.clear();
                for (Map.Entry<String, MediaStoreData> entry : map.entrySet()) {
                    uploadParams.add(entry.getValue());
                }
                return uploadParams;
            }

            @Override
            public void onSuccess(Object result) {
                ArrayList<MediaStoreData> earlyValue = (ArrayList<MediaStoreData>) result;
                if (!CollectionUtils.isEmpty(earlyValue)) {
                    UploadManager uploadManage = UploadManager.createUploadManage();
                    // A batch still uploading is left to finish; what it leaves in map goes on a
                    // later tick.
                    if (uploadManage.getMangerState() == TransferState.IN_PROGRESS)
                        return;
                    // The listener is attached before the snapshot is committed at the end of this
                    // branch.
                    uploadManage.initUpload(ApplicationUtils.getApplication());
                    uploadManage.setUpLoadListener(new UploadManager.UpLoadListener() {
                        // Per-file success does nothing; removal waits until the whole batch
                        // reports.
                        @Override
                        public void onSuccess(int position, CosXmlRequest request, CosXmlResult result, MediaStoreData mediaStoreData) {

                        }

                        @Override
                        public void onAllSuccess(List<MediaStoreData> dataResult) {//所有文件上传完毕后 组装视频参数
                            // If a batch holds several entries of one type, the last one wins for
                            // video and imgUrl, while isSuccess is set by any video with a url.
                            // Example: [video with url, cover with url] leaves video set,
                            // isSuccess true and imgUrl holding the cover's url.
                            MediaStoreData video = null;
                            boolean isSuccess = false;
                            String imgUrl = null;
                            for (int i = 0; i < dataResult.size(); i++) {//查找视频及封面图
                                MediaStoreData data = dataResult.get(i);
                                if (data.type == MediaStoreData.Type.VIDEO) {
                                    video = data;
                                    if (!StringUtils.isEmpty(data.url))
                                        isSuccess = true;
                                }
                                if (data.type == MediaStoreData.Type.IMAGE) {
                                    imgUrl = data.url;
                                }
                            }

                            // The batch's entries are cleared only when a video with a url is found. A
                            // missing cover url still counts as success. Otherwise both files stay
                            // in map for the next tick.
                            if (video != null && isSuccess) {
                                // Each file of the batch leaves map by its data key and inParams
                                // by matching data.
                                for (MediaStoreData data : dataResult) {
                                    map.remove(data.data);
                                    // Walks backwards so removing index j does not shift entries
                                    // not yet checked.
                                    for (int j = inParams.size() - 1; j >= 0; j--) {
                                        if (StringUtils.equals(inParams.get(j).data, data.data))
                                            inParams.remove(j);
                                    }
                                }
                                // Size as width*height (1920 by 1080 gives "1920*1080"), length
                                // truncated to whole seconds (65400 ms gives 65), and the cover
                                // and video urls from this batch.
                                UploadVideoParams upPram = new UploadVideoParams();
                                UploadVideoParams.VideoBean videoBean = new UploadVideoParams.VideoBean();
                                videoBean.imgSize = String.format("%s*%s", video.width, video.height);
                                videoBean.videoTime = TimeUnit.MILLISECONDS.toSeconds(video.duration);
                                videoBean.imgUrl = imgUrl;
                                videoBean.videoUrl = video.url;
                                upPram.video = videoBean;

                            }
                        }

                        // Failures leave both files in map, so they go out again on a later tick.
                        @Override
                        public void onFail(int mediaType, CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {

                        }
                    });


                    uploadManage.commitsFils(snStr, earlyValue);
                } else {
                    // An empty snapshot stops the schedule; the next uploadVideo builds a new task
                    // because this one is cancelled.
                    simpleTask.cancel();
                }
            }
        };
    }

    /**
     * Saves the frame at time 0 of the given video file as a JPEG under framePicture on external
     * storage and returns its absolute path, or an empty string when the file is missing, no frame
     * decodes, storage is not mounted or writing throws.
     */
    public String getFirstframe(String video) {
        if (!new File(video).exists()) {
            QLogUtil.logD("vieoUpload", "文件不存在");
            return "";
        }
        MediaMetadataRetriever media = new MediaMetadataRetriever();

        media.setDataSource(video);
        Bitmap bitmap = media.getFrameAtTime(0);
        try {
            // A failed release is only logged; the frame already taken is still used.
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    Calendar cd = new GregorianCalendar();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    String datetime = sdf.format(cd.getTime());
                    String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/framePicture/";
                    File filePath = new File(fileName);
                    if (!filePath.exists()) {
                        filePath.mkdirs();
                    }
                    File file = new File(fileName, datetime + ".jpg");
                    FileOutputStream outStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                    outStream.close();
                    return file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // When external storage is not mounted, the frame is recycled and the method falls
                // through to the empty result.
                bitmap.recycle();
            }
        }
        return "";
    }
}
