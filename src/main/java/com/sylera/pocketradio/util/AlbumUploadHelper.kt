/*
 * Lets the user pick media from the album, uploads the files, then publishes them as a feed post.
 * A selection goes through upload, which splits images from videos. It then passes through
 * processImages or processVideo, which turn each item into ImageFeedParam entries.
 * uploadFilesEntity hands these to an UploadManager, whose onAllSuccess turns the returned URLs
 * into image beans for sendFeeds. sendFeeds builds an UploadVideoParams for type 1 or 3 (images)
 * or type 4 (one video plus its cover), then adds location, weather and user id. publishContent
 * posts it on an IO thread and reports back on the main thread through AlbumUploadCallback.
 */
package com.sylera.pocketradio.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.text.TextUtils
import com.sylera.pocketradio.manage.WeatherDataManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixrotec.common.bean.ImageFeedParam
import com.ixrotec.common.cos.MediaStoreData
import com.ixrotec.common.cos.UploadManager
import com.ixrotec.common.cos.UploadVideoParams
import com.ixrotec.common.event.NotifyLifeMainRefreshEvent
import com.ixrotec.common.http.ApiUtil
import com.ixrotec.common.http.BaseResult
import com.ixrotec.common.location.LocationUtils
import com.ixrotec.common.manager.UserManager
import com.ixrotec.common.toast.ToastHelper
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 相册上传
 */
object AlbumUploadHelper {

    /**
     * Opens the picker and uploads whatever is chosen; cancelling does nothing and never invokes
     * the callback.
     */
    @JvmStatic
    fun openAlbumAndUpload(activity: Activity, callback: AlbumUploadCallback? = null) {
        openAlbumMultiplex(
            activity,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    upload(activity, result, callback)
                }

                override fun onCancel() {}
            },
        )
    }

    @JvmStatic
    fun upload(context: Context, result: ArrayList<LocalMedia>, callback: AlbumUploadCallback? = null) {
        // An empty selection only shows a toast; the callback is not invoked.
        if (result.isEmpty()) {
            ToastHelper.getInstance().showToast("请选择文件再上传")
            return
        }

        val imageList = ArrayList<LocalMedia>()
        val videoList = ArrayList<LocalMedia>()

        for (item in result) {
            // Anything whose MIME type does not start with image/ goes to the video list.
            when {
                item.mimeType.startsWith("image/") -> imageList.add(item)
                else -> videoList.add(item)
            }
        }

        // When both kinds are selected, only the images are uploaded; videos go through only when
        // no image was picked.
        if (imageList.isNotEmpty()) {
            processImages(context, imageList, callback)
        } else if (videoList.isNotEmpty()) {
            processVideo(context, videoList, callback)
        }
    }

    private fun processImages(context: Context, list: ArrayList<LocalMedia>, callback: AlbumUploadCallback? = null) {
        val imgList = arrayListOf<ImageFeedParam>()

        list.forEach { media ->
            val path: String = when {
                !TextUtils.isEmpty(media.customData) -> media.customData
                media.isCompressed -> media.compressPath
                media.sandboxPath.isNullOrEmpty() -> media.realPath
                else -> media.sandboxPath
            }
            val mediaSize = mediaSize(media)
            val qualitySize = mediaQualitySize(media)
            imgList.add(ImageFeedParam(path, mediaSize, qualitySize))
        }
        // Type 1 marks an image feed for sendFeeds.
        upload(context, imgList, 1, callback)
    }

    private fun processVideo(context: Context, list: ArrayList<LocalMedia>, callback: AlbumUploadCallback? = null) {
        val imgList = arrayListOf<ImageFeedParam>()

        list.forEach { media ->
            val path = when {
                media.sandboxPath.isNullOrEmpty() -> media.realPath
                else -> media.sandboxPath
            }
            // For a video the size field holds the duration in whole seconds, e.g. 12500 ms gives
            // "12"; sendFeeds parses it back as the duration.
            val mediaSize = "${media.duration / 1000}"
            val qualitySize = mediaQualitySize(media)

            imgList.add(
                ImageFeedParam(
                    path,
                    mediaSize,
                    qualitySize,
                ),
            )

            // Appends the cover frame right after the video entry, so a single video yields the
            // two entries that sendFeeds type 4 expects; when no frame can be saved only one entry
            // remains.
            fetchFirstFrame(path, imgList, media)
        }

        // Type 4 marks a video feed.
        upload(context, imgList, 4, callback)
    }

    private fun fetchFirstFrame(
        path: String,
        imgList: ArrayList<ImageFeedParam>,
        media: LocalMedia,
    ): String {
        val imgFile = File(path)
        // Returns an empty path and adds nothing when the file is missing, no frame can be read,
        // external storage is not mounted, or writing fails.
        if (!imgFile.exists()) return ""

        val retriever = MediaMetadataRetriever()

        // Any exception while reading leaves bitmap null; the retriever is released either way.
        val bitmap = try {
            retriever.setDataSource(path)
            retriever.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (bitmap != null) {
            val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
            if (!sdCardExist) {
                bitmap.recycle()
                return ""
            }

            try {
                val localUrl = videoThumbnailDir
                // The cover is named by the current time in milliseconds.
                val saveFile = File(localUrl, "thumbnails_${System.currentTimeMillis()}.jpg")

                FileOutputStream(saveFile).let {
                    // Writes the frame as JPEG at quality 70.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it)
                    it.flush()
                    it.close()
                }

                // 封面图地址
                media.videoThumbnailPath = localUrl
                imgList.add(
                    ImageFeedParam(
                        saveFile.absolutePath,
                        mediaSize(media),
                        mediaQualitySize(media),
                    ),
                )

                return saveFile.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        return ""
    }

    /**
     * Dimensions as width*height, e.g. 1080*1920.
     */
    private fun mediaSize(media: LocalMedia) = "${media.width}*${media.height}"

    /**
     * Converts bytes to KB, with very small files counted as 100: 2048 bytes gives 2, 50 bytes
     * gives 100.
     */
    private fun mediaQualitySize(media: LocalMedia) = if (media.size >= 100L) media.size / 1024 else 100L

    private fun upload(
        context: Context,
        files: ArrayList<ImageFeedParam>,
        mediaType: Int,
        callback: AlbumUploadCallback? = null,
    ) {
        if (files.isEmpty()) {
            ToastHelper.getInstance().showToast("请选择文件再上传")
            return
        }

        // 上传资源，并获取资源key
        uploadFilesEntity(context, files, mediaType, callback)
    }

    private fun uploadFilesEntity(
        context: Context,
        files: ArrayList<ImageFeedParam>,
        mediaType: Int,
        callback: AlbumUploadCallback? = null,
    ) {
        // Builds one upload entry per file path; each size must be non-null or the !! throws.
        val list = arrayListOf<MediaStoreData>()
        for (feedParam in files) {
            val data = MediaStoreData(feedParam.imgUrl)
            data.size = feedParam.size!!
            list.add(data)
        }
        val uploadManage = UploadManager.createUploadManage()
        uploadManage.initUpload(context.applicationContext)
        uploadManage.setResourceData(files)
        uploadManage.setUpLoadListener(object : UploadManager.UpLoadListener {
            override fun onAllSuccess(param: List<MediaStoreData>) {
                val imageList = arrayListOf<UploadVideoParams.ImageBean>()
                // Reads imgSize and size from files at the same index, so the returned list is
                // taken to be in the same order as files; entries without a URL are left out.
                for (index in 0 until param.size) {
                    val item = param[index]
                    if (!TextUtils.isEmpty(item.url)) {
                        val url = item.url
                        val imgSize = files[index].imgSize
                        val size = files[index].size!!
                        imageList.add(UploadVideoParams.ImageBean(url, imgSize, size))
                    }
                }

                // Each uploaded local file that still exists is marked for deletion at VM exit,
                // from a task posted to the main thread.
                ThreadUtils.getMainHandler().post {
                    try {
                        for (index in 0 until param.size) {
                            val file = File(param[index].data)
                            if (file.exists()) {
                                file.deleteOnExit()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Publishing starts at once, without waiting for the posted deletion task.
                sendFeeds(imageList, mediaType, callback)
            }
        })

        // The upload is keyed by the current user's uid.
        uploadManage.commitsFils(UserManager.getInstance().userInfo.uid.toString(), list, true)
        uploadManage.setMediaType(mediaType)
    }

    /**
     * 发布Feed
     */
    internal fun sendFeeds(
        list: ArrayList<UploadVideoParams.ImageBean>,
        type: Int,
        callback: AlbumUploadCallback? = null,
    ) {
        val uploadVideo: UploadVideoParams

        when (type) {
            // Types 1 and 3 publish every URL as an image list.
            1, 3 -> {
                uploadVideo = UploadVideoParams(list)
            }
            4 -> {
                // A video feed needs exactly the video and its cover, in that order; any other
                // count shows a toast and returns without calling the callback.
                if (list.size != 2) {
                    ToastHelper.getInstance().showToast("上传视频异常")
                    return
                }
                val url = list[0].imgUrl
                val size = list[0].imgSize
                // imgSize of the video entry holds seconds from processVideo; a value that is not
                // a number becomes 0.
                val duration = size.toLongOrNull() ?: 0L
                val videoBean =
                    UploadVideoParams.VideoBean(
                        url,
                        duration,
                        list[1].imgUrl,
                        list[1].imgSize,
                        list[0].size,
                    )
                uploadVideo = UploadVideoParams(videoBean)
            }
            else -> {
                ToastHelper.getInstance().showToast("未知类型Feeds ： $type")
                return
            }
        }
        val userInfo = UserManager.getInstance().userInfo
        // No logged-in user, or uid 0, ends here silently without invoking the callback.
        if (userInfo == null || userInfo.uid.toInt() == 0) {
            return
        }

        LocationUtils.getInstance().lastKnownLocationAmap?.let {
            // Uses just the city when it equals the district, else "city district".
            uploadVideo.location = if (TextUtils.equals(it.city, it.district)) it.city else "${it.city} ${it.district}"
        }

        WeatherDataManager.getInstance().lastData?.let {
            // The latest weather data, if any, is sent along as JSON.
            uploadVideo.weather = GsonUtils.toJson(it)
        }
        uploadVideo.toUserId = userInfo.uid.toString()
        publishContent(uploadVideo, callback)
    }

    private fun publishContent(
        body: UploadVideoParams,
        callback: AlbumUploadCallback? = null,
    ) {
        ApiUtil.getApiInstance().uploadPhoto(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: BaseResult<Void>? ->
                if (result?.c?.toInt() == 0) {
                    EventBus.getDefault().post(NotifyLifeMainRefreshEvent())
                    callback?.onComplete(true)
                } else {
                    callback?.onComplete(false)
                }
            }) { throwable: Throwable ->
                throwable.printStackTrace()
                callback?.onComplete(false)
            }
    }
}
