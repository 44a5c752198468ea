/*
 * Queues media files for upload under a user id and retries them every 10 seconds. upload stores
 * the id and the caller's list, then schedules one task on a single-thread executor; each run
 * merges inParams into the static map, keyed by each file's data, and snapshots the map. onSuccess
 * passes that snapshot to UploadManager unless a transfer is in progress, and each file that
 * finishes leaves inParams and map, so only unfinished files are sent again. An empty snapshot
 * cancels the task; getFirstframe separately saves a video's first frame as a JPEG.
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
 * 传图管理
 */

public class UpLoadTaskManage {
    private String snStr;
    private ThreadUtils.SimpleTask simpleTask;
    /**
     * Static and keyed by data, so entries outlive a new upload call and a file queued twice takes
     * one slot, the later object replacing the earlier.
     */
    private static ConcurrentHashMap<String, MediaStoreData> map = new ConcurrentHashMap<>();
    /**
     * Holds the caller's list itself rather than a copy, so the callbacks' remove and clear act on
     * the caller's list too.
     */
    private ArrayList<MediaStoreData> inParams;
    private ArrayList<MediaStoreData> uploadParams = new ArrayList<>();

    private static class MessageHolder {
        private static UpLoadTaskManage instance = new UpLoadTaskManage();
    }

    /**
     * 获取UpLoadTaskManage实例
     */
    public static UpLoadTaskManage getInstance() {
        // MessageHolder builds the instance when first touched; the locked branch only runs if
        // that field is null, and then stores a new instance back into it.
        UpLoadTaskManage inst = MessageHolder.instance;
        if (inst == null) {
            synchronized (UpLoadTaskManage.class) {
                inst = MessageHolder.instance;
                if (inst == null) {
                    inst = new UpLoadTaskManage();
                    MessageHolder.instance = inst;
                }
            }
        }
        return inst;
    }

    /**
     * 初始上传对象，每10秒重试上传未完成的文件
     *
     * @param userSn  用户标识
     * @param medList 待上传的文件列表
     */
    public void upload(String userSn, ArrayList<MediaStoreData> medList) {
        // A null or empty user id returns before any state changes or scheduling.
        if (StringUtils.isEmpty(userSn))
            return;
        snStr = userSn;
        if (null == map)
            map = new ConcurrentHashMap<String, MediaStoreData>();
        inParams = medList;
        // A cancelled or finished task object is replaced by a new one; otherwise the existing
        // object is scheduled again.
        if (null == simpleTask)
            newTaskObject();
        else {
            if (simpleTask.isCanceled() || simpleTask.isDone()) {
                newTaskObject();
            }
        }
        // Runs the task every 10 seconds on a single-thread executor; the trailing 10 is the
        // thread priority, not a run count.
        ThreadUtils.executeBySingleAtFixRate(simpleTask, 10, TimeUnit.SECONDS, 10);
    }

    private void newTaskObject() {
        simpleTask = new ThreadUtils.SimpleTask() {
            @Override
            public ArrayList<MediaStoreData> doInBackground() throws Throwable {
                // Runs in the background; a null or empty inParams adds nothing, but whatever map
                // still holds is sent again.
                if (!CollectionUtils.isEmpty(inParams))
                    for (int i = 0; i < inParams.size(); i++) {
                        MediaStoreData upLoadFilesBean = inParams.get(i);
                        map.put(upLoadFilesBean.data, upLoadFilesBean);
                    }
                if (null == uploadParams)
                    uploadParams = new ArrayList<>();
                // The same list object is cleared and refilled on each tick, then returned as the
                // result handed to onSuccess.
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
                    // Prepares the manager with the application context and commits the snapshot
                    // under snStr; the listener is attached after the commit.
                    uploadManage.initUpload(ApplicationUtils.getApplication());
                    uploadManage.commitsFils(snStr, earlyValue);
                    uploadManage.setUpLoadListener(new UploadManager.UpLoadListener() {
                        @Override
                        public void onSuccess(int position, CosXmlRequest request, CosXmlResult result, MediaStoreData mediaStoreData) {
                            // For a video: size as width*height (1920 by 1080 gives "1920*1080"),
                            // length in whole seconds (65400 ms gives 65), an empty image url and
                            // the uploaded url. For an image: a one-entry imgList with its url and
                            // size.
                            UploadVideoParams upPram = new UploadVideoParams();
                            if (mediaStoreData.type == MediaStoreData.Type.VIDEO) {
                                UploadVideoParams.VideoBean videoBean = new UploadVideoParams.VideoBean();
                                videoBean.imgSize = String.format("%s*%s", mediaStoreData.width, mediaStoreData.height);
                                videoBean.videoTime = TimeUnit.MILLISECONDS.toSeconds(mediaStoreData.duration);
                                videoBean.imgUrl = "";
                                videoBean.videoUrl = mediaStoreData.url;
                                upPram.video = videoBean;
                            }
                            if (mediaStoreData.type == MediaStoreData.Type.IMAGE) {
                                upPram.imgList = new ArrayList<>();
                                UploadVideoParams.ImageBean image = new UploadVideoParams.ImageBean();
                                image.imgUrl = mediaStoreData.url;
                                image.imgSize = String.format("%s*%s", mediaStoreData.width, mediaStoreData.height);
                                upPram.imgList.add(image);
                            }
                            // Dropping the finished file from both collections keeps it out of the
                            // next tick's snapshot; map removal goes by its data key.
                            inParams.remove(mediaStoreData);
                            map.remove(mediaStoreData.data);
                        }

                        @Override
                        public void onAllSuccess(List<MediaStoreData> dataResult) {//所有文件上传完毕后清空待传列表

                            // Only the list is emptied here; map entries leave one by one in
                            // onSuccess.
                            inParams.clear();
                        }

                        // Failures do nothing, so the failed file stays in map and is sent again
                        // on a later tick.
                        @Override
                        public void onFail(int mediaType, CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {

                        }
                    });
                } else {
                    // With nothing pending the schedule stops; the next upload call sees the
                    // cancelled task and builds a new one.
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
