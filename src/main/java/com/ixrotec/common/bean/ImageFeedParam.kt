/*
 * Describes one image attached to a feed post; size defaults to 512.
 */
package com.ixrotec.common.bean

data class ImageFeedParam (
    val imgUrl: String? = null,

    val imgSize: String? = null,

    /**
     * 文件大小
     */
    val size: Long? = 512

)
