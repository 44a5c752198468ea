/*
 * Builds a spacing row with the loading flag on and the chosen edge flags. Other fields keep their
 * defaults.
 */
@file:JvmName("CommonRvSpaceBeanKt")

package com.drabevan.external.model.entity

fun getLoadingSpaceBean(isShowUp: Boolean, isShowBottom: Boolean): CommonRvSpaceBean{
    val spaceBean = CommonRvSpaceBean()
    spaceBean.isShowLoading = true
    spaceBean.isShowUp = isShowUp
    spaceBean.isShowBottom = isShowBottom
    return spaceBean
}
