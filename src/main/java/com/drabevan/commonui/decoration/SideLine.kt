package com.drabevan.commonui.decoration

/**
 * item 分隔线
 * @param isHave 是否有分割线
 * @param color 分割线颜色
 * @param widthDp 分割线宽度
 * @param startPaddingDp 分割线 开始 padding
 * @param endPaddingDp 分割线 结束 padding
 */
data class SideLine(
    public var isHave: Boolean = false,
    public var color: Int,
    public var widthDp: Float,
    public var startPaddingDp: Float,
    public var endPaddingDp: Float,

    // 加载更多，当做item
    public var loadMoreInRecyclerView:Boolean = true,
    // 加载更多不显示分解线
    public var hideFooterLine :Boolean= true,
    // 最后一个Item不显示分割线
    public var hideLastItemLine :Boolean= true,

)
