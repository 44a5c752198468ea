/*
 * Describes an uploaded video with its duration and cover image; the cover's size defaults to 512
 * when omitted.
 */
package com.ixrotec.common.bean

data class VideoParam (
    /**
     * 上传的视频U链接
     */
    val videoUrl: String? = null,

    /**
     * 视频时长
     */
    val videoTime: String? = null,

    /**
     * 视频封面照片的URL
     */
    val imgUrl: String? = null,
    val imgSize: String? = null,

    /**
     * 封面照片大小
     */
    val size: Long? = 512
)
