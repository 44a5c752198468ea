/*
 * Describes a spacer row for a multi-type list: top and bottom decoration flags, a loading or
 * centred mode, an optional title with its top padding, a height and a background colour.
 * getLoadingSpaceBean builds one in loading mode, and the secondary constructors fill the leading
 * positional parameters.
 */
package com.drabevan.moudle.access.base.adapter

fun getLoadingSpaceBean(isShowUp: Boolean, isShowBottom: Boolean): CommonRvSpaceBean {
    val commonRvSpaceBean = CommonRvSpaceBean()
    commonRvSpaceBean.isShowLoading = true
    commonRvSpaceBean.isShowUp = isShowUp
    commonRvSpaceBean.isShowBottom = isShowBottom
    return commonRvSpaceBean
}

data class CommonRvSpaceBean(
    var isShowLoading: Boolean = false,
    var isShowUp: Boolean = false,
    var isShowBottom: Boolean = false,
    var isShowCenter: Boolean = false,
    var height: Int = 0,
    var title:String = "",
    var titlePaddingTop:Int = 0,
    var bgColor: Int = 0
) : RecycleActionBean() {
    /**
     * Fixes every instance to the space type, so LifeHelperAdapter routes it to
     * CommonRvSpaceBeanProvider.
     */
    override var itemType: Int = ItemTypeConstant.TYPE_SPACE

    constructor(isShowUp: Boolean, isShowBottom: Boolean) : this(false, isShowUp, isShowBottom)
    constructor(isShowUp: Boolean, isShowBottom: Boolean, title: String) : this(false, isShowUp, isShowBottom, false, 0, title)
    constructor(isShowUp: Boolean, isShowBottom: Boolean, height: Int, bgColor: Int) : this(false, isShowUp, isShowBottom, false, height, "", 0, bgColor)

}
