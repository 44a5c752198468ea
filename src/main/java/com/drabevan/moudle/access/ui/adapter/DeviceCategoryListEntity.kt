/*
 * A catalog category that serves both as a section header, through isHeader, and as a body item
 * holding its devices. children allows nested categories.
 */
package com.drabevan.moudle.access.ui.adapter

import com.chad.library.adapter.base.entity.SectionEntity

data class DeviceCategoryListEntity(
    val id: String = "",
    val ord: Int = 0,
    val icon: String = "",
    val label: String = "",
    var children: MutableList<DeviceCategoryListEntity>?=null,
    var deviceListList: List<DeviceListEntity>?=null,
    @Transient var isSelect: Boolean = false,
    override  var isHeader: Boolean = false
): SectionEntity
