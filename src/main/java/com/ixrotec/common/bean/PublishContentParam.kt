/*
 * Carries a post's text with either images or a video, chosen by the secondary constructor used;
 * only content takes part in equals, hashCode and copy, so the body fields are neither compared
 * nor copied.
 */
package com.ixrotec.common.bean

data class PublishContentParam (
    /**
     * 微聊内容
     */
    val content: String? = null
) {
    var type: Int? = 90001
    /**
     * 图片列表
     */
    var imgUrl: List<ImageFeedParam>? = null


    var video: VideoParam? = null

    constructor(content: String? = null, imgUrl: List<ImageFeedParam>? = null) : this(content) {
        this.imgUrl = imgUrl
    }

    constructor(content: String? = null, video: VideoParam? = null) : this(content) {
        this.video = video
    }

    var deviceUid: Long = 0
    fun fillDeviceInfo(duid: Long){
        this.deviceUid = duid
    }
}
