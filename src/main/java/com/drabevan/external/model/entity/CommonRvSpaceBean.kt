/*
 * Describes a spacing or title row for a list, tagged with item type 2. The secondary constructors
 * fill every field they don't take with the primary defaults, so isShowLoading and isShowCenter
 * stay false.
 */
package com.drabevan.external.model.entity

data class CommonRvSpaceBean(
    var isShowLoading:Boolean = false, // 加载动画
    var isShowUp:Boolean = false,
    var isShowBottom:Boolean = false,
    var isShowCenter:Boolean = false,   // 中心对齐
    var height:Int = 0,
    var title:String = "",
    var titlePaddingTop:Int = 0,
    var bgColor:Int = 0
): RecycleActionBean() {
    /**
     * Type 2 sets this row apart from CommonCellBean, which uses 1.
     */
    override var itemType: Int = 2

    constructor(isShowUp: Boolean, isShowBottom: Boolean): this(isShowUp = isShowUp, isShowBottom = isShowBottom, height = 0, title = "", titlePaddingTop = 0, bgColor = 0)


    constructor(isShowUp: Boolean, isShowBottom: Boolean, title: String): this(isShowUp = isShowUp, isShowBottom = isShowBottom, height = 0, title = title, titlePaddingTop = 0, bgColor = 0)

    /**
     * Gives a plain coloured gap: the title stays empty, and height and bgColor come from the
     * caller.
     */
    constructor(isShowUp: Boolean, isShowBottom: Boolean, height: Int, bgColor: Int): this(isShowUp = isShowUp, isShowBottom = isShowBottom, height = height, title = "", titlePaddingTop = 0, bgColor = bgColor)
}
